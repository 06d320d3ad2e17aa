package com.cylara.news.viewmodel

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.data.WeatherWrapper
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Author
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.forecast.WeatherModule
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.cylara.news.weather.navigation.WeatherSettingsDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * State of the weather tab: the forecast of the selected location (from WeatherRepository), the
 * module order, the refresh bookkeeping used on resume, and the navigation events the weather
 * NavHost follows.
 */
@HiltViewModel
class ComposeWeatherViewModel @Inject constructor(
    val weatherRepository: WeatherRepository,
    @JvmField val configUtils: ConfigUtils,
    val preferenceStorage: PreferenceStorage,
    val analytics: AnalyticsManager,
    val articleMapper: IArticleMapper
) : ViewModel() {

    /**
     * The same storage, under the name the preference listener reads it by.
     */
    @JvmField
    val preferences: PreferenceStorage = preferenceStorage

    /**
     * Posted when onboarding changes.
     */
    @JvmField val onboardingUpdated = MutableLiveData<Boolean>()

    /**
     * Starts from the stored default layout at construction. A later layout change arrives only
     * through a new value.
     */
    @JvmField val weatherModules = MutableLiveData<List<WeatherModule>>(
        WeatherModule.fromModuleNames(preferenceStorage.getWeatherDefaultLayout())
    )

    @JvmField val pageNameState = MutableLiveData<String>()

    /**
     * When the forecast was last asked for, and when the screen was last paused (0 until the
     * first pause); the resume handler compares both against the configured refresh interval.
     */
    @JvmField var lastRefreshTime: Long = 0L
    /**
     * Stays 0 until the first pause, which lets the resume check tell a first start from a return.
     */
    @JvmField var pausedTime: Long = 0L

    /**
     * False hides the loading shimmer and the error view, e.g. while another destination covers
     * the forecast.
     */
    val isContentVisible = mutableStateOf(true)

    /** The content's visibility as it changes; the video forecast closes its player when it is hidden. */
    val closeEvents: Flow<Boolean> = snapshotFlow { isContentVisible.value }

    /**
     * Weather of the selected location; each new location or refresh emits a new wrapper.
     */
    val weatherFlow: Flow<WeatherWrapper> = weatherRepository.currentLocationWeatherFlow
        .onEach { lastRefreshTime = System.currentTimeMillis() }

    /**
     * Mapping shares nothing. Each collector runs weatherFlow on its own, and every emission also
     * stamps lastRefreshTime.
     */
    val forecastFlow: Flow<ApiResult<WeatherForecast?>> = weatherFlow.map { it.weatherForecast }

    /**
     * The weather of the selected location as observable state for the weather home screen.
     */
    val weatherState: LiveData<WeatherWrapper> = weatherFlow.asLiveData()

    /**
     * There is no replay. A route sent with no collector is dropped, and one sent while another
     * still waits in the single buffer slot is lost.
     */
    private val navigationChannel = MutableSharedFlow<WeatherNavRoute>(extraBufferCapacity = 1)
    val navigationEvents: SharedFlow<WeatherNavRoute> = navigationChannel.asSharedFlow()

    /**
     * Kept here so the selected day survives leaving and reopening the ten-day details. Only
     * onTenDayPageSelected changes it.
     */
    var tenDayPageIndex: Int = 0
        private set

    private val preferenceChangeListener = PreferenceChangeListener(this, 0)

    // Any stored key change is handed to the shared listener, which picks the weather keys.
    private val listener = object : PreferenceStorage.PreferenceStorageListener {
        // Only the key is forwarded. The preferences argument is always null.
        override fun onSharedPreferenceChanged(key: String) {
            preferenceChangeListener.onSharedPreferenceChanged(null, key)
        }
    }

    /**
     * Registers only when the storage is a SharedPreferenceStorage. Other storages never report
     * changes here.
     */
    init {
        (preferenceStorage as? SharedPreferenceStorage)?.registerListener(listener)
    }

    fun navigate(route: WeatherNavRoute) {
        // Never suspends. A route tryEmit cannot take is dropped without notice.
        navigationChannel.tryEmit(route)
    }

    /**
     * Opens the ten-day details on the given day.
     */
    fun navigate(dayIndex: Int) {
        // The day index is passed on unchecked. The destination has to handle an index past the
        // last day.
        navigate(WeatherNavRoute.TenDay(dayIndex))
    }

    /**
     * Tracks the action (by actionName, or by label when there is none) and navigates to route.
     */
    fun navigateTo(
        route: WeatherNavRoute,
        module: ActionModule,
        actionName: WeatherActionName? = null,
        label: String? = null
    ) {
        // actionName wins, and label is then ignored. With neither, the action is tracked with an
        // empty label.
        if (actionName != null) {
            analytics.trackWeatherClick(module, actionName)
        } else {
            analytics.trackModuleAction(module, label.orEmpty())
        }
        navigate(route)
    }

    /** Opens the custom tabs of the meet-the-team card's authors. */
    val customTabServiceController = CustomTabServiceController()

    /**
     * A tap on an author of the meet-the-team card opens the author's page in a custom tab. Nothing
     * opens without an activity or an author link.
     */
    fun onAuthorClicked(
        activity: Activity?,
        author: Author,
        teamId: Int?,
        contentType: String?,
        customTabServiceController: CustomTabServiceController
    ) {
        val url = author.url
        // Returns quietly, with nothing tracked and no error shown.
        if (activity == null || url.isNullOrEmpty()) return
        // Opens through the controller passed in, not through this view model's own
        // customTabServiceController.
        CustomTabServiceController.openCustomTab(
            customTabServiceController,
            activity,
            CustomTabsIntent.Builder().build(),
            Uri.parse(url)
        )
    }

    fun seeMore() {
        // Always opens the ten-day details on the first day.
        navigateTo(WeatherNavRoute.TenDay(0), ActionModule.SEE_MORE, WeatherActionName.SEE_MORE_FULL_FORECAST)
    }

    fun onSettingsClick() {
        navigateTo(WeatherNavRoute.Settings(null), ActionModule.SETTINGS, WeatherActionName.CLICK)
    }

    fun navigateToSettings(detail: WeatherSettingsDetail? = null) {
        navigate(WeatherNavRoute.Settings(detail))
    }

    fun onTabSelected(tab: String) {
        analytics.trackModuleAction(ActionModule.WEATHER_CLICK, tab)
    }

    fun onTenDayPageSelected(index: Int) {
        tenDayPageIndex = index
    }

    /**
     * A tablet gets "weather - tablet", a phone "weather".
     */
    fun getPageName(isTablet: Boolean): String =
        if (isTablet) "weather - tablet" else "weather"

    /**
     * forceRefresh reloads the selected location from the database; otherwise the current
     * weather flow is asked again.
     */
    fun refresh(forceRefresh: Boolean) {
        // Stamped before the repository answers, so the resume check counts a refresh that later
        // fails as recent.
        lastRefreshTime = System.currentTimeMillis()
        // The repository call runs on the IO dispatcher and is cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            weatherRepository.refresh(forceRefresh)
        }
    }

    /**
     * The ten-day rows are part of the same forecast, so the selected location is loaded again
     * only when the given state holds no loaded forecast.
     */
    fun fetch10DayForecast(state: WeatherWrapper?) {
        // A null state, a loading state or an error all force a reload from the database.
        if (state?.weatherForecast !is ApiResult.Success) {
            refresh(true)
        }
    }

    override fun onCleared() {
        (preferenceStorage as? SharedPreferenceStorage)?.unregisterListener(listener)
        // The same listener object was registered in init, so it can be found and removed here.
        super.onCleared()
    }
}
