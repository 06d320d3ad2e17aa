/*
 * Draws a vertical column of round icon toggles for a video: play/pause only when controls are
 * shown, mute always, and a third toggle only for live content. Every toggle reports through one
 * callback with an index and the state before the tap, so the caller decides the new state.
 * ToggleIconButton uses its enabled flag only to choose colours.
 */
package com.cylara.news.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.IconToggleButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.veldato.nbcots.nbcwashington.android.R

/**
 * Indexes are 0 for play/pause, 1 for mute and 2 for the live-only toggle; e.g. tapping mute while
 * muted sends (1, true).
 */
@Composable
fun VerticalVideoControls(
    showControls: Boolean,
    isPlaying: Boolean = true,
    isMuted: Boolean,
    isLive: Boolean,
    isFullscreen: Boolean,
    modifier: Modifier,
    controlsToggle: (Int, Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // One size shared by every button and by the placeholder spacer.
        val toggleModifier = Modifier
            .size(48.dp)

        if(showControls) {
            // enabled = false picks colours whose checked container matches the unchecked one, so
            // playing and paused differ only in icon.
            ToggleIconButton(
                checked = isPlaying,
                onCheckedChange = {
                    controlsToggle.invoke(0, isPlaying)
                                  },
                painter = painterResource(
                    if (isPlaying) {
                        R.drawable.nbc_player_controls_pause
                    } else {
                        R.drawable.nbc_player_controls_play
                    }
                ),
                contentDescription = stringResource(id = R.string.player_controls_play_description),
                modifier = toggleModifier,
                enabled = false
            )
        }

        // Checked means unmuted, while the callback still receives isMuted.
        ToggleIconButton(
            checked = !isMuted,
            onCheckedChange = { controlsToggle.invoke(1, isMuted)},
            painter = painterResource(
                if (isMuted) {
                    R.drawable.nbc_player_controls_volume_muted
                } else {
                    R.drawable.nbc_player_controls_volume_unmuted
                }
            ),
            contentDescription = stringResource(id = R.string.player_controls_mute_description),
            modifier = toggleModifier,
            enabled = false
        )

        if (isLive) {
            // Left enabled, so while isFullscreen is true its container turns linkBlue; its icon
            // never changes with state.
            ToggleIconButton(
                checked = isFullscreen,
                onCheckedChange = { controlsToggle.invoke(2, isFullscreen) },
                painter = painterResource(R.drawable.nbc_player_controls_subtitle_on),
                contentDescription = stringResource(R.string.close_content_description),
                modifier = toggleModifier
            )
        } else {
            // An empty slot of the same size keeps the column's height unchanged when there is no
            // live toggle.
            Spacer(toggleModifier)
        }
    }
}

@Composable
fun ToggleIconButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    painter: Painter,
    contentDescription: String,
    modifier: Modifier,
    enabled: Boolean = true,
) {
    // The two colour sets differ only in checkedContainerColor: linkBlue when enabled, overlay50
    // otherwise.
    val toggleColors = if(enabled) {
        IconToggleButtonColors(
            containerColor = colorResource(R.color.overlay50),
            contentColor = Color.Unspecified,
            disabledContainerColor = colorResource(R.color.grey5).copy(alpha = 0.8f),
            disabledContentColor = Color.Unspecified,
            checkedContainerColor = colorResource(R.color.linkBlue),
            checkedContentColor = Color.Unspecified,
        )
    } else {
        IconToggleButtonColors(
            containerColor = colorResource(R.color.overlay50),
            contentColor = Color.Unspecified,
            disabledContainerColor = colorResource(R.color.grey5).copy(alpha = 0.8f),
            disabledContentColor = Color.Unspecified,
            checkedContainerColor = colorResource(R.color.overlay50),
            checkedContentColor = Color.Unspecified,
        )
    }

    // Always built with enabled = true whatever the parameter says, so every control stays
    // clickable and the chosen branch's enabled colours are what render.
    IconToggleButton(
        checked = checked,
        enabled = true,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = toggleColors
    ) {
        // Unspecified content colours make Icon draw the painter without a tint, so the drawables
        // keep their own colours.
        Icon(painter = painter, contentDescription = contentDescription)
    }
}
