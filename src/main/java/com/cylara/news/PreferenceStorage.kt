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
}
