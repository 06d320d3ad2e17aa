package com.cylara.news

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.deeplink.DeeplinkAssist
import com.cylara.news.player.repository.VideoProcessorRepository
import com.cylara.news.player.state.Active
import com.cylara.news.player.state.VideoPlayerState
import com.cylara.news.player.state.VideoState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * State of HomeActivity: the shared video player's state, the deep-link session bound to the
 * activity, and the widget launches reported to analytics.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val videoProcessor: VideoProcessorRepository,
    private val deeplinkAssist: DeeplinkAssist,
) : ViewModel() {

    /**
     * Flags the activity and the watch tab read about the player.
     */
    class PlayerManager {
        /**
         * Set when a deep link opened the watch tab; the watch tab reads it to start its stream.
         */
        var isWatchTabDeepLink: Boolean = false

        /**
         * True while a video plays in picture-in-picture: back then moves the task to the
         * background instead of finishing the activity, so the video keeps playing.
         */
        var shouldMoveTaskToBack: Boolean = false
    }

    /**
     * Held by the view model, so the flags survive configuration changes of the activity.
     */
    val playerManager = PlayerManager()

    /**
     * The shared player's state. Each state also updates [PlayerManager.shouldMoveTaskToBack].
     */
    val videoPlayerState: Flow<VideoPlayerState> = videoProcessor.stateFlow.onEach { state ->
        playerManager.shouldMoveTaskToBack = state is VideoState && state.pipState is Active
    }

    /**
     * The deep-link session, bound to the activity from [onStart] until the activity is destroyed.
     */
    val activityObserver: DeeplinkAssist
        get() = deeplinkAssist

    fun onCreate() {
        Timber.d("HomeViewModel - onCreate")
    }

    /**
     * Starts the deep-link session for [activity]. A link it resolves is handed to the activity as
     * a view intent for its page, as a tapped link would be.
     */
    fun onStart(activity: HomeActivity) {
        // Called on every onStart. A session that resolves no link, or a link without a canonical
        // URL, leads to no intent.
        deeplinkAssist.initializeBranch(activity) { params ->
            params?.canonicalUrl?.let { url ->
                activity.handleNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    fun onDestroy() {
        Timber.d("HomeViewModel - onDestroy")
    }

    /**
     * Reports a launch from one of the home-screen widgets: the widget puts its name in
     * [EXTRA_WIDGET_NAME] and the opened link in the intent's data. The extra is removed once
     * reported, so a later look at the same intent does not count the launch again.
     */
    fun reportWidgetAdobe(analyticsManager: AnalyticsManager, intent: Intent) {
        // Intents without the extra are not widget launches, and nothing is reported.
        val widgetName = intent.getStringExtra(EXTRA_WIDGET_NAME) ?: return
        // Removes the extra from the intent passed in, which is the one the activity holds.
        intent.removeExtra(EXTRA_WIDGET_NAME)
        // A link containing "://tab/weather" is reported as a weather landing. Anything else,
        // including no data at all, is reported as top news.
        val isWeather = intent.data?.toString()?.contains("://tab/weather") == true
        analyticsManager.trackContentClick(
            if (isWeather) ContentType.WEATHER else ContentType.HOME,
            if (isWeather) Template.WEATHER_LANDING else Template.TOP_NEWS,
            widgetName,
            WIDGET_MODULE,
            null,
            intent.data?.toString()
        )
    }

    companion object {
        /**
         * Intent extra naming the widget that launched the activity.
         */
        const val EXTRA_WIDGET_NAME = "widget_name"

        /**
         * Reported as the module of every widget click.
         */
        private const val WIDGET_MODULE = "widget"
    }
}
