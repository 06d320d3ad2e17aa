package com.cylara.news.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.compose.runtime.saveable.`SaverKt$Saver$1`
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.hilt.navigation.compose.HiltViewModelKt
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.g_2
import androidx.navigation.compose.h_2
import androidx.navigation.compose.k_2
import com.cylara.news.core.Throttler
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import java.util.Arrays
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.MergedFunction

/**
 * One class backs two composable lambdas, chosen by mode: 0 wraps the screen in the theme, any
 * other value builds the navigation host content.
 */
class PluginLandingComposable(
    val fragment: PluginLandingFragment,
    val mode: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // Mode 0 is only ever passed from outside; the theme branch itself creates the instance
        // with mode 1 for its content.
        when (mode) {
            0 -> {
                // When the low two bits of $changed equal 2 and the composer reports it may skip,
                // nothing changed and the body is skipped entirely.
                if ((`$changed` and 3) == 2 && `$composer`.h()) {
                    `$composer`.D()
                } else {
                    NBCULTheme(
                        false,
                        false,
                        ComposableLambdaKt.c(-171160229, PluginLandingComposable(fragment, 1), `$composer`),
                        `$composer`,
                        3072,
                        7
                    )
                }
            }
            else -> {
                // Same skip rule as the theme branch: an unchanged, skippable call reuses the
                // previous output.
                if ((`$changed` and 3) == 2 && `$composer`.h()) {
                    `$composer`.D()
                } else {
                    // Remembers a saveable nav controller without extra navigators
                    val navigators = arrayOf<Navigator<*>>()
                    val context = `$composer`.k(AndroidCompositionLocals_androidKt.b_4) as Context
                    // Zero extra navigators are copied, so the saved controller depends only on
                    // the context and the saver.
                    val inputs = Arrays.copyOf(navigators, 0)
                    val saveNavController = MergedFunction(5)
                    // Restore and save are paired into one saver so the back stack survives
                    // configuration change and process death.
                    val restoreNavController = h_2(context)
                    val saver = `SaverKt$Saver$1`(restoreNavController, saveNavController)
                    // The factory is rebuilt when the context changes, so a new controller is
                    // never tied to a stale context.
                    val contextChanged = `$composer`.y(context)
                    var createNavController = `$composer`.w()
                    val empty = Composer.Companion.a
                    // The remembered slot holds the empty marker on first composition; any other
                    // value is the cached factory.
                    if (contextChanged || createNavController === empty) {
                        createNavController = g_2(context, 0)
                        `$composer`.p(createNavController)
                    }
                    val navController = RememberSaveableKt.c(
                        inputs,
                        saver,
                        null,
                        createNavController as Function0<*>,
                        `$composer`,
                        0,
                        4
                    ) as NavHostController

                    // The coroutine scope is created once and stored in a canceller object, which
                    // cancels it when this call leaves the composition.
                    var scopeHolder = `$composer`.w()
                    if (scopeHolder === empty) {
                        val scope = EffectsKt.i(EmptyCoroutineContext, `$composer`)
                        val canceller = CompositionScopedCoroutineScopeCanceller(scope)
                        `$composer`.p(canceller)
                        scopeHolder = canceller
                    }
                    val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).a
                    // The throttler is remembered after the scope and reuses it, so both live
                    // exactly as long as this composition.
                    var throttlerHolder = `$composer`.w()
                    if (throttlerHolder === empty) {
                        throttlerHolder = Throttler(coroutineScope)
                        `$composer`.p(throttlerHolder)
                    }
                    val throttler = throttlerHolder as Throttler

                    // View models are scoped to the hosting activity
                    val activity: ComponentActivity = fragment.requireActivity()
                    // Each view model lookup opens two groups and closes them with two J() calls;
                    // the counts must stay balanced or later slots shift.
                    `$composer`.v(1890788296)
                    // Owner is the activity, not the fragment, so these view models are shared
                    // with other screens of the same activity and outlive fragment recreation.
                    val weatherFactory = HiltViewModelKt.a(activity, `$composer`)
                    `$composer`.v(1729797275)
                    val weatherViewModel = ViewModelKt.b(
                        ComposeWeatherViewModel::class.java,
                        activity,
                        weatherFactory,
                        activity.defaultViewModelCreationExtras,
                        `$composer`
                    ) as ComposeWeatherViewModel
                    `$composer`.J()
                    `$composer`.J()
                    `$composer`.v(1890788296)
                    val locationFactory = HiltViewModelKt.a(activity, `$composer`)
                    `$composer`.v(1729797275)
                    val locationViewModel = ViewModelKt.b(
                        LocationViewModel::class.java,
                        activity,
                        locationFactory,
                        activity.defaultViewModelCreationExtras,
                        `$composer`
                    ) as LocationViewModel
                    `$composer`.J()
                    `$composer`.J()
                    `$composer`.v(1890788296)
                    val hourlyFactory = HiltViewModelKt.a(activity, `$composer`)
                    `$composer`.v(1729797275)
                    val hourlyViewModel = ViewModelKt.b(
                        HourlyViewModel::class.java,
                        activity,
                        hourlyFactory,
                        activity.defaultViewModelCreationExtras,
                        `$composer`
                    ) as HourlyViewModel
                    `$composer`.J()
                    `$composer`.J()
                    `$composer`.v(1890788296)
                    val mapFactory = HiltViewModelKt.a(activity, `$composer`)
                    `$composer`.v(1729797275)
                    val mapViewModel = ViewModelKt.b(
                        MapViewModel::class.java,
                        activity,
                        mapFactory,
                        activity.defaultViewModelCreationExtras,
                        `$composer`
                    ) as MapViewModel
                    `$composer`.J()
                    `$composer`.J()
                    `$composer`.v(1890788296)
                    val settingsFactory = HiltViewModelKt.a(activity, `$composer`)
                    `$composer`.v(1729797275)
                    val settingsViewModel = ViewModelKt.b(
                        SettingsViewModel::class.java,
                        activity,
                        settingsFactory,
                        activity.defaultViewModelCreationExtras,
                        `$composer`
                    ) as SettingsViewModel
                    `$composer`.J()
                    `$composer`.J()

                    // The nav controller is published through a composition local so nested
                    // destinations can navigate without it being passed down; 56 is the changed
                    // mask for the two arguments.
                    CompositionLocalKt.a(
                        LocalPluginLanding.b(navController),
                        ComposableLambdaKt.c(
                            696717851,
                            k_2(
                                navController,
                                weatherViewModel,
                                locationViewModel,
                                hourlyViewModel,
                                mapViewModel,
                                settingsViewModel,
                                fragment,
                                throttler
                            ),
                            `$composer`
                        ),
                        `$composer`,
                        56
                    )
                }
            }
        }
    }
}
