/*
 * Hosts a PlayerFragment inside a 16:9 Compose box through a FragmentContainerView. It keeps
 * fragmentHolder pointing at the attached fragment so the lifecycle observer can pause it and
 * onRelease can remove it. A DisposableEffect registers that observer and returns a disposable
 * that pauses playback and unregisters the observer. Each update pass either adds the fragment,
 * switches its video, or re-attaches it with replace.
 */
package com.cylara.news.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.LifecycleOwner
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun PlayerView(supportFragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, playerFragment: PlayerFragment, videoUrl: String?) {
    val fragmentHolder = remember { mutableStateOf<PlayerFragment?>(null) }
    // Keyed on Unit, so the observer is added once when the view enters composition, not on every
    // recomposition.
    DisposableEffect(Unit) {
        val lifecycleObserverParam1 = PlayerViewLifecycleObserver(fragmentHolder)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserverParam1)
        PlayerViewDisposable(playerFragment, lifecycleOwner, lifecycleObserverParam1)
    }
    Box(
        modifier = Modifier
            .aspectRatio(16f / 9f)
    ) {
        AndroidView(
            modifier = Modifier.fillMaxSize(), factory = { context ->
                FragmentContainerView(context).apply { id = R.id.root_view }
            }, onRelease = {
                // Detach the hosted fragment when the container view is released
                fragmentHolder.value?.let { fragment ->
                    supportFragmentManager.commit(allowStateLoss = true) {
                        remove(fragment)
                    }
                }
            }, update = { view ->
                if (supportFragmentManager.findFragmentById(R.id.root_view) == null) {
                    supportFragmentManager.commitNow {
                        fragmentHolder.value = playerFragment
                        add(view.id, playerFragment)
                    }
                } else {
                    val currentVideoUrl = playerFragment.getVideoUrl()
                    if (playerFragment.isAdded) {
                        // A null URL calls playDefaultVideo on every update pass. A given URL is
                        // loaded only when it differs from the current one, so two passes with the
                        // same URL load it once.
                        if (videoUrl == null) {
                            playerFragment.playDefaultVideo()
                        } else if (currentVideoUrl != videoUrl) {
                            playerFragment.playVideoUrl(videoUrl)
                        }
                    } else {
                        supportFragmentManager.commitNow {
                            fragmentHolder.value = playerFragment
                            replace(R.id.root_view, playerFragment)
                        }
                    }
                }
            })
    }
}
