/*
 * Holds the page context for an event; launchingReferringPage defaults to whatever referringPage
 * ends up being, so passing only referringPage = "Home" sets both to "Home".
 */
package com.cylara.identity.mparticle.params

data class EventParams(
	val pageName: String,
	val registrationReferrer: String = "NBC Login",
	val referringPage: String = "None",
	val pageType: String?,
	val openType: String? = null,
	val launchingReferringPage: String = referringPage
) {
	companion object {
		/**
		 * pageType is "None"; referringPage and launchingReferringPage keep their "None" defaults.
		 */
		val DEFAULT = EventParams(
			pageName = PageName.UNKNOWN.pageEventName,
			pageType = PageType.UNKNOWN.pageTypeEventName
		)
	}
}
