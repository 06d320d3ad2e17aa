/*
 * Renders a horizontal row of program guide cards. Each card is a fixed 157 by 90 dp box with a
 * time row above a title of up to three lines. The card marked selected gets a gradient
 * background, a blinking on-now label and a ScheduleTimeTracker. The tracker starts at the elapsed
 * fraction of the card width and slides linearly to the right edge over the remaining
 * milliseconds. The card size constants feed both the card layout and the tracker's offset
 * arithmetic, so changing them moves both.
 */
package com.cylara.news.ui.compose

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.cylara.news.model.room.FastGuideItemModel
import com.cylara.news.ui.compose.theme.arthouseFamily
import com.cylara.news.ui.compose.theme.titleSmallStyle
import com.veldato.nbcots.nbcwashington.android.R
import java.util.Locale
import kotlin.math.max

@Composable
fun FastGuideList(items: List<FastGuideItemModel>) {
    // The empty title and zero spacing go to TitledHorizontalScroll unchanged, and
    // FastGuideListBuilder turns the items into its content.
    TitledHorizontalScroll(title = "", spacing = 0.dp, content = FastGuideListBuilder(items))
}

@Composable
fun FastGuideItem(modifier: Modifier,
                  model: FastGuideItemModel,
                  selected: Boolean) {

    // The selected card gets a linear gradient between two fixed colors; every other card gets a
    // solid fill read from the grey8 color resource.
    val brush = if (selected)
        Brush.linearGradient(
            colors = listOf(
                Color(0xFF19305E),
                Color(0x7A19305E)
            )
        )
    else
        SolidColor(Color(LocalContext.current.resources.getColor(R.color.grey8, null)))


    // The infinite transition is created on every card, selected or not, because remember-based
    // calls must not be conditional; only the selected branch reads alpha.
    val transition: InfiniteTransition = rememberInfiniteTransition(label = "blinker")

    // Alpha falls from 1 to 0 in 500 ms and rises back in another 500 ms, so the red dot completes
    // one blink per second.
    val alpha by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(500),
            repeatMode = RepeatMode.Reverse
        ),
        label = "blinker_dot"

    )

    Box(modifier = modifier
        .background(brush)
        .width(cardWidth.dp)
        .height(cardHeight.dp),
        contentAlignment = Alignment.TopStart) {
        // The tracker is emitted before the Column, so the text draws over its line. Its start
        // position is in dp: for example, an elapsedRatio of 0.5 gives 157 * 0.5 = 78.5.
        if (selected) {
            ScheduleTimeTracker(model.remainingTime, cardWidth * model.elapsedRatio)
        }
        Column(modifier = Modifier.padding(10.dp)) {
            Row(verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                val timeStyle = TextStyle(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = arthouseFamily,
                    lineHeight = 11.sp
                )
                when {
                    selected -> {
                        Image(
                            painter = painterResource(id = R.drawable.red_dot),
                            contentDescription = stringResource(R.string.on_now),
                            modifier = Modifier
                                .size(6.dp)
                                .alpha(alpha = alpha)
                                .align(Alignment.CenterVertically)
                        )

                        // The on-now label is uppercased with the default locale, and the dot
                        // image beside it reuses the same string as its content description.
                        Text(
                            text = stringResource(id = R.string.on_now).uppercase(Locale.getDefault()),
                            modifier = Modifier
                                .padding(bottom = 2.dp)
                                .align(Alignment.CenterVertically),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = timeStyle
                        )
                    }
                    else -> {
                        // Unselected cards show the start time as formatted by the model, in the
                        // secondary color.
                        Text(
                            text = model.getFormattedStartTime(),
                            modifier = Modifier
                                .padding(bottom = 2.dp)
                                .align(Alignment.CenterVertically),
                            color = MaterialTheme.colorScheme.secondary,
                            style = timeStyle
                        )
                    }
                }
            }

            // Filling the rest of the padded card and centering vertically keeps short titles in
            // the middle of the space below the time row.
            Box(modifier = Modifier.fillMaxSize(1f),
                contentAlignment = Alignment.CenterStart) {
                ItemTitle(model)
            }
        }
    }
}

// Moves a marker from itemWidth towards the end of the card over the given duration.
@Composable
fun ScheduleTimeTracker(remainingMillis: Int, itemWidth: Float) {

    val width = 8f
    val dotSize = 6f

    // Remembered without keys, so the first itemWidth fixes the start position; later values
    // passed at the same call site do not move the marker back.
    val maxOffset = remember {
        mutableStateOf(Dp(itemWidth))
    }

    // The return comes after remember so the order of remembered calls stays the same, and a
    // negative duration never reaches the tween.
    if (remainingMillis < 0) return

        // On the first composition the target equals the start, so nothing moves. Motion begins
        // only when the LaunchedEffect raises the target, then runs at constant speed for
        // remainingMillis.
        val animate = animateDpAsState(
            targetValue = maxOffset.value,
            animationSpec = tween(
                durationMillis = remainingMillis,
                easing = LinearEasing
            ),
            label = ""
        )

        // The box is placed at TopStart in the card, so the animated x offset is the marker's left
        // edge.
        Box(
            modifier = Modifier
                .width(width.dp)
                .offset(x = animate.value, y = 0.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // Progress line
            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxSize(1F)
                    .background(Color.LightGray, shape = RectangleShape)
            )

            // Circle Background
            CircleBackground(
                Color.LightGray,
                modifier = Modifier.size(width.dp, dotSize.dp)
            )
        }

        // Runs once when the tracker enters composition. The target is 157 - 8 = 149 dp, so the 8
        // dp wide marker's right edge lands on the card edge at 157. The max keeps the target at
        // least 1.
        LaunchedEffect(true) {
            maxOffset.value = Dp(max(cardWidth - width, 1f))
        }
}


@Composable
fun ItemTitle(model: FastGuideItemModel) {
    // The fontSize and lineHeight here override those in titleSmallStyle, and text beyond three
    // lines is cut with an ellipsis.
    Text(text = model.title,
        color = Color.Gray,
        style = MaterialTheme.typography.titleSmallStyle(),
        fontSize = 13.sp,
        lineHeight = 17.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3)
}

@Composable
fun CircleBackground(color: Color,
                     modifier: Modifier) {
    // The caller's modifier comes first, so its size wins over the 72 dp here; in the tracker that
    // yields an 8 by 6 dp oval. The clip cuts the rectangular background to an oval filling
    // whatever bounds are set.
    Box(
        modifier = modifier
            .size(72.dp)
            .clip(
                GenericShape { size, _ ->
                    addOval(Rect(0F, 0F, size.width, size.height))
                }
            )
            .background(color, shape = RectangleShape)
    )
}

/**
 * These are dp values held as Float, so they work both in .dp conversions and in the tracker's
 * Float offset arithmetic.
 */
const val cardWidth = 157f
const val cardHeight = 90f
