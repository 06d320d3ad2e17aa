/*
 * Runs one of three click actions picked by kind: 0 clears a dialog flag and opens this app's
 * details page in system settings, 1 runs a callback and then logs a location drop-down close, and
 * any other kind passes the second element of a Pair to a one-argument callback.
 */
package com.cylara.news.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName

class SettingsAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // Close the dialog and open the app's system settings page
                (second as MutableState<Boolean>).value = false
                val context = first as Context
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The package scheme with the app's own package name points the intent at this
                // app's details page.
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }

            1 -> {
                (first as () -> Unit).invoke()
                val viewModel = second as SettingsViewModel
                viewModel.analyticsManager.trackModuleAction(
                    ActionModule.LOCATION_DROP_DOWN,
                    WeatherActionName.CLOSE.value
                )
            }

            else -> {
                val value = (second as Pair<*, *>).second
                (first as (Any?) -> Any?).invoke(value)
            }
        }
    }
}
