/*
 * Packs several callback bodies into one Function1 class: each instance holds four untyped
 * captured values and an integer kind, and invoke casts those values to the types the chosen
 * branch expects. The branches cover animation expression evaluation, navigation, identity request
 * building, video player and seek bar setup, ad roll state, author link clicks, and radar map
 * setup and playback. Setup branches return an object that holds what they attached or registered,
 * and most other branches return Unit. Captured values that do not match the kind fail with a
 * ClassCastException only when invoke runs, not at construction. The private escapeJson helper
 * serves the text-body request branch.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Player
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import com.cylara.identity.network.IdentityRequestBuilder
import com.cylara.identity.network.api.OAuthAPIImpl
import com.cylara.identity.network.api.PreferencesAPIImpl
import com.cylara.identity.network.api.ProfileApiImpl
import com.cylara.identity.network.ext.addAcceptLanguage
import com.cylara.news.VerticalPlayerViewModel
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.browser.BrowserActivity
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.network.model.Author
import com.cylara.news.network.model.MeetTheTeam
import com.cylara.news.player.ComposeVideoPlayerBroadcastReceiver
import com.cylara.news.player.ComposeVideoPlayerDisposable
import com.cylara.news.player.ComposeVideoPlayerListener
import com.cylara.news.player.ComposeVideoPlayerViewModel
import com.cylara.news.player.PlayerFragment
import com.cylara.news.player.SeekBarDisposable
import com.cylara.news.player.SeekBarListener
import com.cylara.news.player.VerticalAdScreenDisposable
import com.cylara.news.player.state.AdRollState
import com.cylara.news.ui.forecast.RadarScreenDisposable
import com.cylara.news.ui.radar.TimeFrame
import com.cylara.news.utils.ExoPlayerWrapper
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.wsi.mapsdk.map.WSIMapDelegate
import com.wsi.mapsdk.map.WSIMapRasterLayerDataDisplayMode
import com.wsi.mapsdk.map.WSIMapView
import io.github.alexzhirkevich.compottie.internal.AnimationState
import io.github.alexzhirkevich.compottie.internal.animation.RawProperty
import io.github.alexzhirkevich.compottie.internal.animation.expressions.EvaluationContext
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.composition.OpGetLayer
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.composition.OpLayerToComp
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.composition.OpLayerToWorld
import io.github.alexzhirkevich.compottie.internal.layers.Layer
import kotlin.jvm.internal.Ref
import kotlinx.serialization.SerializationException

/** A [Function1] whose work is chosen by [kind] and which uses the four captured values. */
class CapturedLambda(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Takes its arguments in a different order from the primary constructor and fixes kind at 13,
     * which has no branch of its own, so invoke takes the else branch and calls captured0 with
     * captured3 as its first argument.
     */
    constructor(
        captured0: Function4<Any?, RawProperty?, EvaluationContext, AnimationState, Any?>,
        captured3: Any?,
        captured1: RawProperty,
        captured2: EvaluationContext,
    ) : this(captured0, captured1, captured2, captured3, kind = 13)

    /**
     * Kinds 6, 8, 9 and 11 ignore input and build a result from the captured values alone, and any
     * kind outside 0 to 12 falls into the final else branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val s = input as AnimationState
            val op = captured0 as OpLayerToComp
            val pr = captured1 as RawProperty
            val ctx = captured2 as EvaluationContext
            val cs = captured3 as AnimationState
            // The nested expressions are evaluated with the captured property, context and state,
            // but the state passed as the last argument is this call's input, so the two states
            // can differ.
            op.c((op.a as OpGetLayer).b(pr, ctx, cs) as Layer, op.b.b(pr, ctx, cs), s)
        }
        1 -> {
            val s = input as AnimationState
            val op = captured0 as OpLayerToWorld
            val pr = captured1 as RawProperty
            val ctx = captured2 as EvaluationContext
            val cs = captured3 as AnimationState
            // Same steps as kind 0, applied to a different operation type.
            op.c((op.a as OpGetLayer).b(pr, ctx, cs) as Layer, op.b.b(pr, ctx, cs), s)
        }
        2 -> {
            // Sets the shared boolean ref to true before the navigation call, so a holder of that
            // ref can see the callback ran even if the call throws.
            val entry = input as NavBackStackEntry
            (captured0 as Ref.BooleanRef).element = true
            (captured1 as NavControllerImpl).a(
                captured2 as NavDestination,
                captured3 as Bundle,
                entry,
                emptyList(),
            )
            Unit
        }
        3 -> {
            // captured0 configures the builder first, and the content type header is set after it,
            // so the JSON type is applied after captured0's changes.
            val req = input as IdentityRequestBuilder
            (captured0 as (IdentityRequestBuilder) -> Unit).invoke(req)
            req.headersBuilder().setJsonContentType()
            val body = mapOf(
                "query" to (captured1 as String),
                "variables" to (captured2 as Map<String, Any?>) +
                    mapOf("locale" to (captured3 as PreferencesAPIImpl).identityConfig.locale()),
                "operationName" to null,
            )
            // The body's values are typed Any, which has no serializer, so building this request always fails.
            throw SerializationException(
                "Serializer for class 'kotlin.Any' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n",
            )
        }
        4 -> {
            val req = input as IdentityRequestBuilder
            // The locale is read from captured3 as an identity config; here only the client id is
            // read, and the four other form fields come straight from the captured strings.
            req.setFormBody(
                listOf(
                    "grant_type" to "authorization_code",
                    "code" to (captured0 as String),
                    "code_verifier" to (captured1 as String),
                    "redirect_uri" to (captured2 as String),
                    "client_id" to (captured3 as OAuthAPIImpl).identityConfig.clientCredentials().clientId,
                ),
            )
            req.headersBuilder().setFormUrlEncodedContentType()
            Unit
        }
        5 -> {
            val req = input as IdentityRequestBuilder
            // Each interpolated value goes through escapeJson, so a quote or backslash in a token,
            // password or code stays inside its JSON string instead of ending it.
            req.setTextBody(
                "{\"token\":\"${escapeJson(captured0 as String)}\",\"input\":{\"password\":\"${escapeJson(captured1 as String)}\"," +
                    " \"code\": \"${escapeJson(captured2 as String)}\"}}",
            )
            req.headersBuilder().apply {
                addAcceptLanguage((captured3 as ProfileApiImpl).identityConfig.locale())
                setJsonContentType()
            }
            Unit
        }
        6 -> {
            val vm = captured2 as ComposeVideoPlayerViewModel
            val listener = ComposeVideoPlayerListener(vm)
            val player = (captured0 as ExoPlayerWrapper).player
            // The listener is attached only when the wrapper currently has a player, but the
            // receiver below is still created and registered either way.
            player?.s(listener)
            val receiver = ComposeVideoPlayerBroadcastReceiver(
                vm,
                captured0 as ExoPlayerWrapper,
                captured3 as Function1<Any?, Unit>,
            )
            // Registration uses the application context, while the returned disposable gets the
            // original context captured1 along with the receiver, wrapper and listener.
            ContextCompat.registerReceiver(
                (captured1 as Context).applicationContext,
                receiver,
                IntentFilter("action_media_control"),
                2,
            )
            ComposeVideoPlayerDisposable(captured1 as Context, receiver, captured0 as ExoPlayerWrapper, listener)
        }
        7 -> {
            val containerView = input as FrameLayout
            val slotTable = captured0 as MutableState<PlayerFragment?>
            // The captured fragment is stored in the state before the transaction runs, so later
            // calls with the same state see a non-null value and add nothing again.
            if (slotTable.value == null) {
                slotTable.value = captured1 as PlayerFragment
                (captured2 as FragmentManager).d().apply {
                    l(containerView.id, captured1 as PlayerFragment, captured3 as String)
                    d()
                }
            }
            Unit
        }
        8 -> {
            // The ad roll state is pushed only while the captured flag is true, but the disposable
            // is returned in every case.
            if ((captured2 as MutableState<Boolean>).value) {
                val state = captured1 as AdRollState
                (captured0 as VerticalPlayerViewModel).adRollStateHolder.update(state)
            }
            VerticalAdScreenDisposable(captured3 as Function1<Any?, Unit>)
        }
        9 -> {
            val player = captured0 as Player
            val listener = SeekBarListener(
                captured1 as MutableState<Boolean?>,
                player,
                captured2 as MutableFloatState,
                captured3 as MutableState<(() -> Unit)?>,
            )
            player.s(listener)
            SeekBarDisposable(player, listener)
        }
        10 -> {
            // With a null activity nothing happens at all, including no analytics.
            val link = input as Author
            (captured0 as Activity?)?.let { activity ->
                val meetTheTeam = captured2 as MeetTheTeam?
                val teamName = meetTheTeam?.title
                // With a null author name this string becomes the text null.
                val contentName = "${link.name}"
                val viewModel = captured1 as ComposeWeatherViewModel
                // A click is tracked only when the team title is non-null.
                teamName?.let {
                    val moduleName = ActionModule.CONTENT_CLICK
                    viewModel.analyticsManager.trackAction(moduleName, contentName, attibuteValue = it)
                }
                link.url?.let { url ->
                    val attribute = link.attributes
                    // A link with no attributes or an empty URL is not opened.
                    if (attribute != null && url.isNotEmpty()) {
                        when {
                            // If both flags are true, the integrated browser wins; if neither is
                            // true, nothing opens.
                            attribute.isIntegratedWebLinkout -> activity.startActivity(
                                BrowserActivity.createIntent(activity, url),
                            )
                            attribute.isExternalWebLinkout -> {
                                CustomTabServiceController.openCustomTab(
                                    captured3 as CustomTabServiceController,
                                    activity,
                                    CustomTabsIntent.Builder(null).build(),
                                    Uri.parse(url),
                                )
                            }
                        }
                    }
                }
            }
            Unit
        }
        11 -> {
            val vm = captured0 as MapViewModel
            val mapRegistry = vm.delegateManager
            val mapDelegate = captured1 as WSIMapDelegate
            val delegates = mapRegistry.delegates
            // Each delegate is added only if absent, so repeated setup leaves no duplicates, and
            // the captured delegate goes in before the view model's own.
            if (!delegates.contains(mapDelegate)) {
                delegates.add(mapDelegate)
            }
            val viewModelDelegate = vm.delegate
            if (!delegates.contains(viewModelDelegate)) {
                delegates.add(viewModelDelegate)
            }
            RadarScreenDisposable(
                captured2 as Activity,
                vm,
                mapDelegate,
                captured3 as MutableState<(() -> Unit)?>,
            )
        }
        12 -> {
            val isPlaying = input as Boolean
            (captured1 as MutableState<Boolean>).value = isPlaying
            (captured2 as MutableState<WSIMapView?>).value?.wsiMap?.let { map ->
                val playNow = (captured1 as MutableState<Boolean>).value
                // When the map view or its map is null, the playing state above is still updated
                // but no analytics or display mode change happens.
                val timeFrame = (captured3 as MutableState<TimeFrame>).value
                val vm = captured0 as MapViewModel
                vm.analytics.trackWeatherAction(
                    if (playNow) WeatherActionName.PLAY_RADAR else WeatherActionName.PAUSE_RADAR,
                    timeFrame.trackingValue.value,
                )
                // For example, true gives the play radar action and looping display, and false
                // gives the pause action and static display.
                map.setActiveRasterLayerDataDisplayMode(
                    if (playNow) WSIMapRasterLayerDataDisplayMode.LOOPING else WSIMapRasterLayerDataDisplayMode.STATIC,
                )
            }
            Unit
        }
        else -> (captured0 as Function4<Any?, RawProperty?, EvaluationContext, AnimationState, Any?>)
            .invoke(captured3, captured1 as RawProperty, captured2 as EvaluationContext, input as AnimationState)
    }
}

/** Escapes a value for use inside a JSON string literal. */
private fun escapeJson(value: String): String = buildString {
    // For example, a tab (code 9) becomes a backslash, u and 0009, and a quote becomes a backslash
    // and quote; characters from space upward, including non-ASCII, pass through unchanged.
    for (ch in value) {
        when {
            ch == '"' -> append("\\\"")
            ch == '\\' -> append("\\\\")
            ch < ' ' -> append("\\u").append(ch.code.toString(16).padStart(4, '0'))
            else -> append(ch)
        }
    }
}
