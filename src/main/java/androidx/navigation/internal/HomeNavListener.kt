/*
 * Bundles ten unrelated one-argument callbacks into one class. caseIndex picks the body, and each
 * body casts the five untyped fields to the types it needs. Case 0 passes back stack entries to
 * the navigation controller. Cases 1 to 3 fill in identity request headers and bodies. The other
 * cases drive Compose UI: an ad view factory, lazy list items, radar chip clicks, and location
 * permission and sync results. If a field holds the wrong type for its case, the cast throws
 * ClassCastException. Cases that only cause effects return Unit.
 */
package androidx.navigation.internal

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import io.ktor.http.HttpMethod
import com.cylara.identity.network.IdentityRequestBuilder
import com.cylara.identity.network.OTCReason
import com.cylara.identity.network.api.BaseApi
import com.cylara.identity.network.api.SessionApiImpl
import com.cylara.identity.network.exceptions.ConfigurationException
import com.cylara.identity.network.ext.addAuthContext
import com.cylara.identity.network.ext.addFrToken
import com.cylara.identity.network.ext.addLegacyCredentials
import com.cylara.identity.network.parser.encodeToJsonString
import com.cylara.identity.network.requests.UpdateProfileField
import com.cylara.identity.network.requests.UpdateProfileOperation
import com.cylara.identity.network.requests.UpdateProfileOperationType
import com.cylara.identity.ui.kitchen.items.input.StateSetterLambda
import com.cylara.news.VerticalPlayerViewModel
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.model.room.Location
import com.cylara.news.player.ComposeClassicAdViewListener
import com.cylara.news.player.state.AdRollState
import com.cylara.news.ui.compose.WebViewConfigurator
import com.cylara.news.ui.compose.WebViewScreenContent
import com.cylara.news.ui.locations.GpsPermissionState
import com.cylara.news.ui.radar.RadarChipInfo
import com.cylara.news.ui.weather.alerts.WeatherAlertItemContentLambda
import com.cylara.news.ui.weather.alerts.WeatherAlertItemsLambda
import com.cylara.news.ui.weather.alerts.WeatherAlertKeyLambda
import com.cylara.news.videoplayer.ads.NbcPrerollAdView
import com.cylara.news.videoplayer.ads.PrerollAdStarter
import com.cylara.news.viewmodel.LocationRequestFunction
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.veldato.nbcots.nbcwashington.android.R
import kotlinx.serialization.builtins.ListSerializer
import kotlin.jvm.internal.Ref
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Any caseIndex outside 0 to 8 falls through to the weather alert branch at the end.
 */
class HomeNavListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    @Override
    @OptIn(ExperimentalUuidApi::class)
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The shared BooleanRef is set on every call, before the entry is looked up, so
                // its holder can tell this callback ran.
                val entry = p1 as NavBackStackEntry
                (this.first as Ref.BooleanRef).element = true
                val entries = this.second as ArrayList<NavBackStackEntry>
                val indexOfEntry = entries.indexOf(entry)
                // Passes every entry between the last navigated one and this one
                val intermediateEntries: List<NavBackStackEntry> = if (indexOfEntry != -1) {
                    // The IntRef is shared across calls and holds the position just past the last
                    // entry passed on. For example, with the counter at 2 and the entry at index
                    // 4, subList(2, 5) hands over indices 2, 3 and 4, and the counter moves to 5.
                    // subList needs the counter to be at most indexOfEntry + 1, so entries must
                    // come in list order. An entry not in the list gives an empty list and leaves
                    // the counter unchanged.
                    val refIndexCount = this.third as Ref.IntRef
                    val previousRevIndex = refIndexCount.element
                    val endIndex = indexOfEntry + 1
                    val restored = entries.subList(previousRevIndex, endIndex)
                    refIndexCount.element = endIndex
                    restored
                } else {
                    emptyList()
                }
                (this.fourth as NavControllerImpl).addEntryToBackStack(
                    entry.destination,
                    fifth as Bundle?,
                    entry,
                    intermediateEntries,
                )
                Unit
            }
            1 -> {
                // Sets the path and method, then adds three headers: a fresh random UUID for each
                // request, the configured API version and the brand source. The blank-brand check
                // runs before any header is added, so a blank brand throws ConfigurationException
                // and the builder lambda in fifth never runs. When the check passes, that lambda
                // runs last, after these headers are in place.
                val builder = p1 as IdentityRequestBuilder
                builder.appendEncodedPath(this.first as String)
                builder.setMethod(this.second as HttpMethod)
                val headerBuilder = builder.headersBuilder()
                val api = this.third as BaseApi
                val apiVersion = api.config.apiVersion.value as String
                val brand = api.config.brandSource()
                if (brand.isBlank()) {
                    throw ConfigurationException("you must set the brand before calling this request", null)
                }
                headerBuilder.addHeader(Uuid.random().toString(), "idm_tx_ref")
                headerBuilder.addHeader(apiVersion, "API-Version")
                headerBuilder.addHeader(brand, "X-IDM-Brand-Source")
                (fifth as Function1<IdentityRequestBuilder, Any?>).invoke(builder)
                Unit
            }
            2 -> {
                // Builds a password change. The token, update revision, legacy credentials and
                // reauth password go into headers. The body holds one REPLACE operation on the
                // PASSWORD field, with the new value taken from fifth.
                val requestBuilder = p1 as IdentityRequestBuilder
                val headersBuilder = requestBuilder.headersBuilder()
                headersBuilder.addFrToken(first as String)
                headersBuilder.addHeader(second as String, "X-IDM-Update-Rev")
                val username: String = this.third as String
                val password: String = this.fourth as String
                headersBuilder.addLegacyCredentials(username, password)
                headersBuilder.addHeader(password, "X-IDM-Reauth-Password")
                headersBuilder.addHeader("true", "X-IDM-Bypass-Vppa")
                headersBuilder.setJsonContentType()

                val operations: List<UpdateProfileOperation.StringOperation> = listOf(
                    UpdateProfileOperation.StringOperation(
                        UpdateProfileOperationType.REPLACE,
                        UpdateProfileField.PASSWORD,
                        this.fifth as String,
                    )
                )
                // A list serializer is used, so the single operation is sent as a JSON array
                // rather than as a bare object.
                val serializer = ListSerializer(UpdateProfileOperation.StringOperation.serializer())
                val operationList = encodeToJsonString(serializer, operations, false)
                requestBuilder.setTextBody(operationList)
                Unit
            }
            3 -> {
                // Unlike case 1, this case adds the brand under the header name brand without
                // checking for blank. It also passes null in the username position of
                // addLegacyCredentials.
                val requestBuilder = p1 as IdentityRequestBuilder
                val headersBuilder = requestBuilder.headersBuilder()
                headersBuilder.addLegacyCredentials(null, first as String)
                val api = this.second as SessionApiImpl
                headersBuilder.addAuthContext(api.config, third as String)
                val reason = fourth as OTCReason
                headersBuilder.addHeader(reason.header, "otp-reason")
                val brand = api.config.brandSource()
                headersBuilder.addHeader(brand, "brand")
                Unit
            }
            4 -> {
                // The new view is stored in third before it is configured, so the state holds this
                // exact instance. Device volume control and full screen are turned off, and the ad
                // config comes from the roll's video state.
                val context = p1 as Context
                val view = NbcPrerollAdView(context)
                (this.third as MutableState<Any?>).value = view
                view.setDisableDeviceVolume(true)
                val adRollState = this.first as AdRollState
                val videoState = adRollState.videoState
                view.setAdConfig(videoState.adConfig)
                view.setFullScreen(false)
                val viewModel = this.second as VerticalPlayerViewModel
                view.setListener(
                    ComposeClassicAdViewListener(
                        viewModel,
                        view,
                        adRollState,
                        fourth as Function1<*, *>,
                        fifth as Function2<*, *, *>,
                    )
                )
                // The ad start inputs are read now, on this call, so the posted starter works with
                // the values as they were when the view was made.
                val videoConfig = videoState.videoConfig
                val isLive = videoConfig.isLive
                val advertising = viewModel.configProvider.advertising()
                val mParticleId = viewModel.mParticleId
                val shouldRequestAds = viewModel.configProvider.shouldRequestAds()
                val contentPath = videoConfig.contentPath
                val isAutoPlay = videoConfig.isAutoPlay
                // post queues the starter on the view, so the ad starts after this factory returns
                // rather than during it.
                view.post(
                    PrerollAdStarter(
                        view,
                        shouldRequestAds,
                        contentPath,
                        isLive,
                        "",
                        advertising,
                        isAutoPlay,
                        mParticleId,
                    )
                )
                view.removeView(view.findViewById<View>(R.id.nbc_preroll_control_view))
                view
            }
            5 -> {
                // Adds exactly one lazy list item, whose body is WebViewScreenContent built from
                // the configurator and four states.
                val scope = p1 as LazyListScope
                val content = WebViewScreenContent(
                    first as WebViewConfigurator,
                    second as MutableState<*>,
                    third as MutableState<*>,
                    fourth as MutableState<*>,
                    fifth as MutableState<*>,
                    1,
                )
                // Wraps the item body as a tracked composable lambda
                scope.item(
                    content = composableLambdaInstance(-1865200251, true, content)
                        as @Composable LazyItemScope.() -> Unit
                )
                Unit
            }
            6 -> {
                // A chip with a tab switches to that tab. It clears the geoCallout container when
                // an Activity is present and the container is found, writes the tab into second
                // and sets fifth to true. A chip without a tab instead selects the layer in
                // fourth, in both the radar repository and the saved layer preferences.
                val info = p1 as RadarChipInfo
                val mapViewModel = third as MapViewModel
                val tab = info.tab
                if (tab != null) {
                    val activity = first as Activity?
                    if (activity != null) {
                        val group = activity.findViewById<FrameLayout>(R.id.geoCallout)
                        group?.removeAllViews()
                    }
                    (second as MutableState<Any?>).value = tab
                    (fifth as MutableState<Any?>).value = true
                } else {
                    val layer = fourth as String
                    mapViewModel.radarRepository.setSelectedLayer(layer)
                    mapViewModel.layerPreferences.saveSelectedLayer(layer)
                }
                // Tracking runs for both kinds of chip, under the chip's own tracking name.
                mapViewModel.trackAction(
                    ActionModule.RADAR_BUBBLE,
                    info.trackingName,
                    "weather",
                    true,
                )
                Unit
            }
            7 -> {
                // On true, the permission state is set before the settings check starts. A
                // StateSetterLambda on that same state is wrapped in LocationRequestFunction and
                // passed, with the launcher, to checkLocationSettings. On false, the state becomes
                // false and no check runs. Either way, fifth is set to false after the branch.
                val booleanValue: Boolean = p1 as Boolean
                val permissionState = fourth as MutableState<Any?>
                if (booleanValue) {
                    permissionState.value = true
                    val callback = StateSetterLambda(
                        permissionState,
                        28,
                    )
                    val viewModel = first as LocationViewModel
                    val context = second as Context
                    val launcher = third as ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>
                    val onResult = LocationRequestFunction(
                        viewModel,
                        callback,
                    )
                    viewModel.locationSettingsHelper.checkLocationSettings(
                        context,
                        launcher,
                        onResult,
                    )
                } else {
                    permissionState.value = false
                }
                (fifth as MutableState<Any?>).value = false
                Unit
            }
            8 -> {
                // On true, a location with index -1 is added as new and any other index is
                // updated; then onLocationSynchronized runs. On false, a location with any alert
                // on is kept: fourth becomes true, fifth false, and the callback does not run.
                // Otherwise the location is removed and the callback runs.
                val booleanValue: Boolean = p1 as Boolean
                val location = first as Location
                val viewModel = second as LocationViewModel
                val onLocationSynchronized = third as Function0<*>
                if (booleanValue) {
                    if (location.index == -1) {
                        viewModel.addLocation(location)
                    } else {
                        viewModel.updateLocation(location)
                    }
                    onLocationSynchronized.invoke()
                } else if (location.hasAnyAlertOn()) {
                    (fourth as MutableState<Any?>).value = true
                    (fifth as MutableState<Any?>).value = false
                } else {
                    viewModel.removeLocation(location)
                    onLocationSynchronized.invoke()
                }
                Unit
            }
            else -> {
                // The item count is taken from the alerts list at the time of this call. Keys are
                // passed as null, and the content type and the item body both index into the same
                // list.
                val scope = p1 as LazyListScope
                val alerts = first as SnapshotStateList<*>
                val size = alerts.size
                val contentType = WeatherAlertItemsLambda(
                    WeatherAlertKeyLambda.INSTANCE,
                    alerts,
                )
                val itemContent = WeatherAlertItemContentLambda(
                    alerts,
                    second as GpsPermissionState,
                    third as Function2<*, *, *>,
                    fourth as Function2<*, *, *>,
                    fifth as MutableState<*>,
                )
                scope.items(
                    size,
                    null,
                    contentType,
                    composableLambdaInstance(-632812321, true, itemContent)
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }
        }
    }
}
