/*
 * Hosts an NbcPrerollAdView in Compose and starts a preroll ad on it. The factory runs once per
 * created view: it remembers the view, wires a ClassicAdPrerollListener carrying the caller's
 * callbacks, applies ad config and volume from adRollState, hides the view, and queues a
 * PrerollAdStarter. Later recompositions only resync the volume, and leaving composition detaches
 * the listener.
 */
package com.cylara.news.player

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.cylara.news.VerticalPlayerViewModel
import com.cylara.news.player.state.AdRollState
import com.cylara.news.videoplayer.ads.NbcPrerollAdView
import com.cylara.news.videoplayer.ads.PreRollState
import com.cylara.news.videoplayer.ads.PrerollAdStarter

@Composable
fun ComposeClassicAdView(
    adRollState: AdRollState,
    adContextCallback: (tv.freewheel.ad.AdContext?) -> Unit,
    adInteractor: (PreRollState, AdInfo?) -> Unit,
    modifier: Modifier,
    viewModel: VerticalPlayerViewModel,
) {
    val adViewState = remember { mutableStateOf<NbcPrerollAdView?>(null) }

    // Keyed on Unit, this is disposed only when the composable leaves composition, and clearing
    // the listener stops ad events from reaching the callbacks after that.
    DisposableEffect(Unit) {
        onDispose {
            adViewState.value?.setListener(null) ?: Unit
        }
    }

    AndroidView(
        factory = { context ->
            NbcPrerollAdView(context).also { adView ->
                adViewState.value = adView
                adView.setListener(
                    ClassicAdPrerollListener(viewModel,
                        adView,
                        adRollState,
                        adContextCallback = adContextCallback,
                        adInteractor = adInteractor)
                )

                adView.setAdConfig(adRollState.videoState.adConfig)
                adView.adVolume = adRollState.videoState.volume
                adView.visibility = View.GONE
                val videoConfig = adRollState.videoState.videoConfig
                // post queues the starter on the view's handler instead of running it inside the
                // factory.
                adView.post(
                    PrerollAdStarter(
                        adView, false, videoConfig.contentPath, videoConfig.isLive, "",
                        viewModel.videoProcessor.configUtils.getAdvertising(), videoConfig.autoPlay,
                        viewModel.connectionToken
                    )
                )
            }
        },
        modifier = modifier,
        update = { adView ->
            adView.adVolume = adRollState.videoState.volume
        }
    )
}
