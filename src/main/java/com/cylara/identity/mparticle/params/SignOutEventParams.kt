/*
 * Holds the page context and sign-out type for a sign-out event; unlike EventParams, every field
 * must be supplied.
 */
package com.cylara.identity.mparticle.params

data class SignOutEventParams(
	val pageName: String,
	val pageType: String?,
	val referringPage: String,
	val signOutType: SignOutType
) {
	companion object {
		/**
		 * Uses the UNKNOWN page values, a "None" referring page and a Manual sign-out.
		 */
		val DEFAULT = SignOutEventParams(
			pageName = PageName.UNKNOWN.pageEventName,
			pageType = PageType.UNKNOWN.pageTypeEventName,
			referringPage = "None",
			signOutType = SignOutType.Manual
		)
	}
}
