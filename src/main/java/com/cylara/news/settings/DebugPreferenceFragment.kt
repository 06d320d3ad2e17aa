/*
 * Debug settings screen that fills preference summaries with device, push and configuration
 * identifiers and wires test actions. setupPreferenceManager points the preference storage at a
 * file named after the app name before the preferences load. onViewCreated then looks up each key,
 * and a missing key is skipped by the safe calls, except "crash", which must exist because it is
 * cast without a check. Click and change handling is passed to DebugPreferenceListener, with an
 * index from 0 to 3 choosing the action. The injected fields are read only in onViewCreated, after
 * Hilt has set them.
 */
package com.cylara.news.settings

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.google.firebase.installations.FirebaseInstallations
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.utils.MarketUtils
import com.urbanairship.UAirship
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tv.freewheel.ad.AdManager
import com.veldato.nbcots.nbcwashington.android.R

@AndroidEntryPoint
class DebugPreferenceFragment : Hilt_DebugPreferenceFragment() {

    /**
     * The file name is set before loadPreferences so that the loaded preferences read and write
     * that file.
     */
    override fun setupPreferenceManager() {
        preferenceManager.run {
            sharedPreferencesName = requireContext().getString(R.string.app_name)
        }
        loadPreferences()
    }

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var configUtils: ConfigUtils

    /**
     * Holds the "crash" value read in onViewCreated; it stays null until then, or if no
     * SharedPreferences are available.
     */
    var crashEnabled: Boolean? = null

    @Inject
    lateinit var pushNotificationHelper: PushNotificationTagsManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs asynchronously, so the stored device id set further down is shown first and is
        // then overwritten by the Firebase installation id.
        FirebaseInstallations.getInstance().id.addOnSuccessListener {
            findPreference<Preference>("uniqueDeviceId")?.summary = it
        }


        findPreference<Preference>("pref_api_sub_domain")?.run {
            var sda: String? = preferenceStorage.apiSubDomain()

            summary = sda


        }

        findPreference<Preference>("network")?.run {
            // Index 0 selects the network action in the listener.
            onPreferenceClickListener = DebugPreferenceListener(this@DebugPreferenceFragment, 0)
        }

        findPreference<Preference>("shareLogs")?.run {
            // Index 1 selects log sharing.
            onPreferenceClickListener = DebugPreferenceListener(this@DebugPreferenceFragment, 1)
        }

        findPreference<Preference>("uniqueDeviceId")?.run {
            summary = preferenceStorage.uniqueDeviceId()
        }

        findPreference<Preference>("fcmToken")?.run {
            summary = preferenceStorage.fcmToken()
        }

        findPreference<Preference>("subscriptionUrl")?.run {
            // A missing device id becomes an empty string inside the URL.
            val deviceId = preferenceStorage.uniqueDeviceId() ?: ""

            // The subscription template is formatted with the site code, the device id and 3; for
            // example a template "%s/%s/%d" gives "site/id/3". Any missing part of the
            // configuration gives an empty URL.
            val url: String = configUtils.configurations.value?.weather?.notifications?.let { notifications ->
                notifications.endpoints?.subscription?.let {
                    String.format(
                        it,
                        notifications.androidSiteCode,
                        deviceId,
                        3
                    )
                }
            } ?: ""

            summary = url
            // The URL is attached only if the preference declares an intent.
            intent?.setData(Uri.parse(url))
        }

        findPreference<Preference>("channelId")?.run {
            // The helper is not used inside let; the value comes from UAirship.shared().
            summary = pushNotificationHelper.let { UAirship.shared().channel.id } ?: ""
        }

        findPreference<Preference>("pushToken")?.run {
            summary = pushNotificationHelper.let { UAirship.shared().pushManager.pushToken } ?: ""
        }

        findPreference<Preference>("IABGPP_HDR_GppString")?.run {
            summary = preferenceStorage.gppString()
        }

        findPreference<Preference>("tags")?.run {
            summary = pushNotificationHelper.let { UAirship.shared().channel.tags.toList().joinToString() }
        }

        AdManager.getInstance(requireContext().applicationContext).let {
            if (it is AdManager) {
                findPreference<Preference>("pref_fw_version")?.run {
                    summary = it.adManagerVersion
                }
            }
        }

        (findPreference<Preference>("crash") as SwitchPreference).run {
            // An absent key reads as true.
            crashEnabled = this@DebugPreferenceFragment.preferenceManager.sharedPreferences
                ?.getBoolean("crash", true)
            // A null value counts as unchecked.
            isChecked = crashEnabled == true
            onPreferenceChangeListener = DebugPreferenceListener(this@DebugPreferenceFragment, 2)
        }

        findPreference<Preference>("forcecrash")?.run {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Throws on the main thread to crash the app deliberately.
                throw RuntimeException("Debug crash for testing")
            }
        }

        findPreference<SwitchPreference>("pref_show_onboarding_for_testing")?.run {
            onPreferenceChangeListener = DebugPreferenceListener(this@DebugPreferenceFragment, 3)
        }

        // Both condition lists are hidden in RSN markets, and the icon list is changed only when
        // the condition list exists.
        if (findPreference<ListPreference>("pref_current_condition") != null) {
            findPreference<ListPreference>("pref_current_condition")?.run {
                isVisible = !MarketUtils.isRsnMarket()
            }
            findPreference<ListPreference>("pref_current_condition_icon")?.run {
                isVisible = !MarketUtils.isRsnMarket()
            }
        }
    }

}
