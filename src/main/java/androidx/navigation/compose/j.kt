/*
 * Groups several unrelated callbacks behind one Function1, and the branch field selects which one
 * runs, so each of the generic fields means something different per branch. Branch 0 builds a
 * ContentTransform and tracks its z-index per back-stack entry id in a shared float map. Branch 1
 * fills the headers and form body of an OAuth authorization request. Branch 2 registers a Player
 * listener inside a resume/pause effect scope. Any other branch adds a forecast route destination
 * to a NavGraphBuilder. Every read is an unchecked cast, so callers must put values of the
 * expected types into the right slots.
 */
package androidx.navigation.compose

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.common.Player
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavigatorProvider
import com.cylara.identity.network.IdentityRequestBuilder
import com.cylara.identity.network.api.BaseApi
import com.cylara.identity.network.api.OAuthAPIImpl
import com.cylara.identity.network.api.model.OAuthRequestOverrides
import com.cylara.identity.network.ext.IdentityHeadersBuilderKt
import com.cylara.news.core.Throttler
import com.cylara.news.player.`RememberRepeatingPlayerStateKt$rememberRepeatingPlayerState$3$1$listener$1`
import com.cylara.news.player.`RememberRepeatingPlayerStateKt$rememberRepeatingPlayerState$lambda$20$0$$inlined$onPauseOrDispose$1`
import com.cylara.news.ui.ForecastRouteContent
import com.cylara.news.ui.PluginLandingFragment
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.navigation.WeatherTab
import korlibs.encoding.Base64
import kotlin.jvm.functions.Function1
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
class j(
    @JvmField val offsets: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val secondary: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val popState: Any?,
    @JvmField val branch: Int
) : Function1<Any?, Any?> {

    /**
     * The arguments are mapped onto the slots in the order branch 2 reads them back: player goes
     * to offsets, state to first, onSafetyRefresh to second, playerState to secondary, retryCount
     * to third, index to fourth and isBuffering to popState.
     */
    constructor(
        state: MutableIntState,
        index: MutableIntState,
        retryCount: MutableLongState,
        isBuffering: MutableState<Boolean>,
        playerState: MutableState<Boolean>,
        player: Player,
        onSafetyRefresh: Function1<Any?, Any?>
    ) : this(player, state, onSafetyRefresh, playerState, retryCount, index, isBuffering, 2)

    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            val tabsList = fourth as State<List<*>>

            // Without a visible initial entry there is nothing to animate away from
            if (tabsList.value.contains(scope.initialState)) {
                val targetRoute = (scope.initialState as NavBackStackEntry).id
                val transitionMap = offsets as MutableObjectFloatMap<String>
                // The value stored for the outgoing entry is the starting point. An id not yet
                // known is first recorded with 0 through e, so the map gains an entry for every
                // initial id seen here.
                val index = transitionMap.a(targetRoute)
                var transitionDirection: Float
                if (index >= 0) {
                    transitionDirection = transitionMap.c[index]
                } else {
                    transitionMap.e(targetRoute, 0.0f)
                    transitionDirection = 0.0f
                }

                // Worked example: an outgoing entry stored at 2.0 with a different target,
                // navigator.c false and no pop gives 3.0. With a pop it gives 1.0, and a target
                // with the same id keeps 2.0.
                if ((scope.targetState as NavBackStackEntry).id != (scope.initialState as NavBackStackEntry).id) {
                    val isPrimary = (first as ComposeNavigator).c.value as Boolean
                    val isPopping = (popState as MutableState<*>).value as Boolean
                    if (!isPrimary && !isPopping) {
                        transitionDirection += 1.0f
                    } else {
                        transitionDirection -= 1.0f
                    }
                }

                // The result is stored under the target id, so the next transition away from that
                // entry starts from it. Forward steps stack upward and pops step back down.
                transitionMap.e((scope.targetState as NavBackStackEntry).id, transitionDirection)

                ContentTransform(
                    targetContentEnter = (second as Function1<Any?, Any?>).invoke(scope) as EnterTransition,
                    initialContentExit = (secondary as Function1<Any?, Any?>).invoke(scope) as ExitTransition,
                    targetContentZIndex = transitionDirection,
                    sizeTransform = (third as Function1<Any?, Any?>).invoke(scope) as SizeTransform
                )
            } else {
                // When the tab list does not hold the initial entry, the float map is left
                // untouched and the transform from AnimatedContentKt.d is returned instead.
                AnimatedContentKt.d(EnterTransition.a, ExitTransition.a)
            }
        }
        1 -> {
            val builder = p1 as IdentityRequestBuilder
            val csrf = offsets as String
            builder.headersBuilder().apply {
                IdentityHeadersBuilderKt.commonIdmHeaders(this, csrf)
                cookie(csrf, "iPlanetDirectoryPro")
                applyCookies()
            }
            // A null first slot falls back to the scope value profile. The csrf value goes out
            // both as a header cookie and as a form field.
            val scope = (first as String?) ?: "profile"
            val codeChallenge = second as String
            val redirectUri = secondary as String
            third as OAuthRequestOverrides
            val oAuthAPI: BaseApi = fourth as OAuthAPIImpl
            // client_id, api-version and the brand source come from the API config, and idm_tx_ref
            // is a fresh random UUID on every call. state is the popState string encoded through
            // Base64.a with the flag true.
            builder.setFormBody(
                listOf(
                    "scope" to scope,
                    "csrf" to csrf,
                    "code_challenge" to codeChallenge,
                    "redirect_uri" to redirectUri,
                    "client_id" to (oAuthAPI.config.clientId().value as String),
                    "api-version" to (oAuthAPI.config.apiVersion.value as String),
                    "x-idm-brand-source" to oAuthAPI.config.brandSource(),
                    "idm_tx_ref" to Uuid.random().toString(),
                    "response_type" to "code",
                    "decision" to "allow",
                    "code_challenge_method" to "S256",
                    "state" to Base64.a((popState as String).encodeToByteArray(), true)
                )
            )
            Unit
        }
        2 -> {
            val scope = p1 as LifecycleResumePauseEffectScope
            val player = offsets as Player
            // The listener receives the states in the same order the secondary constructor took
            // them, which is why the slots are read in this mixed order.
            val currentListener = `RememberRepeatingPlayerStateKt$rememberRepeatingPlayerState$3$1$listener$1`(
                first as MutableIntState,
                fourth as MutableIntState,
                third as MutableLongState,
                popState as MutableState<*>,
                secondary as MutableState<*>,
                player,
                second as Function1<*, *>
            )

            // The same listener instance passed to player.s is handed, with the scope and player,
            // to the object returned from this branch.
            player.s(currentListener)

            `RememberRepeatingPlayerStateKt$rememberRepeatingPlayerState$lambda$20$0$$inlined$onPauseOrDispose$1`(
                scope,
                player,
                currentListener
            )
        }
        else -> {
            val navGraphBuilder = p1 as NavGraphBuilder
            val argumentBuilder = NavArgumentBuilder()
            argumentBuilder.a()
            // The single argument defaults to WeatherTab.FORECAST.value, and d and b are both set
            // to true before the argument is built through a().
            val defaultValue = WeatherTab.FORECAST.value
            val navArgument = argumentBuilder.a
            navArgument.c = defaultValue
            navArgument.d = true
            navArgument.b = true
            val arguments = listOf(NamedNavArgument(navArgument.a()))

            // ForecastRouteContent takes the slots in constructor order, which matches the order
            // in which k_2 passes its view models, fragment and throttler when it creates branch
            // 3.
            val content = ForecastRouteContent(
                offsets as ComposeWeatherViewModel,
                first as LocationViewModel,
                second as HourlyViewModel,
                secondary as MapViewModel,
                third as SettingsViewModel,
                fourth as PluginLandingFragment,
                popState as Throttler
            )
            val composable = ComposableLambdaImpl(true, -881157314, content)

            // The ComposeNavigator is looked up from the graph builder's navigator provider. The
            // configured destination is built and appended to navGraphBuilder.j.
            ComposeNavigatorDestinationBuilder(
                navGraphBuilder.g.b(NavigatorProvider.Companion.a(ComposeNavigator::class.java)) as ComposeNavigator,
                composable
            ).apply {
                // Each argument is stored under the fixed key filter, and the list built above
                // holds exactly one.
                for (argument in arguments) {
                    this.d["filter"] = argument.a
                }
            }.also { navGraphBuilder.j.add(it.a()) }
            Unit
        }
    }
}
