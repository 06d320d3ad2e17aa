/*
 * Lists error sources; several labels differ from constant names, so report the label.
 */
package com.cylara.identity.mparticle.params

enum class ErrorSystem(val errorSystemEventName: String) {
	APPLE("Apple"),
	BRITE_VERIFY("Zerobounce"),
	GOOGLE("Google"),
	IDM("ForgeRock"),
	PASSKEY("Passkey"),
	OTHER("Other"),
	SDK("SDK"),
}
