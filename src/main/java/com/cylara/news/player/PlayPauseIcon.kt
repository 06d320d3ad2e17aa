/*
 * Draws a white-tinted play/pause image centred in a box, as a composable lambda that takes a
 * modifier. The drawable is chosen from `exoPlayer.isPlaying` when the lambda composes.
 */
package com.cylara.news.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.media3.exoplayer.ExoPlayer

import com.veldato.nbcots.nbcwashington.android.R

class PlayPauseIcon(private val exoPlayer: ExoPlayer) :
    (Modifier, Composer, Int) -> Unit {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        // Mark the modifier as changed or unchanged unless the caller already did
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
        // Masking with 0x13 and comparing to 18 needs bit 2 set, bit 1 clear and bit 16 set. For
        // example, a caller passing 16 with an unchanged modifier gets dirty 18 and may skip,
        // while 20 (changed) does not.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Image(
                painter = painterResource(
                    if (exoPlayer.isPlaying)
                        R.drawable.nbc_player_controls_play
                    else
                        R.drawable.nbc_player_controls_pause
                ),
                colorFilter = ColorFilter.tint(Color.White),
                contentDescription = "",
                modifier = with(BoxScopeInstance) { modifier.align(Alignment.Center) }
            )
        }
    }


}
