package com.cylara.news.ui

import androidx.compose.animation.AnimationModifierKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import com.cylara.news.PreferenceStorage
import com.cylara.news.core.Throttler
import com.cylara.news.news.section.MultiCaseFunction1
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.compose.trackPosition
import com.cylara.news.ui.forecast.ForecastUiModel
import com.cylara.news.ui.forecast.HourlyForecast
import com.cylara.news.ui.forecast.MapGallery
import com.cylara.news.ui.forecast.RadarSnapshot
import com.cylara.news.ui.forecast.VideoForecastWithChanged
import com.cylara.news.ui.forecast.WeatherAd
import com.cylara.news.ui.forecast.WeatherAlerts
import com.cylara.news.ui.forecast.WeatherModule
import com.cylara.news.ui.forecast.meetTheTeamCard
import com.cylara.news.ui.forecast.showBreakingNews
import com.cylara.news.ui.forecast.showCurrentConditions
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.ui.weather.WeatherHome
import com.cylara.news.ui.weather.tenday.TenDayForecastSection
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.navigation.WeatherTab
import helpers.ComposeHelpers

/**
 * Mode 0 renders the weather home destination; mode 1 renders the forecast module list. The last
 * three fields hold different types per mode and are cast inside invoke.
 */
class WeatherTabContent private constructor(
    val mode: Int,
    val weatherViewModel: ComposeWeatherViewModel,
    val hourlyViewModel: HourlyViewModel,
    val locationViewModel: LocationViewModel,
    val mapViewModel: MapViewModel,
    val settingsOrForecast: Any?,
    val fragmentOrModules: Any?,
    val throttlerOrFragment: Any?
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Forecast list form: settingsOrForecast holds the forecast, fragmentOrModules the module
     * state, throttlerOrFragment the fragment.
     */
    constructor(
        forecast: ForecastUiModel,
        weatherViewModel: ComposeWeatherViewModel,
        modules: MutableState<*>,
        hourlyViewModel: HourlyViewModel,
        fragment: Fragment,
        locationViewModel: LocationViewModel,
        mapViewModel: MapViewModel
    ) : this(1, weatherViewModel, hourlyViewModel, locationViewModel, mapViewModel, forecast, modules, fragment)

    /**
     * Destination form: settingsOrForecast holds settings, fragmentOrModules the landing fragment,
     * throttlerOrFragment the throttler.
     */
    constructor(
        weatherViewModel: ComposeWeatherViewModel,
        locationViewModel: LocationViewModel,
        hourlyViewModel: HourlyViewModel,
        mapViewModel: MapViewModel,
        settingsViewModel: SettingsViewModel,
        fragment: PluginLandingFragment,
        throttler: Throttler
    ) : this(0, weatherViewModel, hourlyViewModel, locationViewModel, mapViewModel, settingsViewModel, fragment, throttler)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        receiver: Any?,
        argument: Any?,
        `$composer`: Any?,
        `$changed`: Any?
    ) {
        when (mode) {
            0 -> {
                val backStackEntry = argument as NavBackStackEntry
                val composer = `$composer` as Composer
                val preferenceStorage: PreferenceStorage = weatherViewModel.preferenceStorage
                // The default module layout from configuration is stored only when none is saved
                // yet, so a user's saved order is never overwritten; a missing default layout
                // stores null.
                if (!preferenceStorage.hasWeatherModules()) {
                    val configurations = weatherViewModel.configRepository.state().configurations()
                    preferenceStorage.setWeatherModules(configurations?.weather?.defaultLayout?.modules)
                }

                val fragment = fragmentOrModules as PluginLandingFragment
                val tabBarItem = fragment.tabBarItem

                // Without a "filter" argument the destination falls back to the forecast tab.
                val destinationClass = backStackEntry.h.a()?.getString("filter") ?: WeatherTab.FORECAST.value
                val alertId = fragment.alertIdState.value

                // The clear-alert callback is rebuilt only when the fragment instance changes, so
                // WeatherHome sees a stable lambda otherwise.
                val fragmentChanged = composer.y(fragment)
                var clearAlert = composer.w()
                val empty = Composer.Companion.a
                if (fragmentChanged || clearAlert === empty) {
                    clearAlert = PluginLandingCallback(fragment, 1)
                    composer.p(clearAlert)
                }
                val onClearFocus = clearAlert as Function0<Unit>
                val throttler = throttlerOrFragment as Throttler
                // Both inputs are checked with a non-short-circuit or, so each slot comparison is
                // recorded every time.
                val positionChanged = composer.y(throttler) or composer.y(fragment)
                var positionHandler = composer.w()
                if (positionChanged || positionHandler === empty) {
                    positionHandler = MultiCaseFunction1(7, throttler, fragment)
                    composer.p(positionHandler)
                }
                val onPosition = positionHandler as Function1<Any?, Unit>

                WeatherHome(
                    weatherViewModel,
                    locationViewModel,
                    hourlyViewModel,
                    mapViewModel,
                    settingsOrForecast as SettingsViewModel,
                    tabBarItem,
                    fragment,
                    destinationClass,
                    alertId,
                    onClearFocus,
                    onPosition,
                    composer,
                    0
                )
            }
            else -> {
                // Receives a map from module name to tracked view, filled by trackPosition for
                // each module.
                val viewTree = argument as HashMap<String, Any>
                val composer = `$composer` as Composer
                val spacing = Arrangement.g(16f)
                // Current conditions are always tracked at position 1.
                val conditionsModifier = trackPosition(
                    AnimationModifierKt.a(),
                    WeatherModule.CURRENT_CONDITIONS.moduleName,
                    1,
                    viewTree
                )
                val topPadding = PrimitiveResources_androidKt.a(
                    composer,
                    com.veldato.nbcots.nbcwashington.android.R.dimen.weather_tab_horizontal_padding
                )
                // Trailing 0 bottom padding and mask 8 leave the bottom to its default while
                // start, top and end use the horizontal padding dimension.
                val columnModifier = PaddingKt.j(
                    conditionsModifier,
                    PrimitiveResources_androidKt.a(
                        composer,
                        com.veldato.nbcots.nbcwashington.android.R.dimen.weather_tab_horizontal_padding
                    ),
                    topPadding,
                    PrimitiveResources_androidKt.a(
                        composer,
                        com.veldato.nbcots.nbcwashington.android.R.dimen.weather_tab_horizontal_padding
                    ),
                    0.0f,
                    8
                )

                // Column node holding the current conditions block
                val columnPolicy = ColumnKt.a(spacing, Alignment.Companion.m, composer, 6)
                val columnKeyHash = composer.G()
                val columnLocals = composer.n()
                val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                val columnConstructor = ComposeUiNode.Companion.b
                // A node may only be emitted under a UI applier; otherwise composition fails here.
                if (composer.i() == null) {
                    ComposablesKt.a()
                    throw NullPointerException()
                }
                composer.B()
                // While inserting, a new node is created; when recomposing, the existing node is
                // reused.
                if (composer.e()) {
                    composer.C(columnConstructor)
                } else {
                    composer.o()
                }
                Updater.b(composer, columnPolicy, ComposeUiNode.Companion.g)
                Updater.b(composer, columnLocals, ComposeUiNode.Companion.f)
                val columnSetKeyHash = ComposeUiNode.Companion.j
                // The key hash is written on insert or when the stored hash differs, keeping saved
                // state tied to this position.
                if (composer.e() || composer.w() != columnKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                }
                Updater.b(composer, columnMaterialized, ComposeUiNode.Companion.d)
                val forecast = settingsOrForecast as ForecastUiModel
                showCurrentConditions(forecast, weatherViewModel, composer, 0)
                showBreakingNews(forecast, composer, 0)
                WeatherAlerts(forecast, weatherViewModel, composer, 0)
                // The banner ad always sits right after current conditions, breaking news and
                // alerts; 384 and 9 are its changed and default masks.
                WeatherAd(null, forecast, WeatherAdType.BANNER_AD, false, composer, 384, 9)
                composer.q()

                // A null module list emits an empty group so the slot table keeps the same shape
                // as the non-null branch.
                val modules = (fragmentOrModules as MutableState<*>).value as List<*>?
                if (modules == null) {
                    composer.L(-105702235)
                    composer.F()
                } else {
                    composer.L(-105702234)
                    modules.forEachIndexed { index, item ->
                        val module = item as WeatherModule
                        // Positions start at 4 because slots 1 to 3 are taken by the fixed header
                        // content; for example the first module gets position 4, the third 6.
                        val position = index + 4
                        val base = Modifier.Companion.a
                        val boxModifier = PaddingKt.h(
                            base,
                            PrimitiveResources_androidKt.a(
                                composer,
                                com.veldato.nbcots.nbcwashington.android.R.dimen.weather_tab_horizontal_padding
                            ),
                            0.0f,
                            2
                        )

                        // Box node wrapping each configured module
                        val boxPolicy = BoxKt.e(Alignment.Companion.a, false)
                        val boxKeyHash = composer.G()
                        val boxLocals = composer.n()
                        val boxMaterialized = ComposedModifierKt.c(composer, boxModifier)
                        val boxConstructor = ComposeUiNode.Companion.b
                        if (composer.i() == null) {
                            ComposablesKt.a()
                            throw NullPointerException()
                        }
                        composer.B()
                        if (composer.e()) {
                            composer.C(boxConstructor)
                        } else {
                            composer.o()
                        }
                        Updater.b(composer, boxPolicy, ComposeUiNode.Companion.g)
                        Updater.b(composer, boxLocals, ComposeUiNode.Companion.f)
                        val boxSetKeyHash = ComposeUiNode.Companion.j
                        if (composer.e() || composer.w() != boxKeyHash) {
                            ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, boxSetKeyHash)
                        }
                        Updater.b(composer, boxMaterialized, ComposeUiNode.Companion.d)
                        // Each branch opens its own keyed group and closes it, so switching a
                        // module's type does not reuse another type's state.
                        when (module) {
                            WeatherModule.HOURLY_FORECAST -> {
                                composer.L(866679579)
                                HourlyForecast(
                                    trackPosition(base, module.moduleName, position, viewTree),
                                    forecast,
                                    hourlyViewModel,
                                    composer,
                                    0
                                )
                                composer.F()
                            }
                            WeatherModule.VIDEO_FORECAST -> {
                                composer.L(1097733507)
                                val video = forecast.video
                                // With no video, an empty group is still opened so both paths
                                // close two groups.
                                if (video != null) {
                                    composer.L(1097860638)
                                    VideoForecastWithChanged(
                                        0,
                                        composer,
                                        trackPosition(base, module.moduleName, position, viewTree),
                                        throttlerOrFragment as Fragment,
                                        video,
                                        weatherViewModel
                                    )
                                } else {
                                    composer.L(1083835618)
                                }
                                composer.F()
                                composer.F()
                            }
                            WeatherModule.INTERACTIVE_RADAR -> {
                                composer.L(866718742)
                                RadarSnapshot(
                                    trackPosition(base, module.moduleName, position, viewTree),
                                    locationViewModel,
                                    mapViewModel,
                                    composer,
                                    0
                                )
                                composer.F()
                            }
                            WeatherModule.TEN_DAY_FORECAST -> {
                                composer.L(866732425)
                                TenDayForecastSection(
                                    trackPosition(base, module.moduleName, position, viewTree),
                                    weatherViewModel,
                                    composer,
                                    0
                                )
                                composer.F()
                            }
                            WeatherModule.MEET_THE_TEAM -> {
                                composer.L(1099260939)
                                val members = forecast.meetTheTeam?.members
                                // The team card is shown only when at least one member exists; a
                                // null or empty list gives an empty group.
                                if (!members.isNullOrEmpty()) {
                                    composer.L(1099365161)
                                    val teamModifier = trackPosition(base, module.moduleName, position, viewTree)
                                    meetTheTeamCard(
                                        teamModifier,
                                        weatherViewModel,
                                        forecast.meetTheTeam,
                                        weatherViewModel.customTabServiceController,
                                        composer,
                                        4096
                                    )
                                } else {
                                    composer.L(1083835618)
                                }
                                composer.F()
                                composer.F()
                            }
                            WeatherModule.GALLERY -> {
                                composer.L(866767355)
                                MapGallery(
                                    trackPosition(base, module.moduleName, position, viewTree),
                                    forecast,
                                    weatherViewModel,
                                    composer,
                                    0
                                )
                                composer.F()
                            }
                            else -> {
                                composer.L(866777092)
                                composer.F()
                            }
                        }
                        composer.q()
                        // Box ads follow the second and the fifth module
                        if (index != 1 && index != 4) {
                            composer.L(2041307144)
                            composer.F()
                        } else {
                            composer.L(2057878845)
                            WeatherAd(
                                trackPosition(base, "AD_$index", position, viewTree),
                                forecast,
                                WeatherAdType.BOX_AD,
                                true,
                                composer,
                                3456,
                                0
                            )
                            composer.F()
                        }
                    }
                    composer.F()
                }
            }
        }
    }
}
