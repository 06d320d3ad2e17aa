package com.cylara.news.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.navigation.fragment.findNavController
import com.cylara.news.ui.compose.theme.NBCULTheme

/**
 * One class supplies both compose levels: kind 0 wraps kind 1 in the theme.
 */
class WeatherAlertComposeContent(val fragment:WeatherAlertSettingsFragment, val kind:Int)
    : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        when(kind) {
            /* SETTINGS_COMPOSE_CONTENT: */ 0 -> {
                // When the low two bits of p2 equal 2 and h() returns true, the body is skipped
                // through D() instead of running.
                if (p2 and 0x3 != 0x2 || !p1.h()) {
                    // The lambda for kind 1 is built with this fixed key, so the theme always
                    // wraps the inner content.
                    NBCULTheme(false, false, ComposableLambdaKt.c(1852191084, WeatherAlertComposeContent(fragment, 1), p1), p1, 3072, 7)
                } else {
                    p1.D()
                }
            }
            /* INNER_COMPOSE_CONTENT: */ else -> {
                if (p2 and 0x3 != 0x2 || !p1.h()) {
                    // Navigation goes through the parent fragment's controller, so this throws
                    // when there is no parent fragment.
                    WeatherAlertSettingsScreen(fragment.requireParentFragment().findNavController(), p1, 0)
                } else {
                    p1.D()
                }
            }
        }
    }
}
