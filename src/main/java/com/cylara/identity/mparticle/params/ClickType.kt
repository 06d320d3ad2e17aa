/*
 * Lists the click types with their reported labels; OneTrust's label contains a space.
 */
package com.cylara.identity.mparticle.params

enum class ClickType(val clickTypeEventName: String) {
	Fallback("Fallback"),
	Navigation("Navigation"),
	OneTrust("One Trust"),
	Vote("Vote")
}
