/*
 * Gathers the text groups for every screen and shared area into one value, so callers pass a
 * single Strings object and read nested fields such as createPasskey.title. Every property is a
 * val, and as a data class it gets equality and copy from its constructor parameters.
 */
package com.cylara.identity.i18n

/**
 * No parameter has a default, so building one needs every group supplied, and adding a property
 * breaks each existing constructor call.
 */
data class Strings(
    val nav: NavigationStrings,
    val errors: Errors,
    val dataInput: DataInput,
    val dataInputErrors: DataInputErrors,
    val whatsIncluded: WhatsIncludedStrings,
    val createPasskey: PasskeyStrings,
    val createPasskeySuccess: PasskeyStrings,
    val createPasskeyErrorReasons: PasskeyErrorReasons,
    val success: SuccessStrings,
    val updateSuccess: UpdateSuccessStrings,
    val manageProfile: ManageProfileStrings,
    val updateProfile: UpdateProfile,
    val commonStrings: CommonStrings,
    val commonAuthentication: CommonAuthentication,
    val commonRegistration: CommonRegistration,
    val createProfileFirstParty: CreateProfileFirstParty,
    val createProfileThirdParty: CreateProfileThirdParty,
    val addShippingAddress: AddShippingAddress,
    val completeProfile: CompleteProfile,
    val alternativeAuthentication: AlternativeAuthentication,
    val login: Login,
    val loginWithPassword: LoginWithPassword,
    val singleLaneAuthentication: SingleLaneAuthentication,
    val oneTimeCodePasswordless: OneTimeCodePasswordless,
    val createProfileEmailOnly: CreateProfileEmailOnly,
    val createProfileEmailOnlySuccess: CreateProfileEmailOnlySuccess,
    val loginCrossApp: LoginCrossApp,
    val dropoutDialog: DropoutDialog,
    val loading: LoadingStrings,
    val updatePasswordWithPassword: UpdatePasswordWithPassword,
    val createProfileOptions: CreateProfileOptions,
    val loginPasswordlessFork: LoginPasswordlessFork,
    val updatePasswordWithToken: UpdatePasswordWithToken,
    val forgotPassword: ForgotPassword,
    val forgotPasswordSuccess: ForgotPasswordSuccess
)
