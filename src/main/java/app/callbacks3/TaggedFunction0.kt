/*
 * Adapts a set of unrelated no-argument actions to Kotlin's Function0, so one class can serve as
 * the callback for many call sites. Each instance pairs a target object with an integer kind.
 * invoke switches on kind and casts target to the type that branch expects. The branch then either
 * builds and returns an object, such as a font spec, a nav controller, a memory cache, a URI
 * matcher or identity arguments, or performs a side effect and returns Unit. The class holds no
 * state beyond its two constructor values, so kind and target must agree: a mismatched pair fails
 * with a ClassCastException at the cast.
 */
package app.callbacks3

import android.app.ActivityManager
import android.app.Dialog
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.content.UriMatcher
import android.os.Build
import android.view.View

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.k_2
import androidx.credentials.CredentialManagerImpl
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.room.BaseRoomConnectionManager
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.JobSchedulerExtKt
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.EnqueueRunnable

import coil3.ImageLoader
import coil3.RealImageLoader
import coil3.memory.MemoryCache

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MobileCore
import com.criteo.publisher.CriteoInterstitialActivity
import com.cylara.identity.android.activity.IdentityActivity
import com.cylara.identity.android.integration.IdentityArgs
import com.cylara.identity.android.provider.IdentityContentProvider
import com.cylara.identity.android.viewmodel.PasswordCredentialManagerViewModel
import com.cylara.identity.coordinators.auth.CrossAppCoordinator
import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import com.cylara.identity.coordinators.auth.LoginUiState
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.OpenType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.State
import com.cylara.identity.ui.helpers.NavigationHandler
import com.cylara.identity.viewmodels.ForgotPasswordViewModel
import com.cylara.identity.viewmodels.UpdateProfileViewModel
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithPasswordViewModel
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithTokenViewModel
import com.cylara.news.analytics.adobe.AdobeAnalyticsManager
import com.veldato.nbcots.nbcwashington.android.R

import io.github.alexzhirkevich.compottie.LottieAnimatable
import io.github.alexzhirkevich.compottie.assets.LottieFontSpec
import io.github.alexzhirkevich.compottie.internal.assets.LottieFontAsset

import kotlin.collections.CollectionsKt

import kotlinx.coroutines.flow.SharedFlowImpl

// Runs one of several no-argument callbacks on [target], chosen by [kind].
class TaggedFunction0(val target: Any, val kind: Int) : Function0<Any?> {
    /**
     * Kinds 0 through 28 each have their own branch. Any other value, including a negative one,
     * falls to the else branch, which treats target as an UpdatePasswordWithTokenViewModel.
     * Branches that end in an assignment or an unwanted call result add an explicit Unit, because
     * a Kotlin assignment is not an expression and the when needs a value.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val asset = target as LottieFontAsset
            LottieFontSpec(
                asset.a, asset.b, asset.g, asset.f, asset.d,
                when (asset.e?.a?.toInt()) {
                    0 -> LottieFontSpec.FontOrigin.Local
                    1 -> LottieFontSpec.FontOrigin.CssUrl
                    2 -> LottieFontSpec.FontOrigin.ScriptUrl
                    3 -> LottieFontSpec.FontOrigin.FontUrl
                    else -> LottieFontSpec.FontOrigin.Unknown
                }
            )
        }
        1 -> (target as Dialog).dismiss()
        2 -> {
            (target as CoroutineLiveData<*>).m = null
            Unit
        }
        3 -> SavedStateHandleSupport.c(target as ViewModelStoreOwner)
        4 -> {
            val self = target as NavHostFragment
            // Reading context before anything is built means a detached fragment fails at once
            // with IllegalStateException, and no controller is created without a context.
            val context = self.context
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController = NavHostController(context)
            navController.j(self)
            navController.k(
                self.viewModelStore
            )
            navController.b_4.t.a(
                DialogFragmentNavigator(self.requireContext(), self.childFragmentManager)
            )
            // The fragment's own id is used as the container for fragment destinations. An id of 0
            // or View.NO_ID falls back to R.id.nav_host_fragment_container, so a fragment added
            // without an id still gets a usable container.
            navController.b_4.t.a(
                FragmentNavigator(
                    self.requireContext(), self.childFragmentManager,
                    self.id.let { if (it == 0 || it == View.NO_ID) R.id.nav_host_fragment_container else it }
                )
            )

            // Restore any previously saved navigation state
            val navState = self.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
            // With no saved bundle, as on first creation, the controller's fresh state is left
            // untouched.
            if (navState != null) {
                navController.h(navState)
            }

            // For each key, the saved value is read before k_2 for that same key is passed to c,
            // so the previous instance's state is taken first.
            self.savedStateRegistry.c("android-support-nav:fragment:navControllerState", k_2(navController, 1))

            val bundle = self.savedStateRegistry.a("android-support-nav:fragment:graphId")
            if (bundle != null) {
                // A restored graph id overrides the fragment arguments below, because the
                // arguments are read only while c is still 0.
                self.c = bundle.getInt("android-support-nav:fragment:graphId")
            }
            self.savedStateRegistry.c("android-support-nav:fragment:graphId", k_2(self, 2))

            if (self.c != 0) {
                navController.b_4.q(
                    navController.h.value.b(self.c),
                    null
                )
            } else {
                // Fall back to the graph given in the fragment arguments
                val arguments = self.arguments
                // For example, with no saved state and either no arguments or an argument id of 0,
                // startId is 0 and no graph is set. With a nonzero id, its startDestinationArgs
                // bundle, possibly null, is passed along.
                val startId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (startId != 0) {
                    navController.b_4.q(navController.h.value.b(startId), startArgs)
                }
            }
            navController
        }
        // ":memory:" is SQLite's name for an in-memory database rather than a file path.
        5 -> (target as BaseRoomConnectionManager.DriverWrapper).a(":memory:")
        6 -> {
            val pool = target as PassthroughConnectionPool
            pool.a.a(pool.b)
        }
        7 -> {
            val self = target as SavedStateRegistryOwner
            self.lifecycle.a(Recreator(self))
        }

        8 -> {
            EnqueueRunnable.a(target as WorkContinuationImpl)
            Unit
        }
        9 -> {
            val workManager = target as WorkManagerImpl
            val context = workManager.a
            // The extra cancelAll on the scheduler from JobSchedulerExtKt.b runs only on API 34
            // and above. Older releases rely only on the per-job loop below.
            if (Build.VERSION.SDK_INT >= 34) {
                JobSchedulerExtKt.b(context).cancelAll()
            }
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Cancel every pending job known to the scheduler
            val jobs = SystemJobScheduler.e(context, jobScheduler)
            // A null or empty list skips the loop, so having no scheduled jobs is not an error.
            if (jobs != null && !jobs.isEmpty()) {
                for (info: JobInfo in jobs) {
                    SystemJobScheduler.c(jobScheduler, info.id)
                }
            }
            // The database step and Schedulers.b run only after every cancel call above has
            // returned.
            val workDatabase = workManager.c
            workDatabase.G().p()
            Schedulers.b(workManager.b, workDatabase, workManager.e)
            Unit
        }
        10 -> {
            // Set the version and playername of the extension
            val mediaInfo: MutableMap<String, Any?> = HashMap<String, Any?>().apply {
                this["media.appVersion"] = MobileCore.b()
                this["media.playerName"] = "ExoPlayer"
            }
            // The media settings are nested under config.update, so the event data holds one key
            // whose value is the inner map.
            val configurationData: MutableMap<String, Any?> = HashMap<String, Any?>().apply {
                this["config.update"] = mediaInfo
            }
            val updateConfigEvent: Event =
                Event.Builder("Configuration Update", "com.adobe.eventType.configuration", "com.adobe.eventSource.requestContent").apply {
                    d(configurationData)
                }.a()
            // The event uses the configuration event type and the request-content source, and it
            // is dispatched before the channel is set.
            MobileCore.a(updateConfigEvent)

            // Set the channel name for the extension
            val config: MutableMap<String, Any?> = HashMap<String, Any?>().apply {
                // The channel is read from configUtils each time this branch runs, not cached in
                // this class.
                this["config.channel"] = (target as AdobeAnalyticsManager).configUtils.channelName()
            }
            Media.a(config)
        }
        11 -> CollectionsKt.O(target as Pair<*, *>)
        12 -> with(target as ImageLoader.Builder) {
            MemoryCache.Builder().apply {
                val context = this@with.a
                // 0.2 is the default share passed to b. The try keeps that default if the
                // ActivityManager lookup throws, including the NullPointerException from !! when
                // the service is null.
                var memSize = 0.2
                try {
                    // takeIf yields 0.15 only when isLowRamDevice is true. Otherwise it yields
                    // null and the elvis supplies 0.2.
                    memSize = 0.15.takeIf { context.getSystemService(ActivityManager::class.java)!!.isLowRamDevice } ?: 0.2
                } catch (_: Exception) { }
                b(context, memSize)
            }.a()
        }
        13 -> (target as RealImageLoader).a.d.value
        14 -> {
            (target as CriteoInterstitialActivity).a(false)
            null
        }
        15 -> {
            val intent = (target as IdentityActivity).intent
            val parcelled = if (intent != null) {
                // The type-checked getParcelableExtra overload is used from API 33; older releases
                // fall back to the deprecated generic form.
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("IDENTITY_ARGS", IdentityArgs::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<IdentityArgs>("IDENTITY_ARGS")
                }
            } else null
            // An IDENTITY_ARGS extra takes precedence. Without it, an intent carrying a data URI
            // produces deep-link arguments; with neither, or with no intent, the default
            // IdentityArgs is used. For example, an intent with data but no extra gives
            // OpenType.DeepLink with its dataString, or "None" if dataString is null.
            parcelled ?: if (intent != null && intent.data != null) {
                IdentityArgs(openType = OpenType.DeepLink, deepLink = intent.dataString ?: "None")
            } else {
                IdentityArgs()
            }
        }
        16 -> with(target as IdentityContentProvider) {
            UriMatcher(UriMatcher.NO_MATCH).apply {
                // The bare session path and any single segment under it both return the same code,
                // 1234, so the match alone cannot tell them apart. Every other URI gets NO_MATCH.
                addURI(context?.applicationContext?.packageName + ".provider", "session", 1234)
                addURI(context?.applicationContext?.packageName + ".provider", "session/*", 1234)
            }
        }
        // contextLazy.value must be a Context, or the cast throws before the manager is built.
        17 -> CredentialManagerImpl(
            (target as PasswordCredentialManagerViewModel).contextLazy.value as Context
        )
        // A new Loading instance is assigned on every call rather than a shared one, and the same
        // holds for the EmailAuthCoordinator branch.
        18 -> {
            (target as CrossAppCoordinator).loginUiState.value = LoginUiState.Loading()
            Unit
        }
        19 -> {
            (target as EmailAuthCoordinator).loginUiState.value = LoginUiState.Loading()
            Unit
        }
        20 -> {
            // The element type is erased at runtime, so only the raw SharedFlowImpl type is
            // checked by the cast.
            @Suppress("UNCHECKED_CAST")
            (target as SharedFlowImpl<Any?>).b(State.Loading)
            Unit
        }
        21 -> {
            // value must be a List, and the result is its size rather than the list itself.
            val self = target as androidx.compose.runtime.State<*>
            (self.value as List<*>).size
        }
        22 -> (target as LottieAnimatable).t()
        23 -> {
            (target as FocusRequester).b()
            Unit
        }
        24 -> {
            (target as FocusManager).p(true)
            Unit
        }
        25 -> {
            (target as NavigationHandler).navigateAfterAuth(PageName.ADD_SHIPPING_ADDRESS, null, null)
            Unit
        }
        26 -> with(target as UpdateProfileViewModel) {
            // The click is tracked before save runs, so it is recorded even if save throws.
            trackClickLocation(ClickLocation.COMPLETE_PROFILE_BUTTON)
            save()
            Unit
        }
        27 -> {
            (target as ForgotPasswordViewModel).submit()
            Unit
        }
        28 -> {
            (target as UpdatePasswordWithPasswordViewModel).updatePassword()
            Unit
        }
        else -> {
            (target as UpdatePasswordWithTokenViewModel).updatePassword()
            Unit
        }
    }
}
