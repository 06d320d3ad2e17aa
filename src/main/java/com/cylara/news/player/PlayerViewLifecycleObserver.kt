/*
 * Follows the screen lifecycle: onPause pauses the held fragment, if any, and onDestroy clears the
 * holder so later pauses reach nothing.
 */
package com.cylara.news.player

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PlayerViewLifecycleObserver(private val fragmentHolder: MutableState<PlayerFragment?>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        fragmentHolder.value = null
    }

    override fun onPause(owner: LifecycleOwner) {
        fragmentHolder.value?.pausePlayback()
    }
}
