/*
 * Runs one of 29 unrelated handlers, picked by an integer case number, so that a single callable
 * class can act as many different single-argument callbacks. Each instance is fixed at
 * construction to one target object and one case. On each call, invoke casts the target and the
 * argument to the types that case expects, then either performs a side effect and returns Unit or
 * returns a computed value. The cases cover navigation, dialog window insets, Compose semantics
 * and drag state, preference and view-model updates, and string rendering for collections, maps
 * and type projections. Both properties are read-only and instances share no state.
 */
package com.cylara.news.news.notifications

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.preference.Preference

import com.cylara.news.NbcFragment
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.model.GallerySlideUiModel
import com.cylara.news.news.videohub.VideoHubFragment
import com.cylara.news.settings.DebugPreferenceFragment
import com.cylara.news.settings.SettingsFragment
import com.cylara.news.settings.WeatherAlertSettingsFragment
import com.cylara.news.splash.SplashFragment
import com.cylara.news.ui.ComposeDialogFragment
import com.cylara.news.ui.compose.reorder.DragDropListState
import com.cylara.news.ui.compose.reorder.DraggableItem
import com.cylara.news.ui.forecast.hourly.HourlyGraphType
import com.cylara.news.ui.locations.GpsPermissionState
import com.cylara.news.ui.weather.tenday.TenDayDetailsVM
import com.cylara.news.ui.weather.tenday.TenDayVM
import com.cylara.news.utils.MarketUtils
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.wsimap.WsiMapLifeCycleManager
import com.urbanairship.android.layout.util.ResourceUtils
import com.urbanairship.android.layout.view.ButtonLayoutView
import com.urbanairship.android.layout.view.ToggleLayoutView

import io.github.alexzhirkevich.compottie.internal.AnimationState
import io.github.alexzhirkevich.compottie.internal.shapes.RepeaterShape
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.http.CodecsKt
import io.ktor.websocket.PingPongKt

import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.TypeReference
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.coroutines.JobImpl

import okhttp3.ResponseBody

/**
 * Single-argument callback that runs one of several small handlers, chosen by [caseIndex],
 * against the object it was created with ([target]).
 */
class ActionDispatcher(
    val target: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Wraps a zero-argument function by giving it case 29, which lands in the else branch, so the
     * function runs and the argument is ignored.
     */
    constructor(function: () -> Any?) : this(function, 29)

    /**
     * Every cast here is unchecked against the case number, so a target or argument of the wrong
     * type throws ClassCastException instead of being skipped.
     */
    override fun invoke(p1: Any?): Any? {
        // Any case outside 0..28 reaches the else branch, which requires the target to be a
        // Function0.
        return when (caseIndex) {
            // Cases 0, 3 and 4 make the same call on the nav controller of three different
            // fragment types and ignore p1.
            0 -> {
                NavigationUI.b((target as AlertTagListFragment).findNavController())
                Unit
            }
            1 -> {
                // Returns a new adapter built from the fragment's click listener and binding
                // factory without attaching it anywhere.
                val owner = p1 as LifecycleOwner
                val fragment = target as VideoHubFragment
                NewsFeedAdapter(owner, fragment.itemClickListener, fragment.viewBindingHolderFactory)
            }
            2 -> {
                // A null id is passed through unchanged, and if no preference has this key the
                // safe call skips the update.
                val installationId = p1 as String?
                (target as DebugPreferenceFragment)
                    .findPreference<Preference>("firebaseInstallationId")
                    ?.z(installationId)
                Unit
            }
            3 -> {
                NavigationUI.b((target as SettingsFragment).findNavController())
                Unit
            }
            4 -> {
                NavigationUI.b((target as WeatherAlertSettingsFragment).findNavController())
                Unit
            }
            5 -> {
                // The non-null assertion below throws NullPointerException when the argument is
                // null.
                val destinationId = p1 as Int?
                val fragment = target as SplashFragment
                val controller = fragment.findNavController()
                NbcFragment.navigateToDestination(fragment, controller, destinationId!!)
                Unit
            }
            6 -> {
                val lightBars = p1 as Boolean
                // Tablets are skipped, and so is a dialog whose window does not exist yet. On
                // phones the same flag is passed to both controller calls.
                if (!MarketUtils.isTablet()) {
                    val window = (target as ComposeDialogFragment).dialog?.window
                    if (window != null) {
                        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
                        insetsController.c(lightBars)
                        insetsController.b(lightBars)
                    }
                }
                Unit
            }
            7 -> {
                // Cases 7, 14 and 15 make the same call with the receiver and a content
                // description, each taken from a different model type.
                SemanticsPropertiesKt.m(
                    p1 as SemanticsPropertyReceiver,
                    (target as GallerySlideUiModel).contentDescription
                )
                Unit
            }
            8 -> {
                val packedOffset = (p1 as Offset).a
                val state = target as DragDropListState
                // First visible item whose extent contains the drag start position
                val item = state.lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { info ->
                    val dragPosition = Offset.f(packedOffset).toInt()
                    // Both ends are inclusive, so a position on the boundary between two items
                    // matches the earlier one: with items at offset 0 and 100, both of size 100,
                    // position 100 selects the first.
                    info.offset <= dragPosition && dragPosition <= info.offset + info.size
                }
                // Only items whose content type is DraggableItem start a drag. Otherwise the drag
                // state keeps its previous values.
                if (item != null && item.contentType is DraggableItem) {
                    state.draggingItemIndex.value = item.index
                    state.draggingItem.value = item
                }
                Unit
            }
            9 -> {
                val graphType = p1 as HourlyGraphType
                val model = target as HourlyViewModel
                // The selection is updated in memory first, then its name is saved to preferences,
                // then the change is reported to analytics under the hourly details module.
                model.selectedGraphType.value = graphType
                model.preferences.saveHourlyGraphType(graphType.name)
                model.analyticsManager.trackModuleAction(
                    ActionModule.HOURLY_WEATHER_DETAILS,
                    graphType.trackingName.value
                )
                Unit
            }
            10 -> {
                (target as WsiMapLifeCycleManager).applyLifecycleObserver()
                Unit
            }
            11 -> {
                val granted = p1 as Boolean
                val state = target as GpsPermissionState?
                if (granted) {
                    state?.onPermissionResult?.invoke(true)
                } else {
                    state?.onPermissionResult?.invoke(false)
                }
                Unit
            }
            12 -> {
                (target as SoftwareKeyboardController?)?.hide()
                Unit
            }
            13 -> {
                // Stores two thirds of the measured width, truncated toward zero: a width of 300
                // gives 200, and 301 also gives 200.
                val coordinates = p1 as LayoutCoordinates
                (target as MutableIntState).intValue = (coordinates.size.width / 1.5f).toInt()
                Unit
            }
            14 -> {
                SemanticsPropertiesKt.m(
                    p1 as SemanticsPropertyReceiver,
                    (target as TenDayDetailsVM).contentDescription
                )
                Unit
            }
            15 -> {
                SemanticsPropertiesKt.m(
                    p1 as SemanticsPropertyReceiver,
                    (target as TenDayVM).contentDescription
                )
                Unit
            }
            16 -> {
                // Cases 16 and 17 return the helper's result for the view's context and a possibly
                // null int.
                ResourceUtils.a((target as ToggleLayoutView).context, p1 as Int?)
            }
            17 -> {
                ResourceUtils.a((target as ButtonLayoutView).context, p1 as Int?)
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val range = p1 as ClosedFloatingPointRange<Float>
                val state = target as AnimationState
                // Returns 1 below the range, -1 above it and 0 inside it, endpoints included. With
                // a range of 0..1, a value of 1.2 gives -1 and 1.0 gives 0.
                if (state.d < range.start) {
                    1
                } else if (state.d > range.endInclusive) {
                    -1
                } else {
                    0
                }
            }
            19 -> {
                (target as RepeaterShape).f
            }
            20 -> {
                // Cases 20 to 25 cast the target and argument, pass them to static helpers and
                // return whatever those helpers return.
                HttpClient.a(target as HttpClient, p1 as Throwable?)
            }
            21 -> {
                HttpClientConfig.b(target as HttpClientPlugin<*, *>, p1 as HttpClient)
            }
            22 -> {
                HttpClientKt.a(target as HttpClientEngine, p1 as Throwable?)
            }
            23 -> {
                OkHttpEngine.h(target as ResponseBody, p1 as Throwable?)
            }
            24 -> {
                CodecsKt.d(target as StringBuilder, p1 as Byte)
            }
            25 -> {
                PingPongKt.a(target as JobImpl, p1 as Throwable?)
            }
            26 -> {
                // Prints an element that is the collection itself as a placeholder, since calling
                // its own toString would recurse without end. A null element prints as "null".
                if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            }
            27 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = target as AbstractMap<*, *>
                val key = entry.key
                val value = entry.value
                // Renders the entry as key=value and replaces a key or value that is the map
                // itself with a placeholder, which prevents infinite recursion through the map's
                // toString.
                StringBuilder()
                    .append(if (key === map) "(this Map)" else key.toString())
                    .append('=')
                    .append(if (value !== map) value.toString() else "(this Map)")
                    .toString()
            }
            28 -> {
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                // A null variance denotes a star projection. Otherwise the type string is prefixed
                // by variance: IN with type T gives "in T", OUT gives "out T", and INVARIANT gives
                // plain T.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val typeString = (type as? TypeReference)?.f(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in ".plus(typeString)
                        KVariance.OUT -> "out ".plus(typeString)
                    }
                }
            }
            else -> {
                (target as Function0<*>).invoke()
            }
        }
    }
}
