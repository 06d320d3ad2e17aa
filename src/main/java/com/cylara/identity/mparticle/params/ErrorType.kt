/*
 * Lists the flows an error can be attributed to, each with its reported label.
 */
package com.cylara.identity.mparticle.params

enum class ErrorType(val errorTypeEventName: String) {
	ADD_SHIPPING_ADDRESS("Add Shipping Address"),
	COMPLETE_PROFILE("Complete Profile"),
	CROSS_APP_SIGN_IN("Cross App Sign In"),
	MANAGE_PROFILE("Manage Profile"),
	ONE_TIME_CODE("One Time Code"),
	OTHER("Other"),
	PAGE_LOAD("Page Load"),
	REGISTRATION("Registration"),
	/**
	 * Its label is worded "Email Only Sign Up", unlike the pattern of SIGN_IN_EMAIL_ONLY below.
	 */
	REGISTRATION_EMAIL_ONLY("Email Only Sign Up"),
	SIGN_IN("Sign In"),
	SIGN_IN_EMAIL_ONLY("Sign In Email Only"),
	SWEEPSTAKES("Sweepstakes"),
	VIDEO("Video"),
	PASSKEY("Passkey"),
}
