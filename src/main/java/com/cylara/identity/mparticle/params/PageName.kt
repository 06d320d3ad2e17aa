package com.cylara.identity.mparticle.params

/**
 * Each constant carries the label sent as the page name and the funnel it belongs to. Pages are
 * looked up by their label, so every label is distinct.
 */
enum class PageName(
	val pageEventName: String,
	val pageType: PageType,
) {
	/**
	 * Ordinals matter because UPDATE_PROFILE is matched as ordinal 11, so new pages belong after
	 * it.
	 */
	LOGIN("Log In", PageType.AUTH_FUNNEL),
	LOGIN_WITH_PASSWORD("Log In With Password", PageType.AUTH_FUNNEL),
	LOGIN_EMAIL_ONLY("Log In Email Only", PageType.AUTH_FUNNEL),
	PASSWORDLESS_LOGIN_FORK("Passwordless Log In", PageType.AUTH_FUNNEL),
	AUTHENTICATE_SINGLE_LANE("Single Lane Authentication", PageType.AUTH_FUNNEL),
	ENTER_ONE_TIME_CODE_AUTH("Enter One Time Code", PageType.AUTH_FUNNEL),
	ENTER_ONE_TIME_CODE_PASSWORDLESS("Enter One Time Code Passwordless", PageType.AUTH_FUNNEL),
	FORGOT_PASSWORD("Forgot Password", PageType.AUTH_FUNNEL),
	CREATE_NEW_PASSWORD("Create New Password", PageType.AUTH_FUNNEL),
	CREATE_NEW_PASSWORD_SUCCESS("Create New Password Success", PageType.AUTH_FUNNEL),
	/**
	 * This is ordinal 10. Any constant inserted above this line moves UPDATE_PROFILE off 11.
	 */
	MANAGE_PROFILE("Manage Profile", PageType.MANAGE_PROFILE),
	/**
	 * PageStateProvider matches this page by its ordinal (11), so constants before it must not be
	 * added, removed or reordered.
	 */
	UPDATE_PROFILE("Update Profile", PageType.MANAGE_PROFILE),
	/**
	 * From here down, constants can be added or reordered without moving UPDATE_PROFILE's ordinal.
	 */
	UPDATE_PASSWORD("Update Password", PageType.MANAGE_PROFILE),
	UPDATE_PASSWORD_SUCCESS("Update Password Success", PageType.MANAGE_PROFILE),
	CREATE_PROFILE_OPTIONS("Create Profile Options", PageType.REGISTRATION_FUNNEL),
	/**
	 * The label differs from the constant name, so a lookup by label must use "Create Profile".
	 */
	CREATE_PROFILE_FIRST_PARTY("Create Profile", PageType.REGISTRATION_FUNNEL),
	CREATE_PROFILE_THIRD_PARTY_GOOGLE("Create Profile Google", PageType.REGISTRATION_FUNNEL),
	CREATE_PROFILE_THIRD_PARTY_APPLE("Create Profile Apple", PageType.REGISTRATION_FUNNEL),
	/**
	 * The label differs from the constant name, so a lookup by label must use "Email Only Sign
	 * Up".
	 */
	CREATE_PROFILE_EMAIL_ONLY("Email Only Sign Up", PageType.REGISTRATION_FUNNEL),
	CREATE_PROFILE_EMAIL_ONLY_SUCCESS("Email Only Sign Up Success", PageType.REGISTRATION_FUNNEL),
	/**
	 * The three complete-profile pages share a funnel with the flow that opened them: sign-in,
	 * registration, or neither.
	 */
	COMPLETE_PROFILE_LOGIN("Complete Profile Log In", PageType.AUTH_FUNNEL),
	COMPLETE_PROFILE_CREATE("Complete Profile Registration", PageType.REGISTRATION_FUNNEL),
	/**
	 * An ad-hoc complete profile counts as manage-profile, not as either funnel.
	 */
	COMPLETE_PROFILE_ADHOC("Complete Profile", PageType.MANAGE_PROFILE),
	/**
	 * The page type is fixed per constant, so these pages report the registration funnel even when
	 * reached after a sign-in.
	 */
	ADD_SHIPPING_ADDRESS("Add Shipping Address", PageType.REGISTRATION_FUNNEL),
	CREATE_PASSKEY("Create Passkey", PageType.REGISTRATION_FUNNEL),
	CREATE_PASSKEY_SUCCESS("Create Passkey Success", PageType.REGISTRATION_FUNNEL),
	CREATE_PASSKEY_ERROR("Create Passkey Error", PageType.REGISTRATION_FUNNEL),
	CROSS_APP("Cross App Sign In", PageType.AUTH_FUNNEL),
	CROSS_AUTHENTICATION("Cross Authentication", PageType.AUTH_FUNNEL),
	WHATS_INCLUDED("What's Included", PageType.REGISTRATION_FUNNEL),
	SUCCESS("Success", PageType.REGISTRATION_FUNNEL),
	/**
	 * This is the only page under PageType.SETTINGS.
	 */
	SETTINGS("Settings", PageType.SETTINGS),
	/**
	 * Reports "None" for both name and type, the defaults used by EventParams.DEFAULT.
	 */
	UNKNOWN("None", PageType.UNKNOWN),
}
