package com.cylara.identity.mparticle.params

/**
 * UNKNOWN reports "None", the same text used elsewhere as the default referring page.
 */
enum class PageType(val pageTypeEventName: String) {
	AUTH_FUNNEL("Auth Funnel"),
	REGISTRATION_FUNNEL("Registration Funnel"),
	MANAGE_PROFILE("Manage Profile"),
	SETTINGS("Settings"),
	UNKNOWN("None")
}
