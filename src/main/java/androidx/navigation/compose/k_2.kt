/*
 * Composable bodies are passed around as Function2 values taking a Composer and an Int, and the
 * mode field chooses what is emitted. Mode 0 forwards all eight slots to NavHostKt.a, and mode 1
 * hosts the forecast navigation graph, whose graph-builder callback is a j with branch 3. Mode 2
 * draws ForecastScreen, and any other mode shows the settings dialog in a tablet or phone layout.
 * The two typed constructors fix mode 1 and mode 3 and put their arguments where those modes read
 * them. Modes 1 and 3 recreate their callback objects only when an input changed.
 */
package androidx.navigation.compose

import androidx.activity.compose.BackHandlerKt
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import com.cylara.news.core.Throttler
import com.cylara.news.ui.PluginLandingFragment
import com.cylara.news.ui.forecast.ForecastScreenKt
import com.cylara.news.ui.forecast.ForecastUiModel
import com.cylara.news.ui.settings.SettingsCloseAction
import com.cylara.news.ui.settings.SettingsDialogKt
import com.cylara.news.ui.settings.SettingsItemBackAction
import com.cylara.news.ui.settings.SettingsItemSelectAction
import com.cylara.news.ui.settings.SettingsMenuListItem
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.ui.settings.SettingsViewModelAction
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.navigation.WeatherSettingsDetail
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class k_2 : Function2<Any?, Any?, Any?> {
    /**
     * A slot must hold the type that the chosen mode casts it to, because the same slot carries
     * different types in different modes.
     */
    @JvmField val mode: Int
    @JvmField val primary: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?

    constructor(
        navController: NavHostController,
        composeWeatherViewModel: ComposeWeatherViewModel,
        locationViewModel: LocationViewModel,
        hourViewModel: HourlyViewModel,
        mapViewModel: MapViewModel,
        viewModel: SettingsViewModel,
        fragment: PluginLandingFragment,
        throttler: Throttler
    ) {
        this.mode = 1
        this.primary = navController
        this.second = composeWeatherViewModel
        this.third = locationViewModel
        this.fourth = hourViewModel
        this.fifth = mapViewModel
        this.sixth = viewModel
        this.seventh = fragment
        this.eighth = throttler
    }

    constructor(
        item: SettingsMenuListItem?,
        onBack: () -> Unit,
        locationViewModel: LocationViewModel,
        viewModel: SettingsViewModel,
        onRetry: () -> Unit,
        intializeSettings: MutableState<Boolean>,
        onSelect: (SettingsMenuListItem) -> Unit,
        menuItems: MutableState<List<SettingsMenuListItem>>
    ) {
        // The slots are not filled in argument order: onSelect goes to fourth and viewModel to
        // fifth, which matches the casts in the mode 3 branch.
        this.mode = 3
        this.primary = item
        this.second = onBack
        this.third = locationViewModel
        this.fifth = viewModel
        this.sixth = onRetry
        this.seventh = intializeSettings
        this.fourth = onSelect
        this.eighth = menuItems
    }

    constructor(
        primary: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        eighth: Any?,
        mask: Int,
        mode: Int
    ) {
        // Each value lands in the slot of the same name, so the caller must arrange them for the
        // chosen mode, for instance a NavHostController first for modes 0 and 1 and a ScrollState
        // first for mode 2.
        this.mode = mode
        this.primary = primary
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                p2 as Int
                // The flags handed to NavHostKt.a come from RecomposeScopeImplKt.a with the fixed
                // value 49, not from p2.
                val updatedFlags = RecomposeScopeImplKt.a(49)
                val seventhTransition = seventh as Function1<*, *>
                val eighthTransition = eighth as Function1<*, *>
                NavHostKt.a(
                    primary as NavHostController, second as Modifier.Companion, third as BiasAlignment,
                    fourth as Function1<*, *>, fifth as Function1<*, *>, sixth as Function1<*, *>,
                    seventhTransition, eighthTransition, composer, updatedFlags
                )
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // When the low two bits of p2 equal 2 and composer.h() returns true, only
                // composer.D() runs and the host is not emitted. Any other bit pattern goes
                // through the full body.
                if (((p2 as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    val composeWeatherViewModel = second as ComposeWeatherViewModel
                    val locationViewModel = third as LocationViewModel
                    val hourViewModel = fourth as HourlyViewModel
                    val mapViewModel = fifth as MapViewModel
                    val viewModel = sixth as SettingsViewModel
                    val fragment = seventh as PluginLandingFragment
                    val throttler = eighth as Throttler
                    // Each of the seven inputs is checked with composer.y and the results are
                    // OR-ed, so a change in any one of them counts. All are checked even after one
                    // reports a change, because Boolean or does not short-circuit.
                    val changed = ((composer.y(composeWeatherViewModel) or composer.y(locationViewModel)) or composer.y(hourViewModel))
                    val changed1 = (changed or composer.y(mapViewModel))
                    val changed2 = (changed1 or composer.y(viewModel))
                    val changed3 = (changed2 or composer.y(fragment))
                    val changed4 = (changed3 or composer.y(throttler))
                    val r = composer.w()
                    var r3: Any?
                    if (changed4 || r === Composer.Companion.a) {
                        // A new graph builder from j branch 3 is made only when an input changed
                        // or composer.w() returned the Composer.Companion.a marker, and it is then
                        // handed to composer.p. Otherwise the value from composer.w() is reused.
                        r3 = j(
                            composeWeatherViewModel,
                            locationViewModel,
                            hourViewModel,
                            mapViewModel,
                            viewModel,
                            fragment,
                            throttler,
                            3
                        )
                        composer.p(r3)
                    } else {
                        r3 = r
                    }
                    // Only the controller and the graph builder are passed. The other parameters
                    // are null and the flags are the fixed 48.
                    NavHostKt.a(primary as NavHostController, null, null, null, null, null, null, r3 as Function1<*, *>, composer, 48)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                p2 as Int
                // The flags come from the fixed value 1. ForecastScreen receives the UI model from
                // sixth, the settings view model from seventh and the fragment from eighth.
                val updatedFlags = RecomposeScopeImplKt.a(0x1)
                val forecastUiModel = sixth as ForecastUiModel
                val fragment = eighth as Fragment
                ForecastScreenKt.ForecastScreen(
                    primary as ScrollState, second as ComposeWeatherViewModel, third as LocationViewModel,
                    fourth as HourlyViewModel, fifth as MapViewModel, forecastUiModel, seventh as SettingsViewModel,
                    fragment, composer, updatedFlags
                )
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // This is the same skip rule as mode 1: with the low bits of p2 at 2 and
                // composer.h() true, only composer.D() runs.
                if (((p2 as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    // The tablet check alone chooses between the tablet and phone dialogs. Each
                    // branch opens with its own L key and closes with F, so the two calls stay
                    // paired on both paths.
                    val z = MarketUtils.INSTANCE.isTablet()
                    val value = Composer.Companion.a
                    val menuItems = eighth as MutableState<*>
                    val item = primary as SettingsMenuListItem?
                    val onBack = second as Function0<*>
                    val locationViewModel = third as LocationViewModel
                    val viewModel = fifth as SettingsViewModel
                    val onRetry = sixth as Function0<*>
                    val intializeSettings = seventh as MutableState<*>
                    val onSelect = fourth as Function1<*, *>
                    if (z) {
                        composer.L(1836987910)
                        // Without a selected item the tablet dialog opens on the units entry
                        if (item == null) {
                            // first throws NoSuchElementException if no menu entry has the detail
                            // WeatherSettingsDetail.Units, so the list must hold one whenever item
                            // is null on a tablet.
                            val unitsItem = (menuItems.value as List<SettingsMenuListItem>).first {
                                it.detail == WeatherSettingsDetail.Units
                            }
                            // selectItem runs during composition, on every pass in which item is
                            // still null.
                            viewModel.selectItem(unitsItem)
                        }
                        // The close action built with 4 is rebuilt only when onBack changes or
                        // nothing is stored yet. It is then passed to BackHandlerKt.a with false
                        // as the first argument.
                        val changed = composer.K(onBack)
                        var r32 = composer.w()
                        if (changed || r32 === value) {
                            r32 = SettingsCloseAction(4, onBack)
                            composer.p(r32)
                        }
                        BackHandlerKt.a(false, r32 as Function0<*>, composer, 0, 1)
                        val listItem = menuItems.value as List<*>
                        // settings must be non-null here, or the !! throws NullPointerException
                        // before the dialog is drawn.
                        viewModel.settings!!
                        // The back action depends on the selected item, the view model and onBack,
                        // so a new selection yields a new SettingsItemBackAction.
                        val changed1 = (composer.y(item) or composer.y(viewModel) or composer.K(onBack))
                        var r5 = composer.w()
                        if (changed1 || r5 === value) {
                            r5 = SettingsItemBackAction(item, viewModel, onBack)
                            composer.p(r5)
                        }
                        val function0 = r5 as Function0<*>
                        val switchState = intializeSettings.value as Boolean
                        val changed2 = composer.y(viewModel)
                        var r6 = composer.w()
                        if (changed2 || r6 === value) {
                            // The view-model action, built with the fixed value 2, depends only on
                            // viewModel and is passed just before onSelect.
                            r6 = SettingsViewModelAction(viewModel, 2)
                            composer.p(r6)
                        }
                        // The tablet and phone dialogs take the same argument order. They differ
                        // only in the back callback and in the callback placed before onSelect.
                        SettingsDialogKt.TabletSettingsDialog(
                            0, composer, item, viewModel, locationViewModel, listItem, onRetry, function0,
                            r6 as Function1<*, *>, onSelect, switchState
                        )
                        composer.F()
                    } else {
                        // The phone layout preselects nothing, so item may reach
                        // PhoneSettingsDialog as null.
                        composer.L(1838106638)
                        val listItem = menuItems.value as List<*>
                        viewModel.settings!!
                        val switchState = intializeSettings.value as Boolean
                        val changed = composer.K(onBack)
                        var r7 = composer.w()
                        if (changed || r7 === value) {
                            // The phone close action uses 5 instead of the tablet's 4, and it
                            // becomes the dialog's back callback instead of going to
                            // BackHandlerKt.a.
                            r7 = SettingsCloseAction(5, onBack)
                            composer.p(r7)
                        }
                        val function0 = r7 as Function0<*>
                        // The select action is built with intializeSettings, so replacing that
                        // state object also yields a new SettingsItemSelectAction.
                        val changed3 = (composer.y(viewModel) or composer.K(onBack) or composer.K(intializeSettings))
                        var r8 = composer.w()
                        if (changed3 || r8 === value) {
                            r8 = SettingsItemSelectAction(viewModel, onBack, intializeSettings)
                            composer.p(r8)
                        }
                        SettingsDialogKt.PhoneSettingsDialog(
                            0, composer, item, viewModel, locationViewModel, listItem, onRetry, function0,
                            r8 as Function1<*, *>, onSelect, switchState
                        )
                        composer.F()
                    }
                }
                return Unit
            }
        }
    }
}
