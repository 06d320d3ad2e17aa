/*
 * Runnable that, once the fragment is ready, requests SMIL content from the view model sized to
 * the player. It uses the stored player size if set, otherwise the container's measured size,
 * which is 0 by 0 before the first measure pass.
 */
package com.cylara.news.player

import android.graphics.Point

import com.cylara.identity.ui.components.PrerollTrigger

import com.cylara.news.shared.databinding.FragmentPlayerBinding

class PlayerSizeUpdater(private val fragment: PlayerFragment): Runnable {
    override fun run() {
        if (!fragment.isReady()) return
        fragment.viewModel.getSmilContent(
            fragment.playerConfig,
            fragment.playerSize ?: Point(
                (fragment.binding as FragmentPlayerBinding).playerContainer.measuredWidth,
                (fragment.binding as FragmentPlayerBinding).playerContainer.measuredHeight
            ),
            null,
            // A preroll runs before every video that does not turn it off.
            if (fragment.viewModel.startVideo.disablePreroll == true) null else PrerollTrigger { }
        )
    }
}
