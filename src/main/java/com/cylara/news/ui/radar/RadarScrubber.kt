/*
 * Draws the radar playback card: a formatted timestamp, a play/pause icon beside a frame slider,
 * and a row of time-frame toggles. All playback state lives with the caller. RadarScrubber only
 * reads the RasterLayerInfo and labels it is given, and reports user actions through its three
 * callbacks. Slider drags send a triple to onProgressChange: the frame position, the last frame
 * index and the loop-step count. While playing, every recomposition sends the same triple.
 * TimeFrameSelector renders one TimeFrameToggle per TimeFrame constant and enables only those in
 * the supported list.
 */
package com.cylara.news.ui.radar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.cylara.news.ui.compose.TimelineSlider
import com.cylara.news.ui.compose.theme.bodyMediumStyle
import com.cylara.news.ui.compose.theme.primaryLabelStyle
import com.cylara.news.ui.compose.theme.toggleLabelStyle
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.RasterLayerInfo
import com.veldato.nbcots.nbcwashington.android.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stateless: the play icon, slider position and selected toggle all follow the parameters, so the
 * caller must pass back the new isPlaying, frame index and mode before the UI changes.
 */
@Composable
fun RadarScrubber(
    info: RasterLayerInfo,
    labels: List<String>,
    modes: List<TimeFrame>,
    selectedMode: TimeFrame,
    isPlaying: Boolean,
    onProgressChange: (position: Float, totalFrames: Float, progress: Float) -> Unit,
    onTimeDisplayModeChanged: (mode: TimeFrame) -> Unit,
    onPlaying: (isPlaying: Boolean) -> Unit
) {
    val context = LocalContext.current
    val resources = context.resources
    // Formats as abbreviated weekday, 12-hour time and AM/PM marker in the device locale, for
    // example "Tue 3:05 PM".
    val timeFormat = SimpleDateFormat("EEE h:mm a", Locale.getDefault())
    // Number of loop steps between the loop start and the current time
    val disabledFrames = info.loopTimes?.run {
        // Long division truncates toward zero, so startMilli 0, nowStartMilli 3,900,000 and
        // stepMilli 600,000 give 6. A zero step gives 0 instead of throwing ArithmeticException,
        // and a null loopTimes also gives 0.
        if (stepMilli != 0L) ((nowStartMilli - startMilli) / stepMilli).toInt() else 0
    } ?: 0
    // The outer Box only insets the card with padding from dimension resources, and no bottom
    // padding is applied.
    Box(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.radar_scrubber_horizontal_padding),
                top = dimensionResource(R.dimen.radar_scrubber_top_padding),
                end = dimensionResource(R.dimen.radar_scrubber_horizontal_padding)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters here: background and shadow come before the inner padding, so the
        // 16dp/14dp padding insets the content inside the rounded card rather than around it.
        Column(
            modifier = Modifier
                .height(dimensionResource(R.dimen.radar_scrubber_height))
                .background(
                    color = colorResource(R.color.greyscale001),
                    shape = RoundedCornerShape(20)
                )
                .shadow(
                    elevation = 40.dp,
                    ambientColor = Color(0x1A000000),
                    spotColor = Color(0x1A000000)
                )
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // info.timeMillis is read as epoch milliseconds. Tablets use the primary label style
            // and other devices the body medium style.
            Text(
                text = timeFormat.format(Date(info.timeMillis)),
                style = if (MarketUtils.isTablet()) MaterialTheme.typography.primaryLabelStyle() else MaterialTheme.typography.bodyMediumStyle(),
                color = colorResource(R.color.labelColorPrimary),
            )
            Row(
                modifier = Modifier
                    .padding(top = 3.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows pause while playing and play otherwise. A tap reports the opposite of the
                // current isPlaying, with no ripple because indication is null.
                Image(
                    painter = painterResource(
                        id = if (isPlaying) R.drawable.ic_radar_pause else R.drawable.ic_radar_play
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onPlaying(!isPlaying) }
                        )
                )
                // Frames are indexed from zero, so the slider ends at frameCount - 1, and 10
                // frames give the range 0f..9f.
                val maxSlider = info.frameCount.toFloat() - 1f
                // currentValue reads info.frameIndex, so the thumb follows the frame the caller
                // supplies. onValueChange ignores its third argument and forwards the position,
                // the range end and disabledFrames. disabledFrames is also passed as steps.
                TimelineSlider(
                    valueRange = 0f..maxSlider,
                    currentValue = { info.frameIndex.toFloat() },
                    tickContent = {
                        Text(
                            text = buildAnnotatedString {
                                // The tick label reads as the localized time string, a colon, then
                                // the label for the current frame.
                                append(resources.getText(R.string.time))
                                append(": ")
                                // getOrElse falls back to an empty label when frameIndex is
                                // outside the labels list, so a list shorter than the frame count
                                // does not throw.
                                append(labels.getOrElse(info.frameIndex) { "" })
                            },
                            color = Color(ContextCompat.getColor(context, R.color.labelColorPrimary))
                        )
                    },
                    onValueChange = { position, range, _ ->
                        onProgressChange(position, range.endInclusive, disabledFrames.toFloat())
                    },
                    steps = disabledFrames,
                )
                // Because this call runs during composition, onProgressChange has to tolerate
                // being called repeatedly with unchanged values.
                if (isPlaying) {
                    // While playing, progress is reported on every recomposition, in the order the
                    // slider's callback uses: the current frame index, the max slider value, then
                    // the disabled frame count.
                    onProgressChange(info.frameIndex.toFloat(), maxSlider, disabledFrames.toFloat())
                }
            }

            // Mode taps go straight to onTimeDisplayModeChanged. The highlighted toggle only moves
            // when the caller passes a new selectedMode.
            TimeFrameSelector(
                supportedTimeFrames = modes,
                selectedTimeFrame = selectedMode,
                onTimeFrameChanged = remember { { mode: TimeFrame -> onTimeDisplayModeChanged(mode) } }
            )
        }
    }
}

/**
 * The outer Box keeps its own fixed modifiers. The caller's modifier (a width from
 * TimeFrameSelector) goes on the inner clickable Row, so it sizes the tap area and content, not
 * the pill background.
 */
@Composable
fun TimeFrameToggle(
    modifier: Modifier,
    timeFrame: TimeFrame,
    enabled: Boolean,
    selected: Boolean,
    onClick: (TimeFrame) -> Unit
) {
    // Selected toggles get the e2_color pill and others a transparent one. Two stacked low-alpha
    // black shadows, at 4dp and 10dp, give the raised look.
    Box(
        modifier = Modifier
            .height(32.dp)
            .background(
                color = colorResource(if (selected) R.color.e2_color else R.color.transparent),
                shape = RoundedCornerShape(100)
            )
            .shadow(
                elevation = 4.dp,
                ambientColor = Color(0x1A000000),
                spotColor = Color(0x1A000000)
            )
            .shadow(
                elevation = 10.dp,
                ambientColor = Color(0x0F000000),
                spotColor = Color(0x0F000000)
            ),
        contentAlignment = Alignment.Center
    ) {
        // With enabled false the Row ignores taps, so an unsupported frame stays visible but can
        // never be chosen.
        Row(
            modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = { onClick(timeFrame) }
            ),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One colour resource drives both the icon tint and the label, so a disabled toggle
            // dims as a unit.
            val contentColorRes = if (enabled) R.color.labelColorPrimary else R.color.labelColorFour
            Image(
                painter = painterResource(timeFrame.iconResId),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                colorFilter = ColorFilter.tint(colorResource(contentColorRes))
            )
            Text(
                text = stringResource(timeFrame.labelResId),
                color = colorResource(contentColorRes),
                style = MaterialTheme.typography.toggleLabelStyle()
            )
        }
    }
}

/**
 * Shows every TimeFrame constant in declaration order, PAST, BOTH, FUTURE, no matter which ones
 * are supported.
 */
@Composable
fun TimeFrameSelector(
    supportedTimeFrames: List<TimeFrame>,
    selectedTimeFrame: TimeFrame,
    onTimeFrameChanged: (TimeFrame) -> Unit
) {
    Box(
        modifier = Modifier
            .height(dimensionResource(R.dimen.radar_scrubber_time_toggles_height))
            .background(
                color = colorResource(R.color.greyscale002),
                shape = RoundedCornerShape(100)
            )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Iterating entries rather than supportedTimeFrames keeps the layout fixed, so missing
            // frames render disabled instead of disappearing. A selectedTimeFrame that is not
            // supported still shows as selected but cannot be clicked.
            for (timeFrame in TimeFrame.entries) {
                // Each toggle's width comes from its constant's widthResId, so the three pills can
                // differ in width.
                TimeFrameToggle(
                    modifier = Modifier.width(dimensionResource(timeFrame.widthResId)),
                    timeFrame = timeFrame,
                    enabled = supportedTimeFrames.contains(timeFrame),
                    selected = selectedTimeFrame == timeFrame,
                    onClick = { onTimeFrameChanged(it) }
                )
            }
        }
    }
}
