package com.cylara.news

/**
 * Persisted app state. var members are written by callers; val members change only through this
 * interface's methods or through code not declared here.
 */
interface PreferenceStorage : PreferenceFacade {
    var userId: String?
    var ageBucket: String?
    var userPrivacyPreference: String?
    var savedLaunchVersion: String?
    var currentAppVersion: String?
    var savedAppVersion: String?
    var airShipId: String?
    var appsFlyerId: String?
    var advertisingId: String?
    val nielsenAppId: String?
    val nielsenSfCode: String?
    val lockDateRecorded: String?
    val versionName: String

    var isLocalAutoDiscoveryCompleted: Boolean
    var isMeetsRequirement: Boolean
    var isLocalSharingOn: Boolean
    var isNotifSettingsOn: Boolean
    var forcePrompt: Boolean
    val isMovedToBackground: Boolean
    val isReviewFlowEnabled: Boolean
    val isPushSettingsTileClicked: Boolean
    val isPermissionsTileClicked: Boolean
    val isDataCollectionOn: Boolean
    val isDeveloperToolsEnabled: Boolean
    val isNetworkMonitorEnabled: Boolean
    val isAppPerformanceEnabled: Boolean
    val isGDPRRegionSetupCompleted: Boolean
    val isCCPARegionSetupCompleted: Boolean
    val allAutoIdCardExpanded: Boolean
    val sevenDaysOnboardingNotificationCancelled: Boolean

    /**
     * Saved indices of the current feed item and top tab.
     */
    var currentFeedItemIndex: Int
    var currentTopTabPosition: Int
    var composeIntroLaunchCount: Int
    var noInternetToastCount: Int
    var lastConsecutiveSkipCount: Int
    var verificationRetryCount: Int
    var weatherPreviewMaxCount: Int

    var fcmRegistrationTimeStamp: Long
    var automatedMarketLastUpdateTime: Long
    var elevenAMPrefDismissal: Long
    var autoSnoozeCurrentStartDate: Long

    /**
     * Null means no last notification is stored; clearLastNotification resets it.
     */
    var lastNotification: List<String>?
    val selectedSports: Set<String>

    fun saveWipRestrictedVideoServiceCount(count: Int)

    /**
     * Takes a HashSet, while selectedSports is read back as a read-only Set.
     */
    fun saveSelectedSports(sports: HashSet<String>)

    /**
     * Ends the current session; which fields it resets depends on the implementing class.
     */
    fun clearSession()

    fun incrementStartCount()

    fun incrementForegroundCount()

    fun resetNoInternetToastCount()

    fun clearLastNotification()

    fun clearSelectedSports()

    fun resetWeatherPreviewCount()

    /**
     * Told the key of every stored value that changes; see SharedPreferenceStorage.registerListener.
     */
    interface PreferenceStorageListener {
        fun onSharedPreferenceChanged(key: String)
    }

    // App onboarding, version and environment.

    fun isOnboardingCompleted(): Boolean

    fun setOnboardingCompleted()

    fun setOnboardingSeen()

    /**
     * Marks the weather onboarding as done; weather screens listen for its key.
     */
    fun onboardingCompleted()

    fun isPreferenceResetRequired(): Boolean

    fun setPreferenceResetRequired(required: Boolean)

    /**
     * Stores the running app version, so versionName reads it back from now on.
     */
    fun onVersionChanged()

    fun isStage(): Boolean

    /**
     * Base URL of a local identity service to sign in against instead of the stage or production
     * one; null uses those.
     */
    fun identityBaseUrl(): String?

    fun isTestAnalytics(): Boolean

    fun isLaunchDarklyTest(): Boolean

    fun apiSubDomain(): String?

    fun isInAppMessagingEnabled(): Boolean

    // Config refresh and app lifecycle times, in epoch milliseconds.

    fun setLastFetchTime(time: Long)

    /**
     * The time setLastFetchTime stored; 0 before the first fetch.
     */
    fun lastConfigUpdateTime(): Long

    fun setAppStopTime(time: Long)

    // Analytics visits.

    var experienceCloudId: String?

    /**
     * The visitor id sent with analytics; the same value as experienceCloudId.
     */
    fun getVisitorId(): String?

    /**
     * True once incrementVisitCount has run on an earlier launch.
     */
    fun isReturningVisitor(): Boolean

    fun incrementVisitCount()

    val lastVisitTime: Long

    fun saveLastVisitTime(time: Long)

    fun getHomePage(): String?

    /**
     * The time the app last went to the background, as setAppStopTime stored it.
     */
    val lastSessionTime: Long

    /**
     * Month name of the last counted visit, as setSessionDate stored it.
     */
    val lastSessionDate: String?

    fun setSessionDate(date: String)

    /**
     * Visits counted in the month of lastSessionDate.
     */
    val visitCount: Int

    fun saveVisitCount(count: Int)

    // Privacy and consent.

    fun countryCode(): String?

    fun getCountryCode(): String?

    fun setPrivacyOptOut(optOut: Boolean)

    fun setUsPrivacyString(value: String)

    /**
     * The IAB GPP string a consent platform stored; gppConsent reads the same value.
     */
    fun gppString(): String?

    val gppConsent: String?

    /**
     * The IAB GPP section ids a consent platform stored.
     */
    fun gppSectionIds(): String?

    /**
     * True when video ads use the development ad server.
     */
    fun isDevAdServer(): Boolean

    // Push and alerts.

    /**
     * fcmToken, fcmToken() and saveFcmToken share one stored token.
     */
    var fcmToken: String?

    fun fcmToken(): String?

    fun saveFcmToken(token: String)

    fun uniqueDeviceId(): String?

    val isAlertsEnabled: Boolean

    var lastAlertsCheck: Long

    fun setLastAlertsPageVisitTime(time: Long)

    fun setNotificationToggle(value: Int)

    // In-app messages: the id of the last dismissed message of each kind, 0 for none.

    var lastBreakingId: Int
    var lastExclusiveId: Int
    var lastTopNewsId: Int

    fun dismissBreakingMessage(id: Int)

    fun dismissBroadcastMessage(id: Int)

    fun dismissAlertMessage(id: Int)

    // Ongoing weather notification.

    var isOngoingNotificationEnabled: Boolean

    /**
     * Refresh interval in minutes; setIntervalTime writes the same value.
     */
    var ongoingNotificationInterval: Int

    fun setIntervalTime(minutes: Int)

    // Articles and video.

    fun getTextSize(): Int

    fun setTextSize(size: Int)

    /**
     * -1 when the user never chose, else 1 for on and 0 for off; isVideoAutoPlayEnabled writes it.
     */
    fun autoPlayPreference(): Int

    var isVideoAutoPlayEnabled: Boolean

    // Weather.

    var isFahrenheit: Boolean

    val isHourlyFeatureEnabled: Boolean

    val hourlyGraphTypeName: String?

    fun hasWeatherModules(): Boolean

    /**
     * Stores the module order; null clears it.
     */
    fun setWeatherModules(modules: List<String>?)

    fun saveReorderedModules(modules: List<String>)

    /**
     * Records that the user changed the weather layout.
     */
    fun saveChanges()

    fun setRadarLayer(layer: String)

    fun setMapType(id: String)

    fun setRadarAutoPlay(autoPlay: Boolean)

    fun getRadarOverlays(): Set<String>?

    fun setRadarOverlays(overlays: Set<String>)

    /**
     * Read back what setWeatherModules, setRadarLayer, setMapType and setRadarAutoPlay stored.
     */
    fun getWeatherDefaultLayout(): List<String>?

    fun getSelectedLayer(): String?

    fun getMapType(): String?

    fun getAutoPlayRadar(): Boolean
}
