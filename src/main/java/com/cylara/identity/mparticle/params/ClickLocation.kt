/*
 * Lists every clickable element in the identity screens, each paired with the label reported for
 * the click and a click type. The click type defaults to Navigation, and no entry passes its own,
 * so every entry is currently a Navigation click. Labels are not unique: "Continue", "Back", "Log
 * In", "Maybe Later" and "Continue with Email" each belong to more than one entry, so a label
 * cannot be mapped back to a single entry; use the enum constant itself when the exact element
 * matters.
 */
package com.cylara.identity.mparticle.params

/**
 * To give an entry a different click type, pass it as the second argument; otherwise it stays
 * Navigation.
 */
enum class ClickLocation(
	val clickLocationEventName: String,
	val clickType: ClickType = ClickType.Navigation,
) {
	/**
	 * Entries are in roughly alphabetical order by name except the last, CUSTOM_SUCCESS_LINK.
	 */
	ACKNOWLEDGE_CHECKBOX("Acknowledge checkbox"),
	ADD_SHIPPING_ADDRESS_CONTINUE_BUTTON("Save and Continue"),
	ALREADY_HAVE_PROFILE_LINK("Already have a profile"),
	BACK_BUTTON("Back"),
	COMPLETE_PROFILE_BUTTON("Complete My Profile Button"),
	CONTACT_SUPPORT_LINK("Contact Support"),
	CONTINUE_BUTTON("Continue Button"),
	CONTINUE_WITH_APPLE_BUTTON("Continue with Apple"),
	CONTINUE_WITH_PASSKEY_BUTTON("Continue with Passkey"),
	CONTINUE_WITH_EMAIL_BUTTON("Continue with Email"),
	CONTINUE_WITH_GOOGLE_BUTTON("Continue with Google"),
	CREATE_ACCOUNT_BUTTON("Create Profile Button"),
	/**
	 * "Continue" is shared with the other Continue buttons and links further down, so only the
	 * constant tells them apart.
	 */
	CREATE_NEW_PASSWORD_CONTINUE_BUTTON("Continue"),
	/**
	 * Reports as "Back", the same label as BACK_BUTTON and DEPRECATED_BACK_BUTTON, even though its
	 * name refers to an explore button.
	 */
	CREATE_NEW_PASSWORD_SUCCESS_EXPLORE_BUTTON("Back"),
	CREATE_PASSKEY_CREATE_YOUR_PASSKEY_BUTTON("Continue"),
	CREATE_PASSKEY_ERROR_TRY_AGAIN_BUTTON("Try Again"),
	CREATE_PASSKEY_MAYBE_LATER_LINK("Maybe Later"),
	CREATE_PASSKEY_CONTINUE_LINK("Continue"),
	CREATE_PASSKEY_ANOTHER_DEVICE_LINK("Use Another Device"),
	CREATE_PROFILE_EMAIL_ONLY_LOGIN_BUTTON("Log In"),
	CREATE_PROFILE_EMAIL_ONLY_SIGN_UP_BUTTON("Sign Me Up"),
	CREATE_PROFILE_EMAIL_ONLY_SUCCESS_LOGIN_BUTTON("Log In Now"),
	CREATE_PROFILE_EMAIL_ONLY_SUCCESS_MAYBE_LATER_BUTTON("Maybe Later"),
	CREATE_PROFILE_THIRD_PARTY_BUTTON("Continue"),
	CROSS_APP_CONTINUE_BUTTON("Continue"),
	CROSS_APP_NO_THANKS_BUTTON("No, Thanks"),
	DELETE_ACCOUNT_BUTTON("Delete Account"),
	DELETE_ACCOUNT_DIALOG_NO_BUTTON("Delete Account Dialog - No"),
	DELETE_ACCOUNT_DIALOG_YES_BUTTON("Delete Account Dialog - Yes"),
	/**
	 * Shares its label with BACK_BUTTON; likewise DEPRECATED_CONTINUE_WITH_EMAIL_BUTTON shares
	 * "Continue with Email", so the two are indistinguishable by label.
	 */
	DEPRECATED_BACK_BUTTON("Back"),
	DEPRECATED_CONTINUE_WITH_EMAIL_BUTTON("Continue with Email"),
	EXIT_BUTTON("Exit"),
	EXPLORE_BUTTON("Explore"),
	FORGOT_PASSWORD_CONTINUE_BUTTON("Continue"),
	FORGOT_PASSWORD_LINK("Forgot Password"),
	FORGOT_PASSWORD_SUCCESS_LOGIN_BUTTON("Check Your Email - Log In"),
	HIDE_PASSWORD_BUTTON("Hide Password"),
	LOGIN_BUTTON("Log In Button"),
	LOGIN_LINK("Log In"),
	OAUTH_CONTINUE_LOGGING_IN_BUTTON("Continue Logging In"),
	OAUTH_LOGIN_DIFFERENT_PROFILE_BUTTON("Log in using different profile"),
	ONE_TIME_CODE_CONTINUE_LOGIN_BUTTON("Log In"),
	ONE_TIME_CODE_CONTINUE_RESEND_BUTTON("Send Code Again"),
	PASSWORDLESS_GET_CODE_BUTTON("Get My Code"),
	PASSWORDLESS_HAVING_TROUBLE_BUTTON("Having Trouble Logging In?"),
	PASSWORDLESS_LOGIN_WITH_CODE_BUTTON("Log In With One Time Code"),
	PASSWORDLESS_LOGIN_WITH_PASSWORD_BUTTON("Log In With Password"),
	PASSWORDLESS_OTHER_LOGIN_OPTIONS_BUTTON("Other Login Options"),
	PRIVACY_POLICY_LINK("Privacy Policy"),
	SHOW_PASSWORD_BUTTON("Show Password"),
	SMS_CONSENT_CHECKBOX("SMS Consent Checkbox"),
	SMS_CONSENT_TERMS_LINK("SMS Consent Terms and Conditions"),
	TERMS_OF_USE_LINK("Terms of Use"),
	UPDATE_PASSWORD_BUTTON("Update Password"),
	UPDATE_PASSWORD_SUCCESS_BUTTON("Back to App"),
	UPDATE_PROFILE_BUTTON("Update Profile"),
	UPDATE_PROFILE_SUBMIT_BUTTON("Update Button"),
	WHATS_INCLUDED_LINK("What is an NBCUniversal Profile Link"),
	CUSTOM_SUCCESS_LINK("Custom Success Link")
}
