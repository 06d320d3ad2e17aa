/*
 * Lists sign-in methods with their reported labels and maps each method to the page it uses.
 */
package com.cylara.identity.mparticle.params

enum class SignInType(val signInEventName: String) {
	APPLE("Apple"),
	CROSS_AUTHENTICATION("Cross Authentication"),
	EMAIL("Email"),
	EMAIL_ONLY("EmailOnly"),
	GOOGLE("Google"),
	PASSKEY("Passkey"),
	CTV("CTV"),
	OAUTH("OAUTH"),
	UNKNOWN("None");

	/**
	 * An empty companion lets other code declare extension members called as SignInType.name.
	 */
	companion object {}

	/**
	 * The when covers every constant, so a new constant will not compile until mapped; PASSKEY
	 * maps to LOGIN, and CTV, OAUTH and UNKNOWN all share PageName.UNKNOWN.
	 */
	val asPageName: PageName get() = when (this) {
		EMAIL -> PageName.CREATE_PROFILE_FIRST_PARTY
		GOOGLE -> PageName.CREATE_PROFILE_THIRD_PARTY_GOOGLE
		APPLE -> PageName.CREATE_PROFILE_THIRD_PARTY_APPLE
		EMAIL_ONLY -> PageName.CREATE_PROFILE_EMAIL_ONLY
		CROSS_AUTHENTICATION -> PageName.CROSS_AUTHENTICATION
		PASSKEY -> PageName.LOGIN
		CTV,
		OAUTH,
		UNKNOWN -> PageName.UNKNOWN
	}
}
