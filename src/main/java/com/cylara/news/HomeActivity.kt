/*
 * Hosts the home navigation graph and sends incoming intents, player state and in-app message
 * settings to the right place. A new intent goes first to the sign-in handler; if that does not
 * consume it, the intent is stored, reported to widget analytics, marked as a watch-tab deep link
 * when it matches, and passed to each matching child fragment. While resumed, the activity watches
 * the view model's player state and moves the user to the watch tab when picture-in-picture ends.
 * Lifecycle callbacks start and stop the view model and apply the user's in-app messaging
 * preference on every resume.
 */
package com.cylara.news

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.extensions.ActivityBindingPropertyDelegate
import com.cylara.news.firebase.inAppMessage.NBCInAppMessageDisplay
import com.cylara.news.home.databinding.ActivityHomeBinding
import com.cylara.news.player.state.InactivePostTransition
import com.cylara.news.player.state.VideoState
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    private val binding by ActivityBindingPropertyDelegate(this, ActivityHomeBinding::inflate)

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var configUtils: ConfigUtils

    /**
     * Resolved on first use, so the homeContainer fragment must exist by then; the cast throws if
     * it is not a NavHostFragment.
     */
    private val navHostFragment by lazy {
	    supportFragmentManager.findFragmentById(R.id.homeContainer) as NavHostFragment
    }

    /**
     * Lazy, so onResume and onDestroy act on the same display instance.
     */
    private val inAppMessageDisplay: NBCInAppMessageDisplay by lazy {
        nbcInAppMessageDisplay
    }

    val viewModel by viewModels<HomeViewModel>()

    override fun handleNewIntent(intent: Intent) {
        // A sibling app's cross-app request, or a sign-in link (the password reset), goes to the
        // sign-in SDK, which answers it or opens its screen.
        if ((application as NbcNews).authRepository.handleAuthResult(this, intent)) return
        // Later reads of intent now return this intent, not the one that launched the activity.
        this.setIntent(intent)
        reportWidgetAnalytics(intent)
        if(intent.data.toString().contains("://tab/watch")) {
	        viewModel.playerManager.isWatchTabDeepLink = true
        }
        // Only direct children of the nav host that are NbcFragment receive the intent; fragments
        // nested deeper do not.
        for (fragment in navHostFragment.childFragmentManager.fragments) {
            if (fragment is NbcFragment<*>) {
                fragment.onNewIntent(intent)
            }
        }
    }

    override fun getRootView(): View? = binding?.root

    fun reportWidgetAnalytics(intent: Intent) {
        viewModel.reportWidgetAdobe(analyticsManager, intent)
    }

    override fun onBackPressed() {
        // Backing out then sends the whole task to the background instead of finishing the
        // activity, and super is skipped so nothing is popped.
        if (viewModel.playerManager.shouldMoveTaskToBack) {
            this.moveTaskToBack(true)
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection is cancelled when the activity leaves RESUMED and starts again on the
            // next resume, so no navigation happens while it is paused.
            this@HomeActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.videoPlayerState.collect { state ->
                    if(state is VideoState && state.pipState is InactivePostTransition) {
                        val homeFragment =
                            navHostFragment.childFragmentManager.fragments.firstOrNull { it is HomeFragment }
                        // If there is no HomeFragment, no view, or no bottom bar, the state change
                        // is ignored.
                        if (homeFragment != null) {
                            homeFragment.view?.findViewById<BottomNavigationView>(R.id.bottomNavigation)?.let { bottomNavigation ->
                                if(bottomNavigation.selectedItemId == R.id.tabWatch) {
                                    (homeFragment.childFragmentManager.findFragmentById(R.id.fragmentHomeContainer) as NavHostFragment).navController.navigate(
                                        R.id.tabWatch,
                                        null,
                                        null
                                    )
                                } else {
                                    // Setting the selected item fires the bar's selection
                                    // listener; when the watch tab is already selected, the inner
                                    // controller is navigated directly instead.
                                    bottomNavigation.selectedItemId = R.id.tabWatch
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // View model, message display and activity observer are released before the superclass
        // teardown.
        viewModel.onDestroy()
        inAppMessageDisplay.onDestroy()
        viewModel.activityObserver.onDestroy()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // The view model's onCreate runs before super.onPostCreate. The auth result below is
        // ignored, unlike in handleNewIntent.
        viewModel.onCreate()
        super.onPostCreate(savedInstanceState)
        reportWidgetAnalytics(intent)
        (application as NbcNews).authRepository.handleAuthResult(this, intent)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a changed preference takes effect on the next one. When
        // messaging is off, no display component is set, and incoming messages are suppressed.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(
            !preferenceStorage.isInAppMessagingEnabled()
        )
        if (preferenceStorage.isInAppMessagingEnabled()) {
            FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(inAppMessageDisplay)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart(this)
    }
}
