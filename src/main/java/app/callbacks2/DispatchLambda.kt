/*
 * Wraps thirty unrelated one-argument callbacks in one function object, choosing the callback by
 * the integer passed at construction and closing over the other constructor value. Every call
 * casts both the captured value and the argument to the types its branch expects, so a wrong
 * pairing fails only when the object is invoked, not when it is built. Most branches perform a
 * side effect and return Unit. Others return a value: a Boolean, a state machine, an alert item,
 * an adapter, or the result of a helper call. Any selector outside 0 to 28 runs the final branch.
 */
package app.callbacks2

import android.os.Bundle
import android.util.Log
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.b
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.f
import co.touchlab.kermit.Logger
import com.criteo.publisher.BiDispatchLambda
import com.cylara.identity.coordinators.auth.CrossAppCoordinator
import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import com.cylara.identity.coordinators.auth.LoginState
import com.cylara.identity.coordinators.auth.LoginUiState
import com.cylara.identity.crossapp.CrossAuthProfile
import com.cylara.identity.helpers.PasskeyDataSource
import com.cylara.identity.jwt.JWTDecoder
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.network.responses.SimpleDate
import com.cylara.identity.state.State
import com.cylara.identity.ui.components.DataInputField
import com.cylara.identity.ui.components.internal.IdentityRippleEffect
import com.cylara.identity.ui.helpers.ComposeNavigationStateMachine
import com.cylara.identity.viewmodels.LoginCrossAppViewModel
import com.cylara.identity.viewmodels.createprofile.CreateProfileSubmitFunction
import com.cylara.news.VerticalVideoPlayerActivity
import com.cylara.news.analytics.AnalyticsKit
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoClickType
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.Config
import com.cylara.news.news.alertinbox.AlertInboxViewModel
import com.cylara.news.news.detail.DetailBaseFragment
import com.cylara.news.news.detail.article.ArticleDetailFragment
import com.cylara.news.news.detail.video.VideoDetailFragment
import com.cylara.news.news.latest.AdapterItemClickListener
import com.cylara.news.news.latest.LatestNewsFragment
import com.cylara.news.news.ui.adapter.PagedNewsFeedAdapter
import com.cylara.news.news.ui.model.AlertMessage
import com.cylara.news.videoplayer.smil.SmilContent
import com.cylara.news.viewmodel.LocationRequestFunction
import com.veldato.nbcots.nbcwashington.android.R
import com.urbanairship.messagecenter.Message
import graphics.DrawTransforms
import io.github.alexzhirkevich.compottie.internal.AnimationState
import io.github.alexzhirkevich.compottie.internal.animation.RawProperty
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.value.a
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlowImpl
import okhttp3.internal.cache.DiskLruCache

/**
 * Despite its name, arity is a branch selector, not a parameter count; invocation always takes
 * exactly one argument, and captured is the value that argument is combined with.
 */
public class DispatchLambda(public val captured: Any?, public val arity: Int) : (Any?) -> Any? {
    /**
     * The selector is re-read on every call, and the declared result is Any? because the branches
     * return different types.
     */
    public override operator fun invoke(p1: Any?): Any? = when (arity) {
        0 -> captured.let { target ->
            p1 as AnimationState
            target as RawProperty
            a(target.c(p1))
        }
        1 -> captured.let { target ->
            p1 as String
            // The raw token string is forwarded unchanged next to the decoded email; a payload of
            // null gives a null email through the safe call rather than an exception.
            val jwt = JWTDecoder.decode(p1)
            Log.d("AppleWebViewDialog", "jwtDecoded")
            target as BiDispatchLambda
            target.invoke(p1, jwt.payload?.email)
            Unit
        }
        2 -> captured.let { target ->
            target as DiskLruCache
            // The argument is ignored here; only the captured cache is touched, and the same holds
            // for branch 6.
            target.v = true
            Unit
        }
        3 -> captured.let { target ->
            target as CoroutineLiveData<Any?>
            target.l(p1)
            Unit
        }
        4 -> captured.let { target ->
            p1 as NavBackStackEntry
            target as FragmentNavigator
            f(target, p1)
        }
        5 -> captured.let { target ->
            p1 as String
            target as Bundle
            // Returns true when the bundle lacks the key; for example, a key absent from the
            // bundle yields true and a present one yields false.
            target.containsKey(p1).not()
        }
        6 -> captured.let { target ->
            target as coil3.disk.DiskLruCache
            target.w = true
            Unit
        }
        7 -> captured.let { target ->
            p1 as org.koin.core.module.Module
            val logger = target as Logger
            // The factory lambda returns the one captured logger each time the module resolves a
            // Logger, so every consumer shares that instance instead of receiving a new one.
            p1.factory<Logger> { logger }
            Unit
        }
        8 -> captured.let { target ->
            p1 as ProfileModel
            target as CrossAppCoordinator
            // Branches 8 and 9 build an identical logged-in success state from the profile and
            // differ only in which coordinator receives it.
            target.loginUiState.value = LoginUiState.Success(loginState = LoginState.LoggedIn(profile = p1))
            Unit
        }
        9 -> captured.let { target ->
            p1 as ProfileModel
            target as EmailAuthCoordinator
            target.loginUiState.value = LoginUiState.Success(loginState = LoginState.LoggedIn(profile = p1))
            Unit
        }
        10 -> captured.let { target ->
            p1 as IdmServerErrorType
            // Only a UserExists error runs the submit function; every other error type is ignored,
            // and the branch returns Unit either way.
            when (p1) {
                is IdmServerErrorType.UserExists -> {
                    target as CreateProfileSubmitFunction
                    target.invoke()
                }
                else -> Unit
            }
            Unit
        }
        11 -> captured.let { target ->
            p1 as ProfileModel
            target as SharedFlowImpl<Any?>
            target.b(State.Success(p1))
            Unit
        }
        12 -> captured.let { target ->
            p1 as LayoutCoordinates
            target as AutofillNode
            target.b = p1.b()
            Unit
        }
        13 -> captured.let { target ->
            p1 as String
            target as MutableStateFlow<Any?>
            // Setting a MutableStateFlow to a string equal to its current value emits nothing to
            // collectors, because equal values are conflated.
            target.value = p1
            Unit
        }
        14 -> captured.let { target ->
            p1 as SimpleDate
            target as DataInputField.BirthDateInputField
            // The date is split across three holders in month, day, year order, matching the
            // first, second and third positions of the triple.
            target.dateParts.first.value = p1.month
            target.dateParts.second.value = p1.day
            target.dateParts.third.value = p1.year
            Unit
        }
        15 -> captured.let { target ->
            p1 as ContentDrawScope
            p1.I1()
            DrawScope.V0(
                p1,
                target as Brush,
                0L,
                0L,
                0.0f,
                null,
                null,
                62
            )
            Unit
        }
        16 -> captured.let { target ->
            p1 as GraphicsLayerScope
            target as androidx.compose.runtime.State<*>
            // The state may hold any Number, which is converted to Float; an Int of 1 becomes
            // 1.0f.
            p1.i((target.value as Number).toFloat())
            Unit
        }
        17 -> captured.let { target ->
            p1 as GraphicsLayerScope
            target as InfiniteTransition.TransitionAnimationState<*, *>
            p1.i((target.d.value as Number).toFloat())
            Unit
        }
        18 -> captured.let { target ->
            target as IdentityRippleEffect
            p1 as ContentDrawScope
            p1.I1()
            val width: Float = Size.d(p1.c())
            val height: Float = Size.b(p1.c())
            val drawContext = p1.u1()
            val previousSize: Long = drawContext.d()
            drawContext.a().o()
            // Clip to the content bounds while the ripple circle is drawn
            try {
                drawContext.a.a(0.0f, 0.0f, width, height, 1)
                // The base radius is half the larger of the two dimensions read above, then scaled
                // by the animated radius; for a 200 by 100 area and a scale of 0.5, the circle
                // radius is 100 × 0.5 = 50.
                val radius: Float = max(Size.d(p1.c()), Size.b(p1.c())) / 2f
                DrawScope.d0(
                    p1,
                    target.color,
                    radius * (target.radius.value as Number).toFloat(),
                    0L,
                    (target.alpha.value as Number).toFloat(),
                    null,
                    0,
                    116
                )
            } finally {
                // The finally block makes the restore run with the size saved before clipping,
                // even when drawing throws.
                DrawTransforms.restore(drawContext, previousSize)
            }
            Unit
        }
        19 -> captured.let { target ->
            p1 as Bundle
            target as PasskeyDataSource
            val authFlowName = p1.getString("authFlow")
            // A missing or unrecognised name falls back to NONE; a null from getString matches no
            // entry, since entry names are never null.
            val authFlow = AuthenticationFlow.entries.firstOrNull { it.name == authFlowName } ?: AuthenticationFlow.NONE
            val signInTypeName = p1.getString("signInType")
            // Likewise, an absent or unknown sign-in type becomes UNKNOWN.
            val signInType = SignInType.entries.firstOrNull { it.name == signInTypeName } ?: SignInType.UNKNOWN
            // Both flags default to false when the bundle lacks them.
            val hasOpenedCompleteProfile = p1.getBoolean("hasOpenedCompleteProfile", false)
            val hasOpenedAddShippingAddress = p1.getBoolean("hasOpenedAddShippingAddress", false)
            // Unlike most branches, this returns the new state machine, rebuilt from the saved
            // bundle values.
            ComposeNavigationStateMachine(
                target,
                authFlow,
                signInType,
                hasOpenedCompleteProfile = hasOpenedCompleteProfile,
                hasOpenedAddShippingAddress = hasOpenedAddShippingAddress
            )
        }
        20 -> captured.let { target ->
            p1 as CrossAuthProfile
            target as LoginCrossAppViewModel
            // Only the token is taken from the cross-app profile; its other fields are not used.
            target.tokenState.value = p1.token
            Unit
        }
        21 -> captured.let { target ->
            p1 as String
            target as VerticalVideoPlayerActivity
            // The close click is tracked with the argument string before finish() is called.
            target.viewModel.value.trackClick(p1, Template.VIDEO_VERTICAL, VideoClickType.CLOSE)
            target.finish()
            Unit
        }
        22 -> captured.let { target ->
            target as LocationRequestFunction
            target.invoke()
            Unit
        }
        23 -> captured.let { target ->
            p1 as AnalyticsKit
            // Branches 23 to 26 reverse the roles: the argument is the analytics kit and the
            // captured value is the data handed to it, so one instance can be run against each kit
            // in turn.
            p1.initKit(target as Config)
            Unit
        }
        24 -> captured.let { target ->
            p1 as AnalyticsKit
            p1.startMetaEngagement(target as Meta)
            Unit
        }
        25 -> captured.let { target ->
            p1 as AnalyticsKit
            p1.startPostEngagement(target as Post)
            Unit
        }
        26 -> captured.let { target ->
            p1 as AnalyticsKit
            p1.trackVideoPlay(target as Video)
            Unit
        }
        27 -> captured.let { target ->
            p1 as Message
            // A null result from the lookup gives an empty tag rather than null.
            val tag: String = p1.g?.get("tag") ?: ""
            val dateMillis: Long = p1.d.time
            target as AlertInboxViewModel
            val elapsed: Long = System.currentTimeMillis() - dateMillis
            // Hours are truncated, so an age of 5 h 59 min gives 5.
            val hour: Int = TimeUnit.MILLISECONDS.toHours(elapsed).toInt()
            // Older than six hours shows weekday and time, newer shows a relative age
            val dateStr: String = if (hour > 6) {
                val formatter: SimpleDateFormat = SimpleDateFormat("E h:mm a", Locale.getDefault())
                formatter.format(dateMillis)
            } else {
                if (hour > 0) {
                    target.context.getString(
                        R.string.hours_ago_formatted_text,
                        hour
                    )
                } else {
                    target.context.getString(
                        R.string.minutes_ago_formatted_text,
                        TimeUnit.MILLISECONDS.toMinutes(elapsed).toInt()
                    )
                }
            }
            // The alert item combines fields read straight from the message with the tag and date
            // text computed above, and it is returned instead of Unit.
            AlertMessage(
                p1.a,
                tag,
                p1.b,
                p1.x,
                dateStr
            )
        }
        28 -> captured.let { target ->
            p1 as SmilContent?
            target as DetailBaseFragment
            // The argument may be null and is passed through unchanged; the two type checks tell
            // the tracker whether the fragment is a video or an article detail, and a fragment of
            // neither type passes false for both.
            target.playerViewModel.trackStreamStart(
                p1,
                target.trackingSource,
                target is VideoDetailFragment,
                target is ArticleDetailFragment,
                target.trackingSection,
                target.trackingSubsection,
                target.trackingCategory
            )
            Unit
        }
        else -> captured.let { target ->
            p1 as LifecycleOwner
            // Every selector not matched above lands here, so a wrong selector surfaces as a cast
            // failure on this branch's types rather than as an unmatched-case error.
            target as LatestNewsFragment
            PagedNewsFeedAdapter(
                p1,
                AdapterItemClickListener(target),
                target.viewBindingHolderFactory
            )
        }
    }
}
