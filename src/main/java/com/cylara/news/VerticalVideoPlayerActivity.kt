/*
 * Opens a full-screen vertical video player for a playlist passed in the intent. onCreate reads
 * the playlist, stores the screen size and list in the view model, and tracks navigation for the
 * selected video. Only then does it set the Compose content; with no usable playlist it finishes
 * instead. On each configuration change it applies transparent edge-to-edge bars again, matching
 * the current night mode.
 */
package com.cylara.news

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoClickType
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.network.model.Video
import com.cylara.news.ui.model.VideoPlayList
import dagger.hilt.android.AndroidEntryPoint
import kotlin.ranges.coerceIn

@AndroidEntryPoint
class VerticalVideoPlayerActivity : Hilt_VerticalVideoPlayerActivity() {
    /**
     * The view model is scoped to this activity, so the values set in onCreate are the ones
     * InfinitePager reads through the same instance.
     */
    internal val viewModel: VerticalPlayerViewModel by viewModels()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The night flag is read once here, and both bar styles' lambdas close over it, so status
        // and navigation bar icons switch together.
        val isDarkMode = (resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // Update system bar styles when theme changes.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                detectDarkMode = { isDarkMode },
            ),
            navigationBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                detectDarkMode = { isDarkMode },
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Capture screen dimensions
        val displayMetrics = resources.displayMetrics
        // Raw pixel size of the whole display; it is stored as playerSize before any content is
        // composed.
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // Returns null when the extra is missing, which leads to the finish branch below.
        val data = intent.getParcelableExtra<VideoPlayList>("arg_loadvideo")
        if (data != null && data.items.isNotEmpty()) {
            viewModel.apply {
                playerSize = Point(screenWidth, screenHeight)
                verticalVideosList = data

                // Track navigation for the selected video
                val safeIndex = data.position.coerceIn(0, data.items.size - 1)
                // Null path and title become empty strings, so navigation tracking always gets
                // non-null text for them.
                val selectedVideo = data.items[safeIndex] as Video
                val videoSlug = selectedVideo.path.orEmpty()
                val videoPlaybackId = selectedVideo.playbackId
                val videoTitle = selectedVideo.title.orEmpty()
                analyticsManager.trackNavigation(
                    videoSlug,
                    videoPlaybackId,
                    videoTitle,
                )
            }

            // Enable edge-to-edge for full screen
            enableEdgeToEdge()

            setContent {
                NBCULTheme(false, false) {
                    Scaffold { padding -> ComposeSlotLambda(this@VerticalVideoPlayerActivity, 0).invoke(padding, currentComposer, 0) }
                }
            }
        } else {
            // With no playlist in the intent, or an empty one, there is nothing to play, so the
            // activity closes at once.
            finish()
        }
    }

    /** The pager of the playlist's videos; its close button tracks the click and closes the player. */
    @Composable
    fun VerticalPlayerContent() {
        // The pager's close callback hands back a path, which becomes the tracked click's path
        // before the activity closes.
        InfinitePager(viewModel) { path ->
            viewModel.trackClick(path, Template.VIDEO_VERTICAL, VideoClickType.CLOSE)
            finish()
        }
    }
}
