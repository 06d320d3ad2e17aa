package com.cylara.news.ui

import androidx.navigation.fragment.NavHostFragment

/**
 * Mode 0 returns the navigation controller of the parent nav host; any other mode clears the
 * pending weather alert.
 */
class PluginLandingCallback(
    val fragment: PluginLandingFragment,
    val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            // Throws if the parent fragment is not a NavHostFragment.
            0 -> (fragment.parentFragment as NavHostFragment).navController
            else -> {
                // Both the state and the intent extra are cleared, so the alert neither stays
                // shown nor reappears when the activity intent is read again.
                fragment.alertIdState.value = null
                fragment.requireActivity().intent?.removeExtra("NWS_ALERT_ID")
                Unit
            }
        }
    }
}
