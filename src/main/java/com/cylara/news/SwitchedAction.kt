/*
 * Bundles many unrelated no-argument callbacks into one Function0. The kind given at construction
 * picks a branch of invoke, which casts target and payload to the types that branch expects and
 * runs it, so a mismatched kind and pair fails at its casts when invoked. Branches cover Compose
 * and navigation callbacks, analytics, Ktor and kotlinx.serialization helper calls, and OkHttp
 * HTTP/2 and WebSocket work. Most branches return Unit, and some return a computed value. Only
 * branch 22 creates another instance, of kind 23, and queues it; 22 fills the shared settings ref
 * before 23 reads it.
 */
package com.cylara.news

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavController
import com.google.gson.Gson
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.utils.ReportingUtils
import com.cylara.news.model.room.Location
import com.cylara.news.network.model.Author
import com.cylara.news.network.model.Video
import com.cylara.news.news.ui.atoms.UpNextAccordionView
import com.cylara.news.ui.PluginLandingFragment
import com.cylara.news.ui.forecast.hourly.HourlyGraphType
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.radar.RadarChipInfo
import com.cylara.news.ui.radar.TimeFrame
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.navigation.MapSettingsTab
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.cylara.news.weather.navigation.WeatherTab
import com.cylara.news.widget.DividerItemDecoration
import com.veldato.nbcots.nbcwashington.android.R
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import java.io.Closeable
import java.io.IOException
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonNamesMapKt
import kotlin.collections.CollectionsKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt
import okhttp3.internal._UtilCommonKt
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import okhttp3.internal.ws.RealWebSocket

/**
 * Shared [Function0] implementation; [kind] selects which action runs
 * with the captured [target] and [payload].
 */
class SwitchedAction(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Function0<Any?> {

    /**
     * Secondary constructor for the websocket-extension case: it fixes kind 16 and stores
     * configure as target and factory as payload, the same order in which case 16 casts them back.
     */
    constructor(factory: WebSocketExtensionFactory<*, *>, configure: Function1<*, *>) : this(16, configure, factory)

    /**
     * Every call reads the same immutable kind, target and payload, so an instance can be invoked
     * more than once with the same inputs.
     */
    override fun invoke(): Any? {
        // Any kind outside 0 to 28 falls to the else branch, which casts payload to Overlay and
        // sends its type, not the overlay, to a nullable callback.
        when (kind) {
            0 -> {
                // A null contentId is sent as an empty string, so the callback never receives null
                // here.
                val contentId = (payload as Video).contentId
                (target as Function1<Any?, Any?>).invoke(contentId ?: "")
                return Unit
            }

            // Unlike the callback branches, this one returns a new DividerItemDecoration built
            // from the context and the accordion view's orientation.
            1 -> {
                val orientation = (payload as UpNextAccordionView).orientation
                val context = target as Context
                return DividerItemDecoration(context, orientation)
            }

            2 -> {
                // The nav controller is read from the fragment's navController holder when
                // invoked, not when the action is built.
                val navController = (target as PluginLandingFragment).navController.value
                val route = payload as WeatherNavRoute
                // Each handled route subtype builds a route_cdf query string; a route of any other
                // subtype navigates nowhere and still returns Unit.
                if (route is WeatherNavRoute.Settings) {
                    // With no detail, string concatenation of null gives
                    // route_cdf?page=weather_settings&extra=null.
                    val detailName = route.detail?.name
                    NavController.d(navController, "route_cdf?page=weather_settings&extra=" + detailName)
                } else if (route is WeatherNavRoute.TenDay) {
                    NavController.d(navController, "route_cdf?page=10_Day_Details&extra=" + route.extra)
                } else if (route is WeatherNavRoute.SaveLocation) {
                    val location = route.location
                    // The saved location is embedded as Gson JSON text directly in the query
                    // string, with no further encoding here.
                    NavController.d(navController, "route_cdf?page=saved_location&location=" + Gson().toJson(location))
                } else if (route is WeatherNavRoute.NwsDetail) {
                    val alertId = route.alertId
                    NavController.d(navController, "route_cdf?page=nws&extra=" + alertId)
                }
                return Unit
            }

            // The safe call skips a null callback, making this branch a no-op without a listener.
            3 -> {
                (target as Function1<Any?, Any?>?)?.invoke(payload as ListItemModel)
                return Unit
            }

            4 -> {
                val tab = WeatherTab.RADAR
                // StringsKt.T gets the route template, the {filter} placeholder and the radar
                // tab's value; the result goes to NavController.d, and the radar action is tracked
                // only after that call.
                val route = StringsKt.T("tab/weather?filter={filter}", "{filter}", tab.value)
                NavController.d(target as NavController, route)
                val module = ActionModule.RADAR_MAP_DETAILS
                val name = WeatherActionName.OPEN_RADAR
                (payload as MapViewModel).trackAction(module, name, "weather", false)
                return Unit
            }

            // Kinds 5, 6 and 7 hand the payload to a callback that must be non-null, since target
            // is cast without a safe call.
            5 -> {
                (target as Function1<Any?, Any?>).invoke(payload as Author)
                return Unit
            }

            6 -> {
                (target as Function1<Any?, Any?>).invoke(payload as Activity)
                return Unit
            }

            7 -> {
                (target as Function1<Any?, Any?>).invoke(payload as HourlyGraphType)
                return Unit
            }

            8 -> {
                val firstVisible = (target as LazyListState).h()
                // CollectionsKt.q0 receives the hourly list and firstVisible + 1, so if h()
                // returns 5 the count passed is 6; the result is null when no entry's time is
                // "12a".
                val visible = CollectionsKt.q0(payload as ArrayList<*>, firstVisible + 1) as List<*>
                // Last visible midnight entry, if any
                val midnight = visible.lastOrNull { (it as HourlyUiModel).time == "12a" } as HourlyUiModel?
                return midnight?.day
            }

            9 -> {
                (payload as MutableState<Boolean>).value = false
                // The dialog state is cleared before the settings screen is launched.
                val context = target as Context
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // Uri.fromParts yields a package: URI naming this app's own package, so the
                // details screen opens for this app.
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
                return Unit
            }

            10 -> {
                // The state's value must be a Boolean; payload.b() is called only when it is true.
                if ((target as MutableState<*>).value as Boolean) {
                    (payload as FocusRequester).b()
                }
                return Unit
            }

            // Selection is delegated to the view model, and the branch returns Unit whatever that
            // call yields.
            11 -> {
                (target as LocationViewModel).selectLocation(payload as Location)
                return Unit
            }

            // The location is forwarded with false as the second argument; a null callback makes
            // this a no-op.
            12 -> {
                (target as Function2<Any?, Any?, Any?>?)?.invoke(payload as Location, false)
                return Unit
            }

            13 -> {
                // The site code stays 0 when there are no configurations or any link in the
                // configuration chain is null, so the returned text then carries "0".
                var siteCode = 0
                val configUtils = target as ConfigUtils
                if (configUtils.hasConfigurations()) {
                    val code = configUtils.configSource.configurations?.weather?.notifications?.siteCode
                    if (code != null) {
                        siteCode = code
                    }
                }
                // The code is formatted into feedback_twc_sitecode through the reporting utility's
                // context and returned as a String.
                return (payload as ReportingUtils).context
                    .getString(R.string.feedback_twc_sitecode, siteCode.toString())
            }

            14 -> {
                // Kinds 14 to 17 only forward the captured pair to a library call and return its
                // result.
                return OkHttpEngineKt.a(target as CoroutineContext, payload as OutgoingContent)
            }

            15 -> {
                return Url.g(target as List<*>, payload as Url)
            }

            16 -> {
                // Here payload is the factory and target the configure lambda, matching the
                // secondary constructor.
                return WebSocketExtensionsConfig.b(payload as WebSocketExtensionFactory<*, *>, target as Function1<*, *>)
            }

            17 -> {
                return (target as Regex).b(payload as CharSequence)
            }

            18 -> {
                // A SEALED-kind descriptor is named by target with no type parameters; its builder
                // comes from the serializer in payload.
                val kind = PolymorphicKind.SEALED
                val typeParameters = arrayOf<SerialDescriptor>()
                val serializer = payload as SealedClassSerializer<*>
                val builder = kotlinx.serialization.a_2(serializer, 0)
                return SerialDescriptorsKt.c(target as String, kind, typeParameters, builder)
            }

            19 -> {
                val serializer = target as EnumSerializer<*>
                // A descriptor already held in serializer.b is returned as is; only when it is
                // null is a new EnumDescriptor built, named by payload.
                var descriptor: PluginGeneratedSerialDescriptor? = serializer.b
                if (descriptor == null) {
                    val values = serializer.a
                    val size = values.size
                    val serialName = payload as String
                    // The size is the number of values, and each value's name is added with false,
                    // so three values give size 3 and three names.
                    descriptor = EnumDescriptor(serialName, size)
                    for (value in values) {
                        descriptor.j(value.name, false)
                    }
                }
                return descriptor
            }

            20 -> {
                // A LinkedHashMap keeps alternative names in the order elements are scanned.
                val map = LinkedHashMap<Any?, Any?>()
                val json = payload as Json
                val configuration = json.a
                val descriptor = target as SerialDescriptor
                JsonNamesMapKt.e(descriptor, json)
                val count = descriptor.d()
                // Every element is scanned for JsonNames annotations, and each alternative name is
                // mapped to the index of its element.
                for (index in 0 until count) {
                    val annotations = descriptor.f(index) as Iterable<*>
                    val jsonNamesList = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is JsonNames) {
                            jsonNamesList.add(annotation)
                        }
                    }
                    // The value from CollectionsKt.l0 is cast to a nullable JsonNames; when
                    // present, names a and b on element 2 give a→2 and b→2, and a name seen again
                    // later overwrites its earlier index.
                    val names = CollectionsKt.l0(jsonNamesList) as JsonNames?
                    names?.names?.forEach { name -> map[name] = index }
                }
                // When no element has alternative names, emptyMap() is returned rather than the
                // empty LinkedHashMap.
                return if (map.isEmpty()) emptyMap<Any?, Any?>() else map
            }

            21 -> {
                val connection = target as Http2Connection
                val stream = payload as Http2Stream
                // An IOException from connection.a.b is logged, then the stream is passed to c
                // with PROTOCOL_ERROR; an IOException from that call is swallowed, so no
                // IOException leaves this branch.
                try {
                    connection.a.b(stream)
                } catch (e: IOException) {
                    Platform.a.j("Http2Connection.Listener failure for " + connection.c, 4, e)
                    try {
                        stream.c(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                        // The stream is already failing; nothing more to do.
                    }
                }
                return Unit
            }

            22 -> {
                val reader = target as Http2Connection.ReaderRunnable
                val newSettings = payload as Settings
                // The merged settings live in an ObjectRef so the kind-23 task queued below can
                // read them later.
                val mergedRef = Ref.ObjectRef<Any?>()
                val connection = reader.`this$0`
                var windowDelta = 0L
                var streamsToUpdate: Array<Http2Stream>? = null
                // Locks are taken on connection.Y, then on the connection; streams are copied
                // under the connection lock, but their window updates run after both locks are
                // released.
                synchronized(connection.Y) {
                    synchronized(connection) {
                        val peerSettings = connection.N
                        val merged = Settings()
                        merged.b(peerSettings)
                        merged.b(newSettings)
                        mergedRef.element = merged
                        // windowDelta is merged.a() minus the old settings' a(); for example 70000
                        // and 65535 give 4465, later added to each stream's e.
                        windowDelta = merged.a().toLong() - peerSettings.a()
                        // Streams are captured only when the delta is non-zero and streams exist,
                        // so a zero delta skips the per-stream loop.
                        if (windowDelta != 0L && !connection.streams.isEmpty()) {
                            streamsToUpdate = connection.streams.values.toTypedArray()
                        }
                        // The connection's N is replaced with the merged settings before the task
                        // is queued, still under the connection lock.
                        connection.N = mergedRef.element as Settings
                        // Queues kind 23 on connection.r with the same connection and ref, named
                        // from the connection's c plus " onSettings", passing 0L and 6.
                        TaskQueue.c(
                            connection.r,
                            connection.c + " onSettings",
                            0L,
                            SwitchedAction(23, connection, mergedRef),
                            6
                        )
                    }
                    // connection.Y.a gets the merged settings while Y is still locked; an
                    // IOException there goes to connection.a with PROTOCOL_ERROR as both codes.
                    try {
                        connection.Y.a(mergedRef.element as Settings)
                    } catch (e: IOException) {
                        val code = ErrorCode.PROTOCOL_ERROR
                        connection.a(code, code, e)
                    }
                }
                val streams = streamsToUpdate
                if (streams != null) {
                    for (stream in streams) {
                        // Each stream is changed under its own lock; waiters are woken only for a
                        // positive delta, while a negative one just lowers e.
                        synchronized(stream) {
                            stream.e += windowDelta
                            if (windowDelta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }

            23 -> {
                val connection = target as Http2Connection
                // Reads the Settings that kind 22 stored in the ref and passes them, with the
                // connection, to connection.a.a.
                connection.a.a(connection, (payload as Ref.ObjectRef<*>).element as Settings)
                return Unit
            }

            24 -> {
                // The target ref must hold a non-null Closeable or the cast fails; the payload's
                // Streams may be null and is then skipped.
                _UtilCommonKt.b((target as Ref.ObjectRef<*>).element as Closeable)
                val streams = (payload as Ref.ObjectRef<*>).element as RealWebSocket.Streams?
                if (streams != null) {
                    _UtilCommonKt.b(streams)
                }
                return Unit
            }

            // Kinds 25 to 28 pass the payload unchanged, cast to its type, to a callback that must
            // be non-null.
            25 -> {
                (target as Function1<Any?, Any?>).invoke(payload as RadarChipInfo)
                return Unit
            }

            26 -> {
                (target as Function1<Any?, Any?>).invoke(payload as TimeFrame)
                return Unit
            }

            27 -> {
                (target as Function1<Any?, Any?>).invoke(payload as MapSettingsTab)
                return Unit
            }

            28 -> {
                (target as Function1<Any?, Any?>).invoke(payload as MapType)
                return Unit
            }

            else -> {
                (target as Function1<Any?, Any?>?)?.invoke((payload as Overlay).type)
                return Unit
            }
        }
    }

}
