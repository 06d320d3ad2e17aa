package com.cylara.news.config

import com.cylara.news.network.model.TeamPicker
import com.cylara.news.network.model.config.Advertising
import com.cylara.news.network.model.config.Config
import com.cylara.news.network.model.config.Configurations
import com.cylara.news.network.model.config.TabBarItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Answers questions about the current config. The config stored in [dataStore] is collected into
 * a state flow for the life of the app, so every save reaches the readers here; until the store
 * has answered, the config is empty and [isConfigAvailable] is false.
 *
 * Several members answer the same thing under the names their callers use.
 */
class ConfigUtils(
    private val dataStore: IConfigDataStore,
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {
    /**
     * current serves the synchronous reads in getConfig; configurationsState feeds the observers
     * of configurations.
     */
    private val current = MutableStateFlow<Config?>(null)
    private val configurationsState = MutableStateFlow<Configurations?>(null)

    /**
     * The configurations of the current config; null while none is held.
     */
    val configurations: StateFlow<Configurations?> = configurationsState
    val configFlow: StateFlow<Configurations?> get() = configurations

    init {
        // Collects for as long as scope lives; with the default SupervisorJob, a failure here
        // cancels no other work in that scope.
        scope.launch {
            dataStore.config.collect { config ->
                current.value = config
                // A null config clears both values, and isConfigAvailable turns false again.
                configurationsState.value = config?.configurations
            }
        }
    }

    /**
     * A config counts as available only when it carries its configurations.
     */
    fun isConfigAvailable(): Boolean = current.value?.configurations != null
    /**
     * These three names all mean isConfigAvailable.
     */
    fun isConfigLoaded(): Boolean = isConfigAvailable()
    fun isConfigInitialized(): Boolean = isConfigAvailable()
    fun hasConfigurations(): Boolean = isConfigAvailable()

    /**
     * The current config; an empty one (every section null) while none is stored, so callers can
     * chain on it without a null check. While the collector holds none yet, the store is read
     * directly: a config just saved (the first fetch) is seen by the screens its listeners open.
     */
    fun getConfig(): Config = current.value ?: runBlocking { dataStore.config.first() } ?: Config()
    fun getConfigs(): Config = getConfig()
    fun getConfigWrapper(): Config = getConfig()
    fun configState(): Config = getConfig()
    fun getConfigResponse(): Config = getConfig()
    fun getRemoteConfig(): Config = getConfig()
    fun getConfigProvider(): Config = getConfig()
    fun getConfigManager(): Config = getConfig()
    fun configSource(): Config = getConfig()
    /**
     * A property and a function may share the name configSource in Kotlin; both read getConfig.
     */
    val configSource: Config get() = getConfig()
    val appConfig: Config get() = getConfig()

    /**
     * The tab bar is on when the config lists at least one tab.
     */
    fun isTabBarEnabled(): Boolean = tabBarItems().isNotEmpty()

    /**
     * A missing navigation or tab bar gives an empty list, which also turns the tab bar off.
     */
    fun tabBarItems(): List<TabBarItem> =
        getConfig().configurations?.navigation?.tabBar.orEmpty()
    fun getTabBarItems(): List<TabBarItem> = tabBarItems()

    /**
     * Builds the forecast URL for a place from weather.dataEndpoint: each "%@" of the template is
     * replaced in turn by the latitude, then the longitude (the same placeholder the alert-detail
     * template uses). For example "https://host/forecast/%@/%@" gives
     * "https://host/forecast/40.7128/-74.006". Gives "" when the config has no data endpoint.
     */
    fun getWeatherForecastUrl(latitude: Double, longitude: Double): String {
        val template = getConfig().configurations?.weather?.dataEndpoint ?: return ""
        // Kotlin's replaceFirst with a String matches it literally, not as a regex. A template
        // with a single "%@" gets only the latitude; any further "%@" stays in the URL.
        return template
            .replaceFirst(PLACEHOLDER, latitude.toPlainString())
            .replaceFirst(PLACEHOLDER, longitude.toPlainString())
    }

    /**
     * The key under which a place's weather is kept is its forecast URL.
     */
    fun toLocationKey(latitude: Double, longitude: Double): String =
        getWeatherForecastUrl(latitude, longitude)

    /**
     * Whether the roadblock can be closed by the user (featureFlags.dismissibleRoadblock).
     */
    fun isDismissible(): Boolean = getConfig().featureFlags?.dismissibleRoadblock?.android == true

    /**
     * True when the roadblock does not hold the user: its flag is off, or it is dismissible.
     */
    fun isRoadblockDismissed(): Boolean {
        // A missing flag counts as off.
        val roadblock = getConfig().featureFlags?.roadblock?.android == true
        // Flag off gives true; flag on and dismissible gives true; flag on and not dismissible
        // gives false.
        return !roadblock || isDismissible()
    }

    /**
     * Time between two config fetches in milliseconds, from cache.config (seconds); 30 minutes
     * when the config gives none.
     */
    fun configRefreshInterval(): Long =
        TimeUnit.SECONDS.toMillis(getConfig().configurations?.cache?.config ?: DEFAULT_CONFIG_REFRESH_SECONDS)

    /**
     * Time between two weather refreshes in seconds, from cache.refresh; 5 minutes when the config
     * gives none.
     */
    fun getRefreshInterval(): Long =
        getConfig().configurations?.cache?.refresh?.toLong() ?: DEFAULT_REFRESH_SECONDS

    fun getAdvertising(): Advertising? = getConfig().configurations?.advertising

    /**
     * Videos that play by themselves start muted, so both follow the videoAutoPlay flag.
     */
    fun isAutoPlayEnabled(): Boolean = getConfig().featureFlags?.videoAutoPlay?.android == true
    /**
     * Same answer as isAutoPlayEnabled.
     */
    fun isMutedDefault(): Boolean = isAutoPlayEnabled()

    /**
     * Whether player controls are registered as friendly obstructions for the open measurement
     * extension (featureFlags.enableOpenMeasureSDKExtension).
     */
    fun shouldAddObstructions(): Boolean =
        getConfig().featureFlags?.enableOpenMeasureSDKExtension?.android == true

    /**
     * The station's brand, its Adobe call sign; "" when the config has none. It also names the
     * channel for media analytics and the station for streaming measurement.
     */
    fun getBrand(): String = getConfig().configurations?.adobe?.callSign.orEmpty()
    fun channelName(): String = getBrand()
    fun getState(): String = getBrand()

    /**
     * "" when the config has no name.
     */
    fun getAppName(): String = getConfig().configurations?.comscoreApplicationName.orEmpty()

    /**
     * The station logo for a theme ("dark" or "light"): assets.stationLogo is a format pattern
     * taking the lowercased brand, then the theme, as the weather logo does. "" without a pattern.
     */
    fun getBrandLogoUrl(theme: String): String {
        val pattern = getConfig().configurations?.assets?.stationLogo ?: return ""
        return String.format(pattern, getBrand().lowercase(), theme)
    }
    fun resolveImageUrl(theme: String): String = getBrandLogoUrl(theme)

    /**
     * A single listed team turns teams on; a null or empty list means off.
     */
    fun isTeamsEnabled(): Boolean = !getConfig().configurations?.teams.isNullOrEmpty()

    /**
     * Teams offered by the team picker (navigation.teamPicker); empty when there are none.
     */
    fun getTeamPickerTeams(): ArrayList<TeamPicker> =
        getConfig().configurations?.navigation?.teamPicker ?: ArrayList()

    /**
     * Modules placed ahead of the top news feed: the team picker, when the config offers teams.
     */
    fun leadingModules(): ArrayList<TeamPicker> = getTeamPickerTeams()

    /**
     * BigDecimal.valueOf starts from the shortest decimal form of the double, so 40.7128 stays
     * 40.7128; stripTrailingZeros turns 40.0 into "40", and toPlainString writes 1.0E-5 as
     * "0.00001", never in exponent form.
     */
    private fun Double.toPlainString(): String =
        BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()

    private companion object {
        const val PLACEHOLDER = "%@"
        // 30 * 60 = 1800 seconds, which configRefreshInterval turns into 1800000 ms.
        const val DEFAULT_CONFIG_REFRESH_SECONDS = 30 * 60L
        // 5 * 60 = 300 seconds, returned as seconds, not milliseconds.
        const val DEFAULT_REFRESH_SECONDS = 5 * 60L
    }
}
