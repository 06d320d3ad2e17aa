/*
 * Drives a settings screen whose controls read their starting state from stored preferences,
 * config and the consent SDK, then write user changes back to the preferences. onViewCreated sets
 * every control's initial value before attaching its change listener, so startup does not re-save
 * unchanged values. Clicks on link rows and the interval row go through onClick, the notification
 * switch goes through onCheckedChanged, and both rely on updateOngoingNotificationRow and
 * getIntervalLabel to keep the interval row in step with the stored notification flag. Link rows
 * open only once the remote config has loaded.
 */
package com.cylara.news.settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.cylara.news.BuildConfig
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.config.ConfigUtils
import com.cylara.news.home.databinding.SettingsFragmentBinding
import com.cylara.news.player.utils.PlayerUtils
import com.cylara.news.utils.MarketUtils
import com.cylara.news.weather.OngoingNotification
import com.veldato.nbcots.nbcwashington.android.R
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<SettingsFragmentBinding>(SettingsFragmentBinding::inflate),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    companion object

    @Inject
    lateinit var configUtils: ConfigUtils
    @Inject
    lateinit var preferenceStorage: PreferenceStorage
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var playerUtils: PlayerUtils
    @Inject
    lateinit var ongoingNotification: OngoingNotification

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires the toolbar's up arrow to the nav controller, and the callback below routes the
        // system back press to the same navigateUp, so both leave the screen the same way.
        NavigationUI.setupWithNavController(
            binding!!.toolbar,
            findNavController()
        )
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        binding!!.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        // Weather notification and unit settings are hidden in RSN markets
        if (MarketUtils.isRsnMarket()) {
            binding!!.ongoingNotificationSwitch.isVisible = false
            binding!!.ongoingNotificationText.isVisible = false
            binding!!.weatherLocationAlerts.isVisible = false
            binding!!.alertWeatherNotificationMessage.isVisible = false
            binding!!.alertWeatherNotificationInterval.isVisible = false
            binding!!.temperateUnitChange.isVisible = false
            binding!!.titleWeatherUnits.isVisible = false
        } else {
            // Only non-RSN markets fill in the interval row, because in RSN markets that row is
            // hidden above.
            updateOngoingNotificationRow(preferenceStorage.isOngoingNotificationEnabled)
        }

        val sdk = OTPublishersHeadlessSDK(requireContext())
        // The consent SDK may supply its own button label. An empty value falls back to the app's
        // string.
        val cookiePreferenceButtonText = sdk.getDomainGroupData().optString("CookieSettingButtonText")
        val defaultCookiePreferencesText = getString(R.string.your_privacy_choices)
        val cookiePreferencesText = if (cookiePreferenceButtonText.isEmpty()) defaultCookiePreferencesText else cookiePreferenceButtonText
        binding!!.doNotSellMyPersonalInfoText.text = cookiePreferencesText
        // Compares the raw SDK label, not the fallback, so the icon shows only when the SDK itself
        // returns text equal to the default string.
        binding!!.doNotSellMyPersonalInfoIcon.isVisible = cookiePreferenceButtonText == defaultCookiePreferencesText

        binding!!.doNotSellMyPersonalInfo.setOnClickListener {
            sdk.showPreferenceCenterUI(requireActivity() as AppCompatActivity)
        }

        val selected = if (preferenceStorage.isFahrenheit) {
            R.id.fahrenheit_button
        } else {
            R.id.celsius_button
        }

        // The radio state is set before its listener is attached, so this initial check does not
        // write isFahrenheit back.
        binding!!.temperatureRadioGroup.check(selected)

        binding!!.temperatureRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            preferenceStorage.isFahrenheit = checkedId == R.id.fahrenheit_button
        }

        // The initial state comes from playerUtils, but changes are saved to
        // preferenceStorage.isVideoAutoPlayEnabled.
        binding!!.videoAutoPlay.isChecked = playerUtils.isAutoPlayEnabled()
        binding!!.videoAutoPlay.setOnCheckedChangeListener { _, isChecked ->
            preferenceStorage.isVideoAutoPlayEnabled = isChecked
        }

        // Set before onCheckedChanged is attached, so restoring the saved state does not start or
        // register the notification again.
        binding!!.ongoingNotificationSwitch.isChecked = preferenceStorage.isOngoingNotificationEnabled

        binding!!.termsOfService.setOnClickListener(this)
        binding!!.privacyPolicy.setOnClickListener(this)
        binding!!.caNotice.setOnClickListener(this)
        binding!!.adSolutions.setOnClickListener(this)
        binding!!.closedCaptioningFaq.setOnClickListener(this)
        binding!!.generalFeedback.setOnClickListener(this)
        binding!!.alertWeatherNotificationInterval.setOnClickListener(this)
        binding!!.ongoingNotificationSwitch.setOnCheckedChangeListener(this)

        val callback1 = UrlLinkClickListener(this, binding!!, 0)
        binding!!.weatherLocationAlerts.setOnClickListener(callback1)

        val callback2 = UrlLinkClickListener(this, binding!!, 1)
        binding!!.newsAlerts.setOnClickListener(callback2)

        // The version shown is the fixed text passed here, not a value read from the build.
        val appVersion = getString(R.string.feedback_app_version, "8.6.1")
        binding!!.appVersion.text = appVersion
        binding!!.appVersion.setOnClickListener {
            Toast.makeText(requireContext(), appVersion, Toast.LENGTH_SHORT).show()
        }
        // Debug builds link their debug settings (environment, identity URL, debug switches).
        binding!!.debugSettings.isVisible = BuildConfig.DEBUG
        binding!!.debugSettings.setOnClickListener { findNavController().navigate(R.id.debugSettingsFragment) }
    }

    /**
     * When enabled, the row shows the current interval, responds to taps and is fully opaque. When
     * disabled, it shows the off text, drops its click listener and is dimmed to 0.33 alpha.
     */
    private fun updateOngoingNotificationRow(isForecastEnabled: Boolean) {
        when (isForecastEnabled) {
            true -> {
                binding!!.alertWeatherNotificationIntervalCurrent.text = getIntervalLabel()
                binding!!.alertWeatherNotificationInterval.setOnClickListener(this)
                binding!!.alertWeatherNotificationInterval.alpha = 1.0f
            }
            else -> {
                binding!!.alertWeatherNotificationIntervalCurrent.text = getString(R.string.off_text)
                binding!!.alertWeatherNotificationInterval.setOnClickListener(null)
                binding!!.alertWeatherNotificationInterval.alpha = 0.33f
            }
        }
    }

    override fun onCheckedChanged(
        compoundButton: CompoundButton?,
        isChecked: Boolean
    ) {
        // Only the ongoing notification switch is handled. A null button or any other id falls
        // through to Unit and does nothing.
        when (compoundButton?.id) {
            R.id.ongoing_notification_switch -> {
                preferenceStorage.isOngoingNotificationEnabled = isChecked
                // Reads the flag back from storage right after saving it, so the row shows the
                // stored value.
                updateOngoingNotificationRow(preferenceStorage.isOngoingNotificationEnabled)
                if (preferenceStorage.isOngoingNotificationEnabled) {
                    ongoingNotification.initialize(requireContext(), preferenceStorage)
                } else {
                    ongoingNotification.register(requireContext())
                }
            }

            else -> Unit
        }
    }

    override fun onClick(v: View) {
        // The interval row opens a cancelable list dialog built from the same choices array that
        // getIntervalLabel uses. It returns early, so it never reaches the URL lookup or
        // analytics.
        if (v.id == R.id.alert_weather_notification_interval) {
            val choices = resources.getStringArray(R.array.ongoing_notification_choices)
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.alert_weather_notification_interval_title))
                .setCancelable(true)
                .setItems(choices, SettingsDialogClickListener(this, 0))
                .create()
                .show()
            return
        }

        // If the config is not yet loaded or has no urls, a link tap does nothing at all.
        if (configUtils.isConfigLoaded()) {
            val urls = configUtils.configFlow.value?.urls
            if (urls != null) {
                val url = when (v.id) {
                    R.id.ad_solutions -> urls.adSolutions
                    R.id.ca_notice -> urls.caNotice
                    R.id.closed_captioning_faq -> urls.closedCaptionFAQ
                    R.id.general_feedback -> urls.generalFeedback
                    R.id.privacy_policy -> urls.privacyPolicy
                    R.id.terms_of_service -> urls.termsOfService
                    else -> ""
                }

                // A null URL for a known row skips navigation, but the analytics call below still
                // runs.
                if (url != null) {
                    // The title passed to the browser is the tapped row's text, so every view
                    // routed here must be a TextView, or the cast throws.
                    findNavController().navigate(
                        R.id.browserFragment,
                        bundleOf(
                            "args_url" to url,
                            "args_title" to (v as TextView).text,
                            "args_show_title" to true
                        )
                    )
                }

                // Logs a settings content load named by the row's visible text.
                analyticsManager.trackContentLoad(
                    ContentType.SETTINGS,
                    null,
                    (v as TextView).text.toString(),
                    null
                )
                return
            }
        }
    }

    // Falls back to the default interval, and stores it, when the saved one is not among the choices
    fun getIntervalLabel(): String? {
        // choices and interval_times are read as parallel arrays: the label for a stored value is
        // the choice at the same index. For example, if interval_times were 15, 30, 60 and the
        // stored interval were 30, the scan would stop at position 1 and return the second choice.
        val choices = context?.resources?.getStringArray(R.array.ongoing_notification_choices)
        val values = context?.resources?.getIntArray(R.array.interval_times)
        val currentValue = preferenceStorage.ongoingNotificationInterval

        var position = 0
        values?.forEach {
            if (it == currentValue) {
                return choices?.get(position)
            }
            position++
        }

        // Reached only when no entry in interval_times matches the stored interval. Writing the
        // default back means later calls find a stored value equal to that default.
        val defaultValue = context?.resources?.getInteger(R.integer.default_ongoing_refresh)

        if (defaultValue != null) {
            preferenceStorage.ongoingNotificationInterval = defaultValue
        }

        // The fallback label comes from a string resource, not from the choices array.
        return getString(R.string.default_ongoing_refresh)
    }

}
