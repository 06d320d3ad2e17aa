/*
 * Backs each PreferenceStorage value with a key in one of two SharedPreferences files, both opened
 * lazily. Most values are properties delegated to the five small delegates at the end. Each
 * delegate reads with a default on every access and writes through an asynchronous edit; the other
 * members call the file directly. Lists are packed into one comma-joined string, and sets are
 * copied when written. Listeners are wrapped, and the wrappers are kept in a map so a listener can
 * be replaced or removed. The environment switches are fixed to their release answers here and
 * overridden by the development subclass.
 */
package com.cylara.news.core

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.cylara.news.PreferenceStorage
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * PreferenceStorage over the app's SharedPreferences file, named by the app_name string, which the
 * debug settings screen writes too. The IAB consent values are read from the default preferences,
 * where consent platforms store them.
 */
open class SharedPreferenceStorage @Inject constructor(
    @ApplicationContext context: Context
) : PreferenceStorage {

    /**
     * The application context is kept, so holding the storage does not hold an activity.
     */
    private val appContext = context.applicationContext

    /**
     * Opened on first use, so constructing the storage does not touch the disk.
     */
    protected val prefs: Lazy<SharedPreferences> = lazy {
        // The file is named by the app_name string, so every reader of that name shares these
        // keys.
        appContext.getSharedPreferences(appContext.getString(R.string.app_name), Context.MODE_PRIVATE)
    }

    /**
     * A separate file from prefs. Only the US privacy and GPP members below use it.
     */
    private val consentPrefs: Lazy<SharedPreferences> = lazy {
        PreferenceManager.getDefaultSharedPreferences(appContext)
    }

    // SharedPreferences keeps its listeners weakly, so the wrappers are held here until removed.
    private val listeners =
        mutableMapOf<PreferenceStorage.PreferenceStorageListener, SharedPreferences.OnSharedPreferenceChangeListener>()

    /**
     * Registering the same listener twice swaps its wrapper, so each key change reaches that
     * listener only once.
     */
    fun registerListener(listener: PreferenceStorage.PreferenceStorageListener) {
        val wrapper = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            // A null key means the file was cleared; there is no single key to report.
            if (key != null) listener.onSharedPreferenceChanged(key)
        }
        // put returns the wrapper it replaced, if there was one, and that wrapper is taken off the
        // file before the new one is added.
        listeners.put(listener, wrapper)?.let { prefs.value.unregisterOnSharedPreferenceChangeListener(it) }
        prefs.value.registerOnSharedPreferenceChangeListener(wrapper)
    }

    fun unregisterListener(listener: PreferenceStorage.PreferenceStorageListener) {
        // A listener that was never registered gives null here and is ignored.
        listeners.remove(listener)?.let { prefs.value.unregisterOnSharedPreferenceChangeListener(it) }
    }

    // Facade and the members kept from the earlier contract.

    override val authClientId by StringPreference(prefs, "auth_client_id", "")
    /**
     * String values read "" when the key is absent.
     */
    override val authPartnerId by StringPreference(prefs, "auth_partner_id", "")

    /**
     * Nullable strings read null when absent. Writing null removes the key.
     */
    override var userId by NullableStringPreference(prefs, "user_id")
    override var ageBucket by NullableStringPreference(prefs, "age_bucket")
    override var userPrivacyPreference by NullableStringPreference(prefs, "user_privacy_preference")
    override var savedLaunchVersion by NullableStringPreference(prefs, "saved_launch_version")
    override var currentAppVersion by NullableStringPreference(prefs, "current_app_version")
    override var savedAppVersion by NullableStringPreference(prefs, "saved_app_version")
    override var airShipId by NullableStringPreference(prefs, "air_ship_id")
    override var appsFlyerId by NullableStringPreference(prefs, "apps_flyer_id")
    override var advertisingId by NullableStringPreference(prefs, "advertising_id")
    /**
     * Declared as val, so this storage offers no setter for these keys.
     */
    override val nielsenAppId by NullableStringPreference(prefs, "nielsen_app_id")
    override val nielsenSfCode by NullableStringPreference(prefs, "nielsen_sf_code")
    override val lockDateRecorded by NullableStringPreference(prefs, "lock_date_recorded")

    /**
     * The app version stored by the last onVersionChanged; empty before the first one.
     */
    override val versionName by StringPreference(prefs, "version_name", "")

    /**
     * Booleans read false when absent unless a different default is given.
     */
    override var isLocalAutoDiscoveryCompleted by BooleanPreference(prefs, "local_auto_discovery_completed", false)
    override var isMeetsRequirement by BooleanPreference(prefs, "meets_requirement", false)
    override var isLocalSharingOn by BooleanPreference(prefs, "local_sharing_on", false)
    override var isNotifSettingsOn by BooleanPreference(prefs, "notif_settings_on", false)
    override var forcePrompt by BooleanPreference(prefs, "force_prompt", false)
    override val isMovedToBackground by BooleanPreference(prefs, "moved_to_background", false)
    override val isReviewFlowEnabled by BooleanPreference(prefs, "review_flow_enabled", false)
    override val isPushSettingsTileClicked by BooleanPreference(prefs, "push_settings_tile_clicked", false)
    override val isPermissionsTileClicked by BooleanPreference(prefs, "permissions_tile_clicked", false)
    /**
     * Defaults to true, so data collection counts as on until false is stored.
     */
    override val isDataCollectionOn by BooleanPreference(prefs, "data_collection_on", true)
    override val isDeveloperToolsEnabled by BooleanPreference(prefs, "developer_tools_enabled", false)
    override val isNetworkMonitorEnabled by BooleanPreference(prefs, "network_monitor_enabled", false)
    override val isAppPerformanceEnabled by BooleanPreference(prefs, "app_performance_enabled", false)
    override val isGDPRRegionSetupCompleted by BooleanPreference(prefs, "gdpr_region_setup_completed", false)
    override val isCCPARegionSetupCompleted by BooleanPreference(prefs, "ccpa_region_setup_completed", false)
    override val allAutoIdCardExpanded by BooleanPreference(prefs, "all_auto_id_card_expanded", false)
    override val sevenDaysOnboardingNotificationCancelled by BooleanPreference(
        prefs, "seven_days_onboarding_notification_cancelled", false
    )

    /**
     * Positions and counters read 0 when absent.
     */
    override var currentFeedItemIndex by IntPreference(prefs, "current_feed_item_index", 0)
    override var currentTopTabPosition by IntPreference(prefs, "current_top_tab_position", 0)
    override var composeIntroLaunchCount by IntPreference(prefs, "compose_intro_launch_count", 0)
    override var noInternetToastCount by IntPreference(prefs, "no_internet_toast_count", 0)
    override var lastConsecutiveSkipCount by IntPreference(prefs, "last_consecutive_skip_count", 0)
    override var verificationRetryCount by IntPreference(prefs, "verification_retry_count", 0)
    override var weatherPreviewMaxCount by IntPreference(prefs, "weather_preview_max_count", 0)
    /**
     * Private counters, changed only through the save and increment methods below.
     */
    private var wipRestrictedVideoServiceCount by IntPreference(prefs, "wip_restricted_video_service_count", 0)
    private var startCount by IntPreference(prefs, "start_count", 0)
    private var foregroundCount by IntPreference(prefs, "foreground_count", 0)

    /**
     * Read as 0L until something is stored.
     */
    override var fcmRegistrationTimeStamp by LongPreference(prefs, "fcm_registration_time_stamp", 0L)
    override var automatedMarketLastUpdateTime by LongPreference(prefs, "automated_market_last_update_time", 0L)
    override var elevenAMPrefDismissal by LongPreference(prefs, "eleven_am_pref_dismissal", 0L)
    override var autoSnoozeCurrentStartDate by LongPreference(prefs, "auto_snooze_current_start_date", 0L)

    /**
     * Kept as one comma-joined string. For example, listOf("a", "b") is stored as "a,b" and read
     * back as [a, b]. Absent reads null, and setting null removes the key.
     */
    override var lastNotification: List<String>?
        get() = prefs.value.getString(LAST_NOTIFICATION, null)?.let(::splitList)
        set(value) = prefs.value.edit { putString(LAST_NOTIFICATION, value?.let(::joinList)) }

    /**
     * Returns a copy, so callers never hold the instance the file keeps. Absent reads as an empty
     * set.
     */
    override val selectedSports: Set<String>
        get() = prefs.value.getStringSet(SELECTED_SPORTS, null)?.toSet() ?: emptySet()

    override fun saveWipRestrictedVideoServiceCount(count: Int) {
        wipRestrictedVideoServiceCount = count
    }

    override fun saveSelectedSports(sports: HashSet<String>) {
        // The caller's set is copied before it is written.
        prefs.value.edit { putStringSet(SELECTED_SPORTS, HashSet(sports)) }
    }

    /**
     * Forgets the feed position and tab of the session that ends.
     */
    override fun clearSession() {
        // All three session keys go in one edit, so later reads fall back to 0 for the index, the
        // tab and the skip count.
        prefs.value.edit {
            remove("current_feed_item_index")
            remove("current_top_tab_position")
            remove("last_consecutive_skip_count")
        }
    }

    override fun incrementStartCount() {
        // An absent count reads 0, so the first call stores 1.
        startCount += 1
    }

    override fun incrementForegroundCount() {
        foregroundCount += 1
    }

    override fun resetNoInternetToastCount() {
        noInternetToastCount = 0
    }

    override fun clearLastNotification() {
        prefs.value.edit { remove(LAST_NOTIFICATION) }
    }

    override fun clearSelectedSports() {
        prefs.value.edit { remove(SELECTED_SPORTS) }
    }

    override fun resetWeatherPreviewCount() {
        weatherPreviewMaxCount = 0
    }

    // App onboarding, version and environment.

    private var onboardingCompleted by BooleanPreference(prefs, "onboarding_completed", false)
    /**
     * These private flags are reached only through the methods below.
     */
    private var onboardingSeen by BooleanPreference(prefs, "onboarding_seen", false)
    private var weatherOnboardingCompleted by BooleanPreference(prefs, WEATHER_ONBOARDING, false)
    private var storedPreferenceResetRequired by BooleanPreference(prefs, "preference_reset_required", false)

    /**
     * Reads onboarding_completed. The development subclass adds its testing switch on top of this.
     */
    override fun isOnboardingCompleted(): Boolean = onboardingCompleted

    override fun setOnboardingCompleted() {
        onboardingCompleted = true
    }

    override fun setOnboardingSeen() {
        onboardingSeen = true
    }

    /**
     * Sets the weather onboarding flag, not onboarding_completed.
     */
    override fun onboardingCompleted() {
        weatherOnboardingCompleted = true
    }

    override fun isPreferenceResetRequired(): Boolean = storedPreferenceResetRequired

    override fun setPreferenceResetRequired(required: Boolean) {
        storedPreferenceResetRequired = required
    }

    override fun onVersionChanged() {
        // Flag 0 asks for no extra package data. A null versionName is stored as "", the same
        // value versionName reads before any call.
        val info = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        prefs.value.edit { putString("version_name", info.versionName.orEmpty()) }
    }

    /**
     * The release storage always uses the production servers; DevSharedPreferenceStorage reads
     * these switches from the debug settings.
     */
    override fun isStage(): Boolean = false

    override fun identityBaseUrl(): String? = null

    override fun isTestAnalytics(): Boolean = false

    override fun isLaunchDarklyTest(): Boolean = false

    override fun isDevAdServer(): Boolean = false

    /**
     * Read from the file in every build. Null when nothing is stored.
     */
    override fun apiSubDomain(): String? = prefs.value.getString("pref_api_sub_domain", null)

    /**
     * Defaults to true when never stored.
     */
    override fun isInAppMessagingEnabled(): Boolean =
        prefs.value.getBoolean("in_app_messaging_enabled", true)

    // Config refresh and app lifecycle.

    private var storedFetchTime by LongPreference(prefs, "last_fetch_time", 0L)

    /**
     * Shares last_fetch_time with lastConfigUpdateTime, which reads 0 until a time is stored.
     */
    override fun setLastFetchTime(time: Long) {
        storedFetchTime = time
    }

    override fun lastConfigUpdateTime(): Long = storedFetchTime

    override fun setAppStopTime(time: Long) {
        // Written under APP_STOP_TIME, which lastSessionTime reads back.
        prefs.value.edit { putLong(APP_STOP_TIME, time) }
    }

    // Analytics visits.

    override var experienceCloudId by NullableStringPreference(prefs, "experience_cloud_id")

    /**
     * The visitor id is the stored experience cloud id.
     */
    override fun getVisitorId(): String? = experienceCloudId

    private var launchVisitCount by IntPreference(prefs, "launch_visit_count", 0)

    /**
     * Uses launch_visit_count, not visit_count. The visitor counts as returning once
     * incrementVisitCount has run.
     */
    override fun isReturningVisitor(): Boolean = launchVisitCount > 0

    override fun incrementVisitCount() {
        launchVisitCount += 1
    }

    override val lastVisitTime by LongPreference(prefs, "last_visit_time", 0L)

    override fun saveLastVisitTime(time: Long) {
        prefs.value.edit { putLong("last_visit_time", time) }
    }

    override fun getHomePage(): String? = prefs.value.getString("home_page", null)

    /**
     * The time last saved by setAppStopTime, or 0L before any save.
     */
    override val lastSessionTime by LongPreference(prefs, APP_STOP_TIME, 0L)

    override val lastSessionDate by NullableStringPreference(prefs, SESSION_DATE)

    override fun setSessionDate(date: String) {
        prefs.value.edit { putString(SESSION_DATE, date) }
    }

    /**
     * Shares VISIT_COUNT with saveVisitCount. Reads 0 when absent.
     */
    override val visitCount by IntPreference(prefs, VISIT_COUNT, 0)

    override fun saveVisitCount(count: Int) {
        prefs.value.edit { putInt(VISIT_COUNT, count) }
    }

    // Privacy and consent.

    override fun countryCode(): String? = prefs.value.getString("country_code", null)

    /**
     * Same value as countryCode.
     */
    override fun getCountryCode(): String? = countryCode()

    override fun setPrivacyOptOut(optOut: Boolean) {
        prefs.value.edit { putBoolean("privacy_opt_out", optOut) }
    }

    override fun setUsPrivacyString(value: String) {
        // Written to the consent file, next to the values that consent platforms store there.
        consentPrefs.value.edit { putString(IAB_US_PRIVACY, value) }
    }

    /**
     * Null until some consent platform has stored a GPP string.
     */
    override fun gppString(): String? = consentPrefs.value.getString(IAB_GPP_STRING, null)

    override val gppConsent: String?
        get() = gppString()

    override fun gppSectionIds(): String? = consentPrefs.value.getString(IAB_GPP_SID, null)

    // Push and alerts.

    override var fcmToken by NullableStringPreference(prefs, "fcm_token")

    /**
     * The property and this function read the same fcm_token key.
     */
    override fun fcmToken(): String? = fcmToken

    override fun saveFcmToken(token: String) {
        fcmToken = token
    }

    /**
     * Made once and kept, so alert subscriptions keep the same device id across launches.
     */
    override fun uniqueDeviceId(): String? {
        // A stored id is returned as it is.
        prefs.value.getString(UNIQUE_DEVICE_ID, null)?.let { return it }
        // A new random UUID is stored with an asynchronous edit. The edit updates the in-memory
        // values at once, so a second call in this process gets the same id.
        val id = UUID.randomUUID().toString()
        prefs.value.edit { putString(UNIQUE_DEVICE_ID, id) }
        return id
    }

    /**
     * Defaults to true when never stored.
     */
    override val isAlertsEnabled by BooleanPreference(prefs, "alerts_enabled", true)

    override var lastAlertsCheck by LongPreference(prefs, "last_alerts_check", 0L)

    override fun setLastAlertsPageVisitTime(time: Long) {
        prefs.value.edit { putLong("last_alerts_page_visit_time", time) }
    }

    override fun setNotificationToggle(value: Int) {
        prefs.value.edit { putInt("notification_toggle", value) }
    }

    // In-app messages.

    override var lastBreakingId by IntPreference(prefs, "last_breaking_id", 0)
    /**
     * Each id reads 0 when absent. dismissBreakingMessage stores into lastBreakingId, while
     * broadcast and alert dismissals use keys of their own.
     */
    override var lastExclusiveId by IntPreference(prefs, "last_exclusive_id", 0)
    override var lastTopNewsId by IntPreference(prefs, "last_top_news_id", 0)

    override fun dismissBreakingMessage(id: Int) {
        lastBreakingId = id
    }

    override fun dismissBroadcastMessage(id: Int) {
        prefs.value.edit { putInt("dismissed_broadcast_id", id) }
    }

    override fun dismissAlertMessage(id: Int) {
        prefs.value.edit { putInt("dismissed_alert_id", id) }
    }

    // Ongoing weather notification.

    override var isOngoingNotificationEnabled by BooleanPreference(prefs, "ongoing_notification_enabled", false)

    /**
     * While no value is stored, each read returns the default_ongoing_refresh integer resource.
     */
    override var ongoingNotificationInterval: Int
        get() = prefs.value.getInt(
            ONGOING_NOTIFICATION_INTERVAL,
            appContext.resources.getInteger(R.integer.default_ongoing_refresh)
        )
        set(value) = prefs.value.edit { putInt(ONGOING_NOTIFICATION_INTERVAL, value) }

    /**
     * Writes the same key that ongoingNotificationInterval reads.
     */
    override fun setIntervalTime(minutes: Int) {
        ongoingNotificationInterval = minutes
    }

    // Articles and video.

    private var storedTextSize by IntPreference(prefs, "text_size", DEFAULT_TEXT_SIZE)

    /**
     * Reads DEFAULT_TEXT_SIZE until setTextSize stores a value.
     */
    override fun getTextSize(): Int = storedTextSize

    override fun setTextSize(size: Int) {
        storedTextSize = size
    }

    /**
     * Reads -1 when never set. The setter below stores 1 for on and 0 for off.
     */
    override fun autoPlayPreference(): Int = prefs.value.getInt(AUTO_PLAY, -1)

    /**
     * Only a stored 1 counts as on, so an unset preference (-1) reads false.
     */
    override var isVideoAutoPlayEnabled: Boolean
        get() = autoPlayPreference() == 1
        set(value) = prefs.value.edit { putInt(AUTO_PLAY, if (value) 1 else 0) }

    // Weather. The key names the weather view models listen for are kept as they are.

    override var isFahrenheit by BooleanPreference(prefs, "temperature_value", true)

    /**
     * Defaults to true when never stored.
     */
    override val isHourlyFeatureEnabled by BooleanPreference(prefs, "hourly_feature_enabled", true)

    override val hourlyGraphTypeName by NullableStringPreference(prefs, "hourly_graph_type")

    /**
     * An empty list saved through setWeatherModules is stored as "", which reads here as false.
     */
    override fun hasWeatherModules(): Boolean =
        !prefs.value.getString(WEATHER_LAYOUT, null).isNullOrEmpty()

    override fun setWeatherModules(modules: List<String>?) {
        // Null removes the key, and an empty list stores "".
        prefs.value.edit { putString(WEATHER_LAYOUT, modules?.let(::joinList)) }
    }

    override fun saveReorderedModules(modules: List<String>) {
        // Saves the new order under the same layout key.
        setWeatherModules(modules)
    }

    override fun saveChanges() {
        // This only ever sets the flag to true; nothing in this storage clears it.
        prefs.value.edit { putBoolean("weather_layout_changed", true) }
    }

    override fun setRadarLayer(layer: String) {
        // Same key that getSelectedLayer reads.
        prefs.value.edit { putString("SELECTED_LAYER", layer) }
    }

    override fun setMapType(id: String) {
        // Same key that getMapType reads.
        prefs.value.edit { putString("MAP_TYPE", id) }
    }

    override fun setRadarAutoPlay(autoPlay: Boolean) {
        prefs.value.edit { putBoolean("pref_auto_play_radar", autoPlay) }
    }

    /**
     * Returns a copy of the stored set, or null when none is stored.
     */
    override fun getRadarOverlays(): Set<String>? =
        prefs.value.getStringSet(SELECTED_OVERLAYS, null)?.toSet()

    override fun setRadarOverlays(overlays: Set<String>) {
        // getStringSet hands back the stored instance, so a copy is written.
        prefs.value.edit { putStringSet(SELECTED_OVERLAYS, HashSet(overlays)) }
    }

    /**
     * Absent or empty reads null. Otherwise the string is split on commas, so "a,b" gives [a, b].
     */
    override fun getWeatherDefaultLayout(): List<String>? =
        prefs.value.getString(WEATHER_LAYOUT, null)?.takeIf { it.isNotEmpty() }?.let(::splitList)

    override fun getSelectedLayer(): String? = prefs.value.getString("SELECTED_LAYER", null)

    override fun getMapType(): String? = prefs.value.getString("MAP_TYPE", null)

    /**
     * Same key as setRadarAutoPlay. Reads false until something is stored.
     */
    override fun getAutoPlayRadar(): Boolean = prefs.value.getBoolean("pref_auto_play_radar", false)

    companion object {
        private const val LAST_NOTIFICATION = "last_notification"
        private const val SELECTED_SPORTS = "selected_sports"
        private const val WEATHER_ONBOARDING = "pref_weather_onboarding"
        private const val APP_STOP_TIME = "app_stop_time"
        private const val SESSION_DATE = "session_date"
        private const val VISIT_COUNT = "visit_count"
        private const val UNIQUE_DEVICE_ID = "unique_device_id"
        private const val ONGOING_NOTIFICATION_INTERVAL = "ongoing_notification_interval"
        private const val AUTO_PLAY = "video_auto_play"
        private const val WEATHER_LAYOUT = "pref_weather_default_layout"
        private const val SELECTED_OVERLAYS = "SELECTED_OVERLAYS"
        private const val DEFAULT_TEXT_SIZE = 100

        // IAB keys, stored by consent platforms in the default preferences.
        private const val IAB_GPP_STRING = "IABGPP_HDR_GppString"
        private const val IAB_GPP_SID = "IABGPP_GppSID"
        private const val IAB_US_PRIVACY = "IABUSPrivacy_String"

        // Lists are kept as one string, in order; entries must not contain the separator.
        private const val SEPARATOR = ","

        // An entry that holds a comma comes back as two entries on read.
        private fun joinList(list: List<String>): String = list.joinToString(SEPARATOR)

        // Empty text gives an empty list, where split would give a single "" entry.
        private fun splitList(text: String): List<String> =
            if (text.isEmpty()) emptyList() else text.split(SEPARATOR)
    }
}

/**
 * Reads the file on every access, so a value written elsewhere in the file is seen at once. Writes
 * go through an asynchronous edit.
 */
private class BooleanPreference(
    private val prefs: Lazy<SharedPreferences>,
    private val key: String,
    private val default: Boolean
) : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        prefs.value.getBoolean(key, default)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        prefs.value.edit { putBoolean(key, value) }
    }
}

/**
 * Same read-on-access and asynchronous-write pattern as BooleanPreference, for Int values.
 */
private class IntPreference(
    private val prefs: Lazy<SharedPreferences>,
    private val key: String,
    private val default: Int
) : ReadWriteProperty<Any, Int> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Int = prefs.value.getInt(key, default)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        prefs.value.edit { putInt(key, value) }
    }
}

/**
 * Same pattern again, for Long values.
 */
private class LongPreference(
    private val prefs: Lazy<SharedPreferences>,
    private val key: String,
    private val default: Long
) : ReadWriteProperty<Any, Long> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Long = prefs.value.getLong(key, default)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        prefs.value.edit { putLong(key, value) }
    }
}

private class StringPreference(
    private val prefs: Lazy<SharedPreferences>,
    private val key: String,
    private val default: String
) : ReadWriteProperty<Any, String> {
    /**
     * The elvis handles getString's nullable return type, so a read here is never null.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        prefs.value.getString(key, default) ?: default

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        prefs.value.edit { putString(key, value) }
    }
}

private class NullableStringPreference(
    private val prefs: Lazy<SharedPreferences>,
    private val key: String
) : ReadWriteProperty<Any, String?> {
    /**
     * Null when the key is absent.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): String? = prefs.value.getString(key, null)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Writing null removes the key.
        prefs.value.edit { putString(key, value) }
    }
}
