package com.cylara.identity.mparticle.params

/**
 * The labels contain spaces, so compare on openTypeEventName rather than the constant name.
 */
enum class OpenType(val openTypeEventName: String) {
	BranchLink("Branch Link"),
	DeepLink("Deep Link"),
	Launch("Launch"),
	Open("Open")
}
