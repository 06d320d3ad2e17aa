/*
 * Handles clicks and value changes for debug preferences, with kind choosing the action. The two
 * methods read kind separately: onPreferenceClick treats 0 as one case and everything else as
 * another, while onPreferenceChange treats 2 as one case and sends everything else, including 0
 * and 1, to the onboarding branch. Click actions catch any exception, log it and return false,
 * while change handling returns true on every path that completes.
 */
package com.cylara.news.settings

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.preference.Preference
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cylara.news.core.extensions.dpToPx
import com.veldato.nbcots.nbcwashington.android.R
import java.io.File
import timber.log.Timber

class DebugPreferenceListener(val fragment: DebugPreferenceFragment, val kind:Int)
    : Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        return when (kind) {
            /* OPEN_NETWORK_DEBUG_SETTINGS: */ 0 -> {
                try {
                    // Throws when the fragment is not attached
                    fragment.requireContext()
                    fragment.startActivity(Intent())
                    true
                } catch (e:Exception) {
                    Timber.e(e, "Error launching network debug screen")
                    false
                }
            }
            /* SHARE_LOGS: */ else -> {
                try {
                    // The log directory is app_logs under the app's internal files directory, and
                    // an exception from requireContext or shareLogs lands in the catch below.
                    shareLogs(fragment.requireContext(), File(fragment.requireContext().filesDir, "app_logs"))
                    true
                } catch (e:Exception) {
                    Timber.e(e, "Error launching share intent")
                    false
                }
            }
        }
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        when (kind) {
            /* CRASHLYTICS: */ 2 -> {
                // The cast throws ClassCastException if the preference delivers anything other
                // than a Boolean, so this kind must be attached to a two-state preference.
                fragment.crashEnabled = newValue as Boolean
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(fragment.crashEnabled == true)
            }
            /* ONBOARDING: */ else -> {
                val isOn = newValue as Boolean
                // Switching the option off shows nothing; only switching it on opens the
                // explanatory dialog.
                if (isOn) {
                    val dialog = AlertDialog.Builder(fragment.requireContext())
                    dialog.setMessage(fragment.getString(R.string.show_onboarding_description))
                    dialog.setPositiveButton("Ok", null)
                    val titleView = TextView(fragment.requireContext())
                    titleView.text = fragment.getString(R.string.show_onboarding_title)
                    titleView.gravity = Gravity.CENTER
                    titleView.setPaddingRelative(0,24.dpToPx(),0, 0)
                    titleView.setTextColor(fragment.requireContext().getColor(R.color.labelColorPrimary))
                    titleView.textSize = 20f
                    dialog.setCustomTitle(titleView)
                    // show() must come before findViewById and getButton, because AlertDialog
                    // creates its message and button views only when it is shown.
                    val shownDialog = dialog.show()
                    val messageView = shownDialog.findViewById<TextView>(android.R.id.message)
                    messageView.gravity = Gravity.CENTER
                    messageView.textSize = 12f
                    // The variable holds the positive Ok button, which gets a transparent
                    // background and the link color.
                    val password = shownDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    password.setBackgroundColor(Color.TRANSPARENT)
                    password.setTextColor(fragment.requireContext().getColor(R.color.labelColorLink))
                }
            }
        }
        // The new value is always stored.
        return true
    }
}
