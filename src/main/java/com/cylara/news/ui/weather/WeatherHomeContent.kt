/*
 * Wraps a composable call as a Compose lambda whose two constructors fill the same untyped fields
 * with different meanings. invoke casts those fields back according to the mode. In mode 0 it
 * reads a boolean state, builds combined enter and exit transitions, and shows the inner content
 * through AnimatedVisibility while that state is false. In mode 1 it calls WeatherHome again with
 * view models, fragment and callbacks taken back out of the same fields. The pairing of
 * constructor arguments to fields must therefore match the casts in invoke exactly.
 */
package com.cylara.news.ui.weather

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.d
import androidx.compose.animation.e
import androidx.compose.animation.n
import androidx.compose.animation.r
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.fragment.app.Fragment

import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel

import java.util.ArrayList

import kotlin.Unit

/**
 * Mode 0 renders the animated weather home content, mode 1 restarts the WeatherHome composable.
 */
class WeatherHomeContent : Function2<Composer, Int, Unit> {
    /**
     * Set only by which constructor runs: 0 for the state-based one, 1 for the view-model-based
     * one.
     */
    val mode: Int
    /**
     * Holds a MutableState<Boolean> in mode 0 and the HourlyViewModel in mode 1.
     */
    val visibleState: Any
    val label: String
    /**
     * Holds a MutableState in mode 0 and the MapViewModel in mode 1.
     */
    val mapOrState: Any
    val weatherViewModel: ComposeWeatherViewModel
    val locationViewModel: LocationViewModel
    val tabItem: TabBarItem
    val subtitle: String
    /**
     * extra, owner, callback and settings are typed Any because each holds a different type per
     * mode. In mode 0 they are ArrayList, String, String and MutableState. In mode 1 they are the
     * listener, Fragment, action and SettingsViewModel.
     */
    val extra: Any
    val owner: Any
    val callback: Any
    val settings: Any

    constructor(
        visibleState: MutableState<Boolean>,
        label: String,
        mapOrState: MutableState<*>,
        weatherViewModel: ComposeWeatherViewModel,
        locationViewModel: LocationViewModel,
        tabItem: TabBarItem,
        subtitle: String,
        extra: ArrayList<*>,
        owner: String,
        callback: String,
        settings: MutableState<*>,
    ) {
        mode = 0
        this.visibleState = visibleState
        this.label = label
        this.mapOrState = mapOrState
        this.weatherViewModel = weatherViewModel
        this.locationViewModel = locationViewModel
        this.tabItem = tabItem
        this.subtitle = subtitle
        this.extra = extra
        this.owner = owner
        this.callback = callback
        this.settings = settings
    }

    /**
     * Stores the view models and callbacks in fields named for mode 0. The mode 1 branch of invoke
     * casts them back in this exact pairing.
     */
    constructor(
        weatherViewModel: ComposeWeatherViewModel,
        locationViewModel: LocationViewModel,
        hourlyViewModel: HourlyViewModel,
        mapViewModel: MapViewModel,
        settingsViewModel: SettingsViewModel,
        tabItem: TabBarItem,
        fragment: Fragment,
        label: String,
        subtitle: String,
        action: Function0<*>,
        listener: Function1<*, *>,
        changed: Int,
    ) {
        mode = 1
        this.weatherViewModel = weatherViewModel
        this.locationViewModel = locationViewModel
        this.visibleState = hourlyViewModel
        this.mapOrState = mapViewModel
        this.settings = settingsViewModel
        this.tabItem = tabItem
        this.owner = fragment
        this.label = label
        this.subtitle = subtitle
        this.callback = action
        this.extra = listener
    }

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer reports skipping, the
                // group is skipped and nothing is recomposed.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The content is shown only while the stored value equals false. Setting it to
                    // true runs the exit transition, and a null value also counts as hidden.
                    val visible = (visibleState as MutableState<*>).value == false
                    val enter: EnterTransition = n() + d()
                    val exit: ExitTransition = r() + e()
                    // The inner content is remembered under a fixed key, so the
                    // WeatherHomeContent2 instance is reused across recompositions. The mode 0
                    // fields are cast back here, and a field of the wrong type throws
                    // ClassCastException.
                    AnimatedVisibility(
                        visible,
                        null,
                        enter,
                        exit,
                        null,
                        rememberComposableLambda(
                            -1553901776,
                            WeatherHomeContent2(
                                label,
                                mapOrState as MutableState<*>,
                                weatherViewModel,
                                locationViewModel,
                                tabItem,
                                subtitle,
                                extra as ArrayList<*>,
                                owner as String,
                                callback as String,
                                settings as MutableState<*>,
                            ),
                            composer,
                        ),
                        composer,
                        200064,
                        18,
                    )
                }
            }
            else -> {
                // This call does not forward the incoming changed value; it always passes
                // updateChangedFlags(1).
                WeatherHome(
                    weatherViewModel,
                    locationViewModel,
                    visibleState as HourlyViewModel,
                    mapOrState as MapViewModel,
                    settings as SettingsViewModel,
                    tabItem,
                    owner as Fragment,
                    label,
                    subtitle,
                    callback as Function0<*>,
                    extra as Function1<*, *>,
                    composer,
                    updateChangedFlags(1),
                )
            }
        }
    }
}
