/*
 * Lists sign-out causes with labels; SignOutEventParams.DEFAULT uses Manual.
 */
package com.cylara.identity.mparticle.params

enum class SignOutType(val signOutEventName: String) {
	Automatic("Automatic"),
	CrossAuthentication("Cross Authentication"),
	Manual("Manual"),
	MissingRequiredFields("Missing Required Fields")
}
