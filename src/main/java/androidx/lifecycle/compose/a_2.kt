/*
 * Implements one function object that serves as many unrelated single-argument callbacks. A
 * private constructor stores a case number and up to three captured values, and invoke switches on
 * that number, casting the captured values and the argument to the types that case expects. The
 * cases cover several jobs: lifecycle and player hooks that return dispose results, image painter
 * state mapping, dependency-injection module setup, identity request building, opt-in link clicks,
 * code entry, a location update, text, ad and canvas drawing, and a slider callback. The three
 * captured fields are the only state, and they are fixed at construction. If a case number is
 * paired with captured values of the wrong types, the call fails with a cast exception only when
 * the callback runs.
 */
package androidx.lifecycle.compose

import android.content.Context
import android.graphics.Paint
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.c_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.BasePlayer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.sqlite.SQLiteConnection
import coil3.compose.AsyncImagePainter
import coil3.request.NullRequestDataException
import com.criteo.publisher.e_2
import com.cylara.identity.ContextDefinitions
import com.cylara.identity.DeviceContext
import com.cylara.identity.IdentityDefinitions
import com.cylara.identity.config.OptInsConfig
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.crossapp.CrossAppDataSource
import com.cylara.identity.helpers.CrossAppTokenRequesterOnDispose
import com.cylara.identity.helpers.PermissionOrResultConsumer
import com.cylara.identity.mparticle.EventLogger
import com.cylara.identity.network.IdentityRequestBuilder
import com.cylara.identity.network.OTCReason
import com.cylara.identity.network.api.PasskeyApi
import com.cylara.identity.network.api.PasskeyApiImpl
import com.cylara.identity.network.api.ProfileApiImpl
import com.cylara.identity.network.api.SessionApiImpl
import com.cylara.identity.network.api.model.PasskeyAuthMode
import com.cylara.identity.network.ext.addAcceptLanguage
import com.cylara.identity.network.ext.addAuthContext
import com.cylara.identity.network.ext.addAuthorization
import com.cylara.identity.network.ext.addFrToken
import com.cylara.identity.network.ext.addLegacyCredentials
import com.cylara.identity.network.ext.addWebauthnMode
import com.cylara.identity.network.parser.toJsonString
import com.cylara.identity.network.requests.AddressOperation
import com.cylara.identity.network.requests.AddressOperationType
import com.cylara.identity.network.requests.AddressOperationValue
import com.cylara.identity.network.requests.UpdateProfileOperation
import com.cylara.identity.ui.helpers.NavigationHandler
import com.cylara.identity.viewmodels.AddShippingAddressViewModel
import com.cylara.identity.viewmodels.LoginCrossAppViewModel
import com.cylara.identity.viewmodels.LoginViewModel
import com.cylara.identity.viewmodels.UpdateProfileViewModel
import com.cylara.identity.viewmodels.base.OptInsViewModel
import com.cylara.identity.viewmodels.createprofile.CreateProfileFirstPartyViewModel
import com.cylara.identity.viewmodels.createprofile.CreateProfileThirdPartyViewModel
import com.cylara.identity.viewmodels.emailonly.OneTimeCodeAuthViewModel
import com.cylara.news.VerticalPlayerViewModel
import com.cylara.news.dao.LocationDao_Impl
import com.cylara.news.data.room.model.Tag
import com.cylara.news.model.room.Location
import com.cylara.news.onboarding.OnBoardingStateViewModel
import com.cylara.news.player.ClosedCaptionViewListener
import com.cylara.news.player.ClosedCaptionViewOnDispose
import com.cylara.news.player.PlayerFragment
import com.cylara.news.player.PlayerObserver
import com.cylara.news.player.PlayerViewOnDispose
import com.cylara.news.player.VerticalPlayerScreenOnPauseOrDispose
import com.cylara.news.player.state.VideoPlayerState
import com.cylara.news.player.state.VideoState
import com.cylara.news.ui.compose.NbcAdViewComposableCallbacks
import com.cylara.news.ui.forecast.ForecastViewOnDispose
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.view.NbcAdView
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.russhwolf.settings.Settings
import definitions.ModuleFactories
import io.ktor.client.engine.HttpClientEngine
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import timber.log.Timber
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * Several single-argument callbacks sharing one class; [caseId] selects the behaviour.
 */
class a_2 private constructor(val caseId: Int, val first: Any?, val second: Any?, val third: Any?) : (Any?) -> Any? {
    /**
     * Fixes caseId at 25 and stores the view model, state and tag in the slots that case reads:
     * first, second and third.
     */
    constructor(state: MutableState<*>, viewModel: OnBoardingStateViewModel, tag: Tag) : this(25, viewModel, state, tag)
    /**
     * Keeps the argument order of the fields, with the case number last. When the second argument
     * is statically a MutableState, Kotlin picks this overload over the next one, so that value
     * lands in the second slot.
     */
    constructor(first: Any?, state: MutableState<*>, third: Any?, caseId: Int) : this(
        caseId, first, state, third
    )
    /**
     * Swaps the middle two arguments: the second argument becomes the third field and the third
     * argument becomes the second field. Callers must pass them in this order, or the casts in
     * invoke will hit the wrong values.
     */
    constructor(first: Any?, third: Any?, second: Any?, caseId: Int) : this(
        caseId, first, second, third
    )

    /**
     * The input is the argument the caller supplies at call time. Depending on the case, the
     * return value is a dispose result, a painter state, a created view, or Unit.
     */
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            // Builds the observer before registering it, so the same instance that was added to
            // the owner's lifecycle is the one handed to the returned dispose result together with
            // the owner.
            0 -> {
                val state = second as MutableState<*>
                val event = third as Lifecycle.Event
                val observer = androidx.lifecycle.a_2(1, event, state)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return `LifecycleEffectKt$LifecycleEventEffect$lambda$4$lambda$3$$inlined$onDispose$1`(owner, observer)
            }
            1 -> {
                // This holder starts empty and is passed to both the observer and the dispose
                // result. Whatever one of them stores in it, the other sees.
                val effectRef = Ref.ObjectRef<Any?>()
                val scope = third as LifecycleResumePauseEffectScope
                val effect = second as (Any?) -> Any?
                val observer = c_2(scope, effectRef, effect, 1)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return `LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$34$lambda$33$$inlined$onDispose$1`(
                    owner, observer, effectRef
                )
            }
            // The input owner may be null. An observer is attached only if three conditions hold:
            // an owner arrived, the fragment's tag is not the first component of any pending
            // operation, and the fragment's view lifecycle has reached at least CREATED.
            2 -> {
                val owner = input as LifecycleOwner?
                val navigator = first as FragmentNavigator
                val fragment = third as Fragment

                // Destructures each pending operation and compares its first component with the
                // fragment tag. For example, a pending entry whose first component is "home"
                // blocks a fragment tagged "home".
                val isContained = navigator.pendingOps.any { (tag) ->
                    tag == fragment.tag
                }

                if (owner != null && !isContained) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val entry = second as NavBackStackEntry
                        val observer = navigator.fragmentViewObserver.invoke(entry) as LifecycleObserver
                        lifecycle.addObserver(observer)
                    }
                }

                return Unit
            }
            // Swaps in the caller's painters. Loading gets the placeholder. An error caused by
            // NullRequestDataException gets the fallback, and any other error gets the error
            // painter. When the chosen painter is null, the incoming state is returned unchanged,
            // as is every state that is neither Loading nor Error.
            3 -> {
                val state = input as AsyncImagePainter.State
                if (state is AsyncImagePainter.State.Loading) {
                    val placeholder = first as Painter?
                    return if (placeholder != null)
                        AsyncImagePainter.State.Loading(placeholder) else state
                } else if (state is AsyncImagePainter.State.Error) {
                    val result = state.result
                    if (result.throwable is NullRequestDataException) {
                        val fallback = third as Painter?
                        return if (fallback != null)
                            AsyncImagePainter.State.Error(fallback, result) else state
                    }
                    val error = second as Painter?
                    return if (error != null)
                        AsyncImagePainter.State.Error(error, result) else state
                }
                return state
            }
            // Registers six singleton definitions in the given module, all bound to the root scope
            // qualifier with no secondary types.
            4 -> {
                val module = input as Module
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                // Only the logger and the config provider come from captured fields, and only the
                // cross-app data source definition receives the captured Context. The other three
                // definitions capture nothing but a selector number.
                val loggerFactory = ModuleFactories.singleFactory(
                    BeanDefinition(
                        rootQualifier, EventLogger::class, null, e_2(first as EventLogger, 1), kind, secondaryTypes
                    ),
                    module
                )
                KoinDefinition(module, loggerFactory)
                val configFactory = ModuleFactories.singleFactory(
                    BeanDefinition(
                        rootQualifier,
                        RemoteConfigProvider::class,
                        null,
                        e_2(third as RemoteConfigProvider, 2),
                        kind,
                        secondaryTypes
                    ),
                    module
                )
                KoinDefinition(module, configFactory)
                val deviceContextFactory = ModuleFactories.singleFactory(
                    BeanDefinition(
                        rootQualifier,
                        DeviceContext::class,
                        null,
                        IdentityDefinitions(0),
                        kind,
                        secondaryTypes
                    ),
                    module
                )
                KoinDefinition(module, deviceContextFactory)
                val crossAppFactory = ModuleFactories.singleFactory(
                    BeanDefinition(
                        rootQualifier,
                        CrossAppDataSource::class,
                        null,
                        ContextDefinitions(second as Context, 0),
                        kind,
                        secondaryTypes
                    ),
                    module
                )
                KoinDefinition(module, crossAppFactory)
                val engineFactory = ModuleFactories.singleFactory(
                    BeanDefinition(
                        rootQualifier,
                        HttpClientEngine::class,
                        null,
                        IdentityDefinitions(1),
                        kind,
                        secondaryTypes
                    ),
                    module
                )
                KoinDefinition(module, engineFactory)
                // Two Settings bindings exist side by side. Only their string qualifiers tell them
                // apart, so a lookup of Settings must name "encryptedSettings" or
                // "unencryptedSettings".
                val encryptedFactory = ModuleFactories.singleFactory(
                    BeanDefinition(
                        rootQualifier,
                        Settings::class,
                        StringQualifier("encryptedSettings"),
                        IdentityDefinitions(2),
                        kind,
                        secondaryTypes
                    ),
                    module
                )
                KoinDefinition(module, encryptedFactory)
                val unencryptedFactory = ModuleFactories.singleFactory(
                    BeanDefinition(
                        rootQualifier,
                        Settings::class,
                        StringQualifier("unencryptedSettings"),
                        IdentityDefinitions(3),
                        kind,
                        secondaryTypes
                    ),
                    module
                )
                KoinDefinition(module, unencryptedFactory)
                return Unit
            }
            // The context is used only when it is a ComponentActivity. Any other context, or null,
            // leaves activity null.
            5 -> {
                val context = first as Context?
                var activity: ComponentActivity? = null
                if (context is ComponentActivity) {
                    activity = context
                }

                // The consumer is created even without an activity. In that case it is not
                // registered anywhere, and the dispose result receives a null activity alongside
                // it.
                val consumer = PermissionOrResultConsumer(0, third as () -> Unit, second as LoginCrossAppViewModel)
                if (activity != null) {
                    activity.x.add(consumer)
                }
                return CrossAppTokenRequesterOnDispose(activity, consumer)
            }
            // Adds the authorization header and a JSON content type, then sends a one-element list
            // holding a REPLACE operation. For a captured third value of "shipping", the path is
            // "/address/shipping" and the captured AddressOperationValue is the new value.
            6 -> {
                val builder = input as IdentityRequestBuilder
                builder.headersBuilder().apply {
                    addAuthorization(first as String)
                    setJsonContentType()
                }
                builder.setTextBody(toJsonString(
                    ArrayListSerializer(AddressOperation.Companion.serializer()),
                    listOf(
                        AddressOperation(
                            AddressOperationType.REPLACE,
                            "/address/" + (third as String),
                            second as AddressOperationValue
                        )
                    ),
                    true
                ))
                return Unit
            }
            7 -> {
                val builder = input as IdentityRequestBuilder
                // Builds the body by string concatenation, placing the registration data's string
                // form inside the webAuthnOutcome value.
                builder.setTextBody("{\"webAuthnOutcome\": \"" + (first as PasskeyApi.PasskeyRegistrationData) + "\"}")
                // Marks the request as a passkey registration, attaches the auth context built
                // from the API's identity context and the captured string, and sends that
                // context's accept-language.
                val headers = builder.headersBuilder()
                headers.addWebauthnMode(PasskeyAuthMode.REGISTRATION)
                val api = third as PasskeyApiImpl
                headers.addAuthContext(api.identityContext, second as String)
                headers.addAcceptLanguage(api.identityContext.acceptLanguage())
                headers.setJsonContentType()
                return Unit
            }
            8 -> {
                val builder = input as IdentityRequestBuilder
                // Follows the same body shape as the registration case, but with authentication
                // data.
                builder.setTextBody("{\"webAuthnOutcome\": \"" + (first as PasskeyApi.PasskeyAuthenticationData) + "\"}")
                // Differs from the registration case in two ways: the mode is AUTHENTICATION, and
                // no accept-language header is added.
                val headers = builder.headersBuilder()
                headers.addWebauthnMode(PasskeyAuthMode.AUTHENTICATION)
                headers.addAuthContext((third as PasskeyApiImpl).identityContext, second as String)
                headers.setJsonContentType()
                return Unit
            }
            // Sets the token, the two extra headers and the JSON content type, then serializes the
            // captured list of profile update operations as the body.
            9 -> {
                val builder = input as IdentityRequestBuilder
                val headers = builder.headersBuilder()
                headers.addFrToken(first as String)
                headers.addHeader(third as String, "X-IDM-Update-Rev")
                headers.addHeader("true", "X-IDM-Bypass-Vppa")
                headers.setJsonContentType()
                builder.setTextBody(
                    toJsonString(
                        ArrayListSerializer(UpdateProfileOperation.Companion.serializer()),
                        second as ArrayList<UpdateProfileOperation>,
                        false
                    )
                )
                return Unit
            }
            10 -> {
                val builder = input as IdentityRequestBuilder
                // Values are written as escaped JSON strings.
                builder.setTextBody(
                    "{\"token\":" + JsonPrimitive(first as String) + ",\"input\":{\"code\": " +
                        JsonPrimitive(third as String) + "}}"
                )
                val headers = builder.headersBuilder()
                headers.addAcceptLanguage((second as ProfileApiImpl).identityContext.acceptLanguage())
                headers.setJsonContentType()
                return Unit
            }
            // Sets only headers: legacy credentials from the captured string with a null second
            // argument, the reason's header value under "otp-reason", and the accept-language. No
            // body or content type is set here.
            11 -> {
                val builder = input as IdentityRequestBuilder
                val headers = builder.headersBuilder()
                headers.addLegacyCredentials(first as String, null)
                val reason = third as OTCReason
                headers.addHeader(reason.header, "otp-reason")
                headers.addAcceptLanguage((second as SessionApiImpl).identityContext.acceptLanguage())
                return Unit
            }
            // Finds the first opt-in link whose url equals the clicked string and reports it to
            // the opt-ins view model. The url is opened whether or not a match was found. Cases
            // 13, 14, 15, 17, 18 and 19 repeat this logic, changing only where the opt-ins view
            // model comes from.
            12 -> {
                val clickedLink = input as String
                var link: OptInsConfig.Link? = null
                // Reads the current UI state at click time, so the link list is the one showing
                // when the user tapped, not the one present when the callback was built.
                for (candidate in (second as MutableState<OptInsViewModel.UIState>).value.links) {
                    if (candidate.url == clickedLink) {
                        link = candidate
                        break
                    }
                }
                if (link != null) {
                    (first as AddShippingAddressViewModel).optInsViewModel.onLinkClicked(link)
                }
                (third as NavigationHandler).openUrl(clickedLink)
                return Unit
            }
            13 -> {
                val clickedLink = input as String
                var link: OptInsConfig.Link? = null
                for (candidate in (second as MutableState<OptInsViewModel.UIState>).value.links) {
                    if (candidate.url == clickedLink) {
                        link = candidate
                        break
                    }
                }
                if (link != null) {
                    (first as OptInsViewModel).onLinkClicked(link)
                }
                (third as NavigationHandler).openUrl(clickedLink)
                return Unit
            }
            14 -> {
                val clickedLink = input as String
                var link: OptInsConfig.Link? = null
                for (candidate in (second as MutableState<OptInsViewModel.UIState>).value.links) {
                    if (candidate.url == clickedLink) {
                        link = candidate
                        break
                    }
                }
                if (link != null) {
                    (first as CreateProfileFirstPartyViewModel).optInsViewModel.onLinkClicked(link)
                }
                (third as NavigationHandler).openUrl(clickedLink)
                return Unit
            }
            15 -> {
                val clickedLink = input as String
                var link: OptInsConfig.Link? = null
                for (candidate in (second as MutableState<OptInsViewModel.UIState>).value.links) {
                    if (candidate.url == clickedLink) {
                        link = candidate
                        break
                    }
                }
                if (link != null) {
                    (first as CreateProfileThirdPartyViewModel).optInsViewModel.onLinkClicked(link)
                }
                (third as NavigationHandler).openUrl(clickedLink)
                return Unit
            }
            // Mirrors each edit into both the local text state and the view model's code state, so
            // the two hold the same string.
            16 -> {
                val code = input as String
                (second as MutableState<String>).value = code
                (first as OneTimeCodeAuthViewModel).codeState.value = code
                // Clears the captured flag only once some text exists. An empty input leaves the
                // flag as it was.
                if (code.length > 0) {
                    (third as MutableState<Boolean>).value = false
                }
                return Unit
            }
            17 -> {
                val clickedLink = input as String
                var link: OptInsConfig.Link? = null
                for (candidate in (second as MutableState<OptInsViewModel.UIState>).value.links) {
                    if (candidate.url == clickedLink) {
                        link = candidate
                        break
                    }
                }
                if (link != null) {
                    (first as OneTimeCodeAuthViewModel).optInsViewModel.onLinkClicked(link)
                }
                (third as NavigationHandler).openUrl(clickedLink)
                return Unit
            }
            18 -> {
                val clickedLink = input as String
                var link: OptInsConfig.Link? = null
                for (candidate in (second as MutableState<OptInsViewModel.UIState>).value.links) {
                    if (candidate.url == clickedLink) {
                        link = candidate
                        break
                    }
                }
                if (link != null) {
                    (first as LoginViewModel).optInsViewModel.onLinkClicked(link)
                }
                (third as NavigationHandler).openUrl(clickedLink)
                return Unit
            }
            19 -> {
                val clickedLink = input as String
                var link: OptInsConfig.Link? = null
                for (candidate in (second as MutableState<OptInsViewModel.UIState>).value.links) {
                    if (candidate.url == clickedLink) {
                        link = candidate
                        break
                    }
                }
                if (link != null) {
                    (first as UpdateProfileViewModel).optInsViewModel.onLinkClicked(link)
                }
                (third as NavigationHandler).openUrl(clickedLink)
                return Unit
            }
            // Passes the captured values as third, then second, and the connection last. This
            // argument order must match the update method's parameters.
            20 -> {
                LocationDao_Impl.updateLocation(
                    first as LocationDao_Impl,
                    third as Location,
                    second as Location,
                    input as SQLiteConnection
                )
                return Unit
            }
            // Registers the listener before the dispose result is created from the player, the
            // listener and the state.
            21 -> {
                val player = first as Player
                val listener = third as ClosedCaptionViewListener
                player.addListener(listener)
                val state = second as MutableState<*>
                return ClosedCaptionViewOnDispose(player, listener, state)
            }
            // Attaches a player observer built on the captured state to the owner's lifecycle. The
            // returned dispose result keeps the fragment, the owner and that same observer.
            22 -> {
                val state = second as MutableState<*>
                val observer = PlayerObserver(state)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return PlayerViewOnDispose(third as PlayerFragment, owner, observer)
            }
            // Uses the float state as a one-shot flag: zero means not yet handled. On the first
            // layout, a single line of text gets a leading newline so it takes two lines, and then
            // the flag is set to 1. For example, "Title" becomes "\nTitle", and later layouts
            // leave it alone.
            23 -> {
                val result = input as TextLayoutResult
                val state = third as MutableFloatState
                if (state.floatValue == 0f) {
                    if (result.multiParagraph.lineCount == 1) {
                        (second as MutableState<String>).value = "\n" + (first as String)
                    }
                    state.floatValue = 1f
                }
                return Unit
            }
            // When the view model holds a saved video state, applies its volume to the holder's
            // current player, if one exists, and its playing flag to the captured player's
            // playWhenReady. Without a saved state, neither player is touched.
            24 -> {
                val scope = input as LifecycleResumePauseEffectScope
                val videoState = (first as VerticalPlayerViewModel).videoState
                val player = second as ExoPlayer
                if (videoState != null) {
                    Timber.a.b("fjfadobe wow $videoState")
                    val currentPlayer = ((third as VideoPlayerState) as VideoState).playerHolder.player
                    if (currentPlayer != null) {
                        currentPlayer.setVolume(videoState.volume)
                    }
                    if (videoState.isPlaying) {
                        player.playWhenReady = true
                    } else {
                        (player as BasePlayer).playWhenReady = false
                    }
                }
                // The returned result receives the effect scope and the captured player.
                return VerticalPlayerScreenOnPauseOrDispose(scope, player)
            }
            // Flips the stored flag from its own current value rather than copying the input. The
            // input value itself is what gets forwarded to the view model with the tag.
            25 -> {
                val checked = input as Boolean
                val state = second as MutableState<Boolean>
                state.value = (!state.value)
                (first as OnBoardingStateViewModel).setTagSelected(third as Tag, checked)
                return Unit
            }
            // Creates the ad view from the supplied context. The listener is attached before the
            // config is set and before the load starts, so callbacks from the load reach it. The
            // third captured callback is passed first and the second captured callback is passed
            // second.
            26 -> {
                val view = NbcAdView(input as Context)
                val onFirstEvent = third as (Any?) -> Unit
                val onSecondEvent = second as (Any?) -> Unit
                view.setAdListener(NbcAdViewComposableCallbacks(onFirstEvent, onSecondEvent))
                view.setAdConfig(first as Ads)
                view.loadAd()
                return view
            }
            // Draws two strings on one baseline at the bottom edge of the draw area. For a size of
            // 300 by 40, the first string starts at x 0, the second ends at x 300, and both sit on
            // y 40.
            27 -> {
                val scope = input as DrawScope
                val canvas = scope.drawContext.canvas.nativeCanvas
                val baseline = scope.size.height
                val paint = third as Paint
                // The shared paint is mutated here and left right-aligned after the call. Setting
                // LEFT first on every call keeps the first string correct on repeated draws.
                paint.textAlign = Paint.Align.LEFT
                canvas.drawText(first as String, 0F, baseline, paint)
                val right = scope.size.width
                val rightBaseline = scope.size.height
                paint.textAlign = Paint.Align.RIGHT
                canvas.drawText(second as String, right, rightBaseline, paint)
                return Unit
            }
            // Forwards three values to the captured three-argument function: a value taken from
            // the captured range, the input float, and the captured Int as a float. A null Int
            // becomes 0f, so a captured 5 becomes 5f.
            28 -> {
                val value = input as Float
                (first as (Any?, Any?, Any?) -> Unit).invoke(
                    (third as ClosedFloatingPointRange<*>).d(),
                    value,
                    (second as Int?)?.toFloat() ?: 0f
                )
                return Unit
            }
            else -> {
                // Any caseId outside 0 to 28 lands here. The input is ignored, and a new dispose
                // result is built from the captured map, view model and offset holder.
                val offsetRef = second as Ref.FloatRef
                val map = first as HashMap<*, *>
                val viewModel = third as ComposeWeatherViewModel
                return ForecastViewOnDispose(map, viewModel, offsetRef)
            }
        }
    }
}
