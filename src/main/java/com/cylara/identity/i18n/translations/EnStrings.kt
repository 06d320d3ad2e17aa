package com.cylara.identity.i18n.translations

import com.cylara.identity.i18n.AddShippingAddress
import com.cylara.identity.i18n.AlternativeAuthentication
import com.cylara.identity.i18n.BottomSheetPicker
import com.cylara.identity.i18n.CommonAuthentication
import com.cylara.identity.i18n.CommonRegistration
import com.cylara.identity.i18n.CommonStrings
import com.cylara.identity.i18n.CompleteProfile
import com.cylara.identity.i18n.CreateProfileEmailOnly
import com.cylara.identity.i18n.CreateProfileEmailOnlySuccess
import com.cylara.identity.i18n.CreateProfileFirstParty
import com.cylara.identity.i18n.CreateProfileOptions
import com.cylara.identity.i18n.CreateProfileThirdParty
import com.cylara.identity.i18n.DataInput
import com.cylara.identity.i18n.DataInputErrors
import com.cylara.identity.i18n.DataInputGender
import com.cylara.identity.i18n.DropoutDialog
import com.cylara.identity.i18n.Errors
import com.cylara.identity.i18n.ForgotPassword
import com.cylara.identity.i18n.ForgotPasswordSuccess
import com.cylara.identity.i18n.LoadingStrings
import com.cylara.identity.i18n.Login
import com.cylara.identity.i18n.LoginCrossApp
import com.cylara.identity.i18n.LoginCrossAppDialog
import com.cylara.identity.i18n.LoginPasswordlessFork
import com.cylara.identity.i18n.LoginWithPassword
import com.cylara.identity.i18n.ManageProfileStrings
import com.cylara.identity.i18n.NavigationStrings
import com.cylara.identity.i18n.OneTimeCodePasswordless
import com.cylara.identity.i18n.PasskeyErrorReasons
import com.cylara.identity.i18n.PasskeyStrings
import com.cylara.identity.i18n.PasswordValidations
import com.cylara.identity.i18n.SingleLaneAuthentication
import com.cylara.identity.i18n.StringWithA11y
import com.cylara.identity.i18n.Strings
import com.cylara.identity.i18n.SuccessStrings
import com.cylara.identity.i18n.UpdatePasswordWithPassword
import com.cylara.identity.i18n.UpdatePasswordWithToken
import com.cylara.identity.i18n.UpdateProfile
import com.cylara.identity.i18n.UpdateSuccessStrings
import com.cylara.identity.i18n.WhatsIncludedStrings
import kotlinx.datetime.format.MonthNames

/**
 * The English bundle. IdentityMobileConfig.strings returns it while the SDK language is English.
 */
val EnStrings: Strings = Strings(
    nav = NavigationStrings(
        backButton = "Back",
        closeButton = "Close",
    ),
    errors = Errors(
        unknownError = "Something went wrong. Please try again.",
        networkError = "We couldn't connect. Check your internet connection and try again.",
        profileAlreadyExists = "A profile with this email already exists. Sign in instead.",
        profileNotFound = "We couldn't find a profile with this email. Check it or create a profile.",
        profileNotFoundOTC = "We couldn't find a profile with this email, so we couldn't send a code. Check it or create a profile.",
        invalidEmailAddress = "Enter a valid email address.",
        passwordInvalid = "This password doesn't meet the requirements.",
        authenticationFailed = "The email or password is incorrect. Please try again.",
        authenticationFailedOTC = "We couldn't sign you in with this code. Please try again.",
        authenticationFailedPasskey = "We couldn't sign you in with your passkey. Please try another option.",
        invalidOTCCode = "This code is invalid or has expired. Request a new code and try again.",
        accountLocked = "Too many failed attempts. Your profile is temporarily locked, so please try again later or reset your password.",
        unauthorized = "Your session has expired. Please sign in again.",
    ),
    dataInput = DataInput(
        requiredLabel = StringWithA11y(
            value = "* Required",
            accessibilityText = "Fields marked with an asterisk are required",
        ),
        email = "Email",
        password = "Password",
        showPassword = "Show password",
        hidePassword = "Hide password",
        passwordValidations = PasswordValidations(
            atLeastTenChars = "At least 10 characters",
            containsLetter = "At least one letter",
            containsNumber = "At least one number",
            fewerThanFifthChars = "50 characters or fewer",
            cannotContainPassword = "Can't contain the word \"password\"",
            cannotContainForbiddenChars = "Can't contain spaces or the characters < > &",
            cannotContainEmail = "Can't contain your email address",
        ),
        firstName = "First name",
        lastName = "Last name",
        birthDate = "Date of birth",
        birthYear = "Birth year",
        gender = "Gender",
        phoneNumber = "Phone number",
        address = "Street address",
        address2 = "Apt, suite, etc. (optional)",
        city = "City",
        state = "State",
        zipCode = "ZIP code",
        genderOptions = DataInputGender(
            man = "Man",
            woman = "Woman",
            preferNotToSay = "Prefer not to say",
            noneAbove = "None of the above",
        ),
        stateOptions = listOf(
            "Alabama", "Alaska", "Arizona", "Arkansas", "California", "Colorado", "Connecticut",
            "Delaware", "District of Columbia", "Florida", "Georgia", "Hawaii", "Idaho", "Illinois",
            "Indiana", "Iowa", "Kansas", "Kentucky", "Louisiana", "Maine", "Maryland",
            "Massachusetts", "Michigan", "Minnesota", "Mississippi", "Missouri", "Montana",
            "Nebraska", "Nevada", "New Hampshire", "New Jersey", "New Mexico", "New York",
            "North Carolina", "North Dakota", "Ohio", "Oklahoma", "Oregon", "Pennsylvania",
            "Puerto Rico", "Rhode Island", "South Carolina", "South Dakota", "Tennessee", "Texas",
            "Utah", "Vermont", "Virginia", "Washington", "West Virginia", "Wisconsin", "Wyoming",
        ),
        bottomSheetPicker = BottomSheetPicker(
            confirm = "Done",
            cancel = "Cancel",
        ),
        monthNames = MonthNames.ENGLISH_FULL,
    ),
    dataInputErrors = DataInputErrors(
        cannotContainInvalidCharacters = "This field contains characters that aren't allowed.",
        invalidFirstName = "Enter a valid first name.",
        invalidLastName = "Enter a valid last name.",
        invalidStreetAddress = "Enter a valid street address.",
        invalidAddressLine2 = "Enter a valid apartment, suite or unit.",
        invalidCity = "Enter a valid city.",
        invalidZipCode = "Enter a valid 5-digit ZIP code.",
        invalidTelephoneNumber = "Enter a valid phone number.",
        invalidBirthYear = "Enter a valid birth year.",
        invalidBirthDate = "Enter a valid date of birth.",
        invalidGender = "Select a gender option.",
        invalidState = "Select a state.",
        phoneNumberCanOnlyContainDigits = "Phone number can only contain digits.",
        phoneNumberMustBeTenChars = "Phone number must be 10 digits.",
    ),
    whatsIncluded = WhatsIncludedStrings(
        title = "What's included with your free profile",
        createProfileButton = "Create a free profile",
    ),
    createPasskey = PasskeyStrings(
        title = "Sign in faster with a passkey",
        primaryButton = "Create a passkey",
        subtitle = "Use your fingerprint, face or screen lock to sign in next time, with no password to remember.",
        altButton = "Not now",
    ),
    createPasskeySuccess = PasskeyStrings(
        title = "Your passkey is ready",
        primaryButton = "Continue",
        subtitle = "Next time, you can sign in with your passkey.",
    ),
    createPasskeyErrorReasons = PasskeyErrorReasons(
        genericError = PasskeyStrings(
            title = "We couldn't create your passkey",
            primaryButton = "Try again",
            subtitle = "Something went wrong. You can try again or continue without a passkey.",
            altButton = "Not now",
        ),
        deviceAlreadyRegistered = PasskeyStrings(
            title = "You already have a passkey",
            primaryButton = "Continue",
            subtitle = "A passkey for this profile is already saved on this device.",
        ),
    ),
    success = SuccessStrings(
        title = "You're signed in",
        whatsIncludedLink = "See what's included",
        actionButton = "Continue",
    ),
    updateSuccess = UpdateSuccessStrings(
        title = "Password updated",
        subtitle = "Your password has been changed.",
        actionButton = "Done",
        description = "Your new password is set. Sign in with it to continue.",
        loginButton = "Sign in",
    ),
    manageProfile = ManageProfileStrings(
        title = "My profile",
        personalDetailsSectionTitle = "Personal details",
        accountInformationSectionTitle = "Account information",
        deleteMyProfileLink = "Delete my profile",
        editLink = "Edit",
        verifiedLabel = "Verified",
        deleteProfileDialogTitle = "Delete your profile? This can't be undone.",
        deletingProfileMessage = "Deleting your profile…",
        profileDeletedMessage = "Your profile has been deleted.",
        sendingEmailVerificationMessage = "Sending verification email…",
        emailVerificationEmailSentMessage = "Verification email sent. Check your inbox.",
    ),
    updateProfile = UpdateProfile(
        title = "Edit profile",
        submitButtonText = "Save changes",
    ),
    commonStrings = CommonStrings(
        yes = "Yes",
        no = "No",
        contactSupportPrefix = "Need help?",
        contactSupportLink = "Contact support",
    ),
    commonAuthentication = CommonAuthentication(
        dontHaveAProfile = "Don't have a profile?",
        createProfile = "Create profile",
        forgotPassword = "Forgot password?",
    ),
    commonRegistration = CommonRegistration(
        alreadyHaveAProfile = "Already have a profile?",
        login = "Sign in",
    ),
    createProfileFirstParty = CreateProfileFirstParty(
        title = "Create your profile",
        submitButton = "Create profile",
    ),
    createProfileThirdParty = CreateProfileThirdParty(
        appleTitle = "Finish creating your profile with Apple",
        googleTitle = "Finish creating your profile with Google",
        emailConfirmationLabel = "You're creating a profile with this email:",
        submitButton = "Create profile",
    ),
    addShippingAddress = AddShippingAddress(
        title = "Add your shipping address",
        subtitle = "We'll use it to send you anything you've requested.",
        submitButton = "Save address",
        altButton = "Skip for now",
    ),
    completeProfile = CompleteProfile(
        title = "Complete your profile",
        submitButton = "Continue",
    ),
    alternativeAuthentication = AlternativeAuthentication(
        google = "Continue with Google",
        apple = "Continue with Apple",
        passkey = "Sign in with a passkey",
        orGroupDivider = "or",
    ),
    login = Login(
        title = "Sign in",
        submitButton = "Sign in",
    ),
    loginWithPassword = LoginWithPassword(
        title = "Enter your password",
        submitButton = "Sign in",
        otherLoginOptions = "Other ways to sign in",
    ),
    singleLaneAuthentication = SingleLaneAuthentication(
        title = "Sign in or create a profile",
        submitButton = "Continue",
    ),
    oneTimeCodePasswordless = OneTimeCodePasswordless(
        title = "Enter your code",
        emailConfirmationLabel = "We sent a one-time code to",
        emailCheckSpamLabel = "Don't see it? Check your spam or junk folder.",
        resendCodeButton = "Resend code",
        loginWithPasswordButton = "Sign in with password",
        havingTroubleButton = "Having trouble?",
        fieldHint = "One-time code",
        sendingCode = "Sending code…",
        codeSendSuccessfully = "A new code has been sent.",
    ),
    createProfileEmailOnly = CreateProfileEmailOnly(
        title = "Create your free profile",
        subtitle = "All you need is your email address.",
        submitButton = "Continue",
    ),
    createProfileEmailOnlySuccess = CreateProfileEmailOnlySuccess(
        title = "Your profile is ready",
        subtitle = "You're signed in and can start using your profile right away.",
        primaryButton = "Continue",
        secondaryButton = "Complete my profile",
    ),
    loginCrossApp = LoginCrossApp(
        title = "Sign in with your existing profile",
        subtitle = "You're already signed in on another of our apps on this device. Use the same profile here.",
        continueButton = "Continue",
        noThanksButton = "No thanks",
        confirm = "Confirm",
        permissionDeniedError = "Permission was denied, so we couldn't use your profile from the other app. Please sign in instead.",
        dialogStrings = LoginCrossAppDialog(
            title = { requestingApp, thisApp -> "Sign in to $requestingApp with your $thisApp profile?" },
            subtitle = "Your profile details will be shared with the other app so you can sign in there.",
            continueButton = "Continue",
            cancelButton = "Cancel",
        ),
    ),
    dropoutDialog = DropoutDialog(
        title = "Are you sure you want to leave?",
        description = "Your progress won't be saved.",
        positiveButton = "Leave",
        negativeButton = "Stay",
    ),
    loading = LoadingStrings(
        title = "Just a moment",
        subtitle = "We're getting things ready…",
    ),
    updatePasswordWithPassword = UpdatePasswordWithPassword(
        title = "Change password",
        currentPasswordLabel = "Current password",
        newPasswordLabel = "New password",
        submitButton = "Update password",
    ),
    createProfileOptions = CreateProfileOptions(
        title = "Create your free profile",
        whatsIncludedLink = "See what's included",
        createProfileWithEmailButton = "Continue with email",
    ),
    loginPasswordlessFork = LoginPasswordlessFork(
        title = "How would you like to sign in?",
        submitButton = "Email me a one-time code",
    ),
    updatePasswordWithToken = UpdatePasswordWithToken(
        title = "Create a new password",
        newPasswordLabel = "New password",
        submitButton = "Save password",
    ),
    forgotPassword = ForgotPassword(
        title = "Reset your password",
        subtitle = "Enter the email for your profile and we'll send you a link to reset your password.",
        continueButton = "Send link",
        footer = "If you don't get an email within a few minutes, check your spam folder or try again.",
    ),
    forgotPasswordSuccess = ForgotPasswordSuccess(
        title = "Check your email",
        subtitle = "We sent you a link to reset your password.",
        body = "The link expires soon, so use it right away. If you don't see the email, check your spam folder.",
        logInButton = "Back to sign in",
    ),
)
