/*
 * Draws a vertical-player pre-roll ad with an overlay of controls, a "learn more" bar and a
 * remaining-time strip, then gives way to the regular content. VerticalAdScreen keeps the current
 * AdInfo and an ended flag. It updates both from the state callback of ComposeClassicAdView and
 * reports changes to the view model and to adPlaying. While an ad is running, it composes
 * AdTreatment. AdTreatment polls the ad's time and composes AndroidAdView placeholders, whose
 * created Views are handed back through the given callbacks.
 */
package com.cylara.news.player

import android.os.Build
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.cylara.news.VerticalPlayerViewModel
import com.cylara.news.analytics.AnalyticsUtils
import com.cylara.news.extension.isLandscape
import com.cylara.news.videoplayer.ads.PreRollState.COMPLETED
import com.cylara.news.videoplayer.ads.PreRollState.FAILED
import com.cylara.news.player.state.AdRollState
import com.cylara.news.ui.compose.theme.labelLargeStyle
import com.cylara.news.utils.MarketUtils
import com.cylara.news.videoplayer.ads.PreRollState
import com.veldato.nbcots.nbcwashington.android.R
import kotlinx.coroutines.delay

@Composable
fun BoxScope.AdTreatment(
    info: AdInfo?, showControls: Boolean, disableAdControlVisibility: Boolean,
    onAdViewCreated: (View, String) -> Unit, onControlsViewCreated: (View, String) -> Unit
) {
    // Null means no countdown to show, and the whole treatment below is left out.
    val remainingDuration = remember { mutableStateOf<String?>(null) }
    // Keyed on the info instance, so a new ad cancels the old polling loop and starts a fresh one.
    // The loop reads totalDuration and currentTime again every 500 ms: with total 30 and current
    // 12 it formats 18. Once current reaches total, the value is cleared and the overlay
    // disappears.
    LaunchedEffect(key1 = info) {
        if (info == null) return@LaunchedEffect
        while (
            info.totalDuration > info.currentTime
        ) {
            remainingDuration.value = AnalyticsUtils.formatDuration(
                info.totalDuration - info.currentTime
            )
            delay(500)
        }
        remainingDuration.value = null
    }
    // Only a live countdown composes the overlay; a null or finished ad composes nothing here.
    if (remainingDuration.value != null) {
        val density = LocalDensity.current
        Column(modifier = Modifier
            .align(Alignment.BottomStart)
            .fillMaxWidth()) {
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                val controlsModifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 16.dp)
                // Measured size of the controls, used to overlay the ad view on top of them
                val controlsSize = remember { mutableStateOf<DpSize?>(null) }
                // On the first pass the size is unknown, so only the controls are composed. Their
                // onGloballyPositioned then fills the size, and the next recomposition adds the
                // view with exactly the controls' size and TopEnd alignment.
                val size = controlsSize.value
                if (size != null) {
                    AndroidAdView(
                        modifier = controlsModifier.size(size.width, size.height),
                        id = R.id.nbc_preroll_control_view, contentDescription = "Ad Controls",
                        onViewCreated = onControlsViewCreated
                    )
                }

                VerticalVideoControls(
                    true,
                    showControls,
                    disableAdControlVisibility,
                    false,
                    false,
                    controlsModifier.onGloballyPositioned { coordinates ->
                        controlsSize.value = with(density) {
                            // Layout coordinates are in pixels; the density converts them to dp
                            // for Modifier.size.
                            DpSize(coordinates.size.width.toDp(), coordinates.size.height.toDp())
                        }
                    },
                    { _, _ -> }
                )
            }
            // A non-clickable ad gets a plain Spacer instead of the tappable bar, which keeps the
            // strip below roughly in place.
            if (info?.isClickable == true) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .background(
                            color = colorResource(R.color.linkBlue),
                            shape = RoundedCornerShape(6.dp)
                        )
                        .height(42.dp)
                        .fillMaxWidth()
                        .clickable(onClick = {
                            info.click()
                        })
                ) {
                    // Fills the whole bar so the created View covers the same area as the
                    // clickable Box; it is declared before the text and icon, so those are drawn
                    // over it.
                    AndroidAdView(
                        modifier = Modifier.fillMaxSize(),
                        id = R.id.article,
                        contentDescription = "Ad Hyperlink",
                        onViewCreated = onAdViewCreated
                    )
                    Text(
                        text = stringResource(id = R.string.learnmore),
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(8.dp),
                        color = Color.White,
                        fontWeight = FontWeight.W500,
                        lineHeight = 14.sp,
                        style = MaterialTheme.typography.labelLargeStyle()
                    )
                    Icon(
                        painterResource(R.drawable.ic_chevron_right),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .align(Alignment.CenterEnd),
                        tint = Color.White
                    )
                }
            } else {
                // Stands in for the 42 dp clickable bar when the ad has no click-through.
                Spacer(
                    modifier = Modifier
                        .height(38.dp)
                )
            }
            Spacer(
                modifier = Modifier
                    .height(24.dp)
            )
            Box(
                modifier = Modifier
                    .background(
                        colorResource(id = R.color.grey1_alpha2e)
                    )
                    .height(32.dp)
                    .fillMaxWidth()
            ) {
                // remainingDuration is non-null inside this branch, so toString yields the
                // formatted time, not "null".
                Text(
                    text = stringResource(R.string.adremainingtime, remainingDuration.value.toString()),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 24.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.labelLargeStyle()
                )
            }
        }
    }
}

@Composable
fun AndroidAdView(
    modifier: Modifier,
    id: Int,
    contentDescription: String,
    onViewCreated: (View, String) -> Unit,
) {
    // The factory runs once when the View is created, not on every recomposition. So the id,
    // accessibility text and focus settings are applied once, and onViewCreated receives each new
    // View together with the same description.
    AndroidView(
        factory = { c ->
            View(c).also {
                it.id = id
                it.contentDescription = contentDescription
                // Older API levels lack this property, so it is only set from API 27 up.
                if (Build.VERSION.SDK_INT >= 27) {
                    it.defaultFocusHighlightEnabled = false
                }
                // Both flags let the plain View take focus by key and by touch.
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                onViewCreated(it, contentDescription)
            }
        },
        modifier = modifier.fillMaxHeight(),
    )
}

@Composable
fun BoxScope.VerticalAdScreen(
    state: AdRollState,
    adPlaying: (Boolean) -> Unit,
    content: @Composable () -> Unit,
    model: VerticalPlayerViewModel
) {
    // Counts as a tablet only when the device is a tablet and currently landscape; a tablet in
    // portrait uses the full-size path.
    val isTablet = MarketUtils.isTablet() && LocalContext.current.isLandscape
    // With matchHeightConstraintsFirst, the height is fixed first and the width follows at 16:9.
    // On a landscape tablet with 1000 px of height, the ad is 800 px tall and about 1422 px wide;
    // elsewhere the full height is used.
    val modifier = (if (isTablet) Modifier.fillMaxHeight(0.8f) else Modifier)
        .aspectRatio(16f / 9, matchHeightConstraintsFirst = true)
        .align(Alignment.Center)

    val showControlsForDuration = remember {
        mutableStateOf(false)
    }
    val adInfo: MutableState<AdInfo?> = remember {
        mutableStateOf(null)
    }
    // ended is true once the pre-roll has completed or failed. adPlaying therefore gets true only
    // for a running ad with info, and false when it ends or the info is null.
    val onAdInfoChanged: (Boolean, AdInfo?) -> Unit = { ended, info ->
        showControlsForDuration.value = ended
        adInfo.value = info
        adPlaying(!ended && info != null)
    }

    // Re-runs whenever the ended flag flips, passing the new value to the view model. The previous
    // effect's onDispose runs first, as it does when this screen leaves composition, and calls
    // adPlaying(false).
    DisposableEffect(key1 = showControlsForDuration.value) {
        model.onAdRollStateChanged(state, showControlsForDuration.value)
        onDispose {
            adPlaying(false)
        }
    }

    // The second callback maps both COMPLETED and FAILED to ended, so a failed ad hands over to
    // content just like a finished one.
    ComposeClassicAdView(
        state,
        { adContext -> model.adContext = adContext },
        { preRollState, info -> onAdInfoChanged(preRollState == COMPLETED || preRollState == FAILED, info) },
        modifier,
        model
    )

    // Swallows taps on the ad area
    Box(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { }
    )

    // These two conditions are exact opposites, so at any moment either the ad treatment or the
    // content is composed, never both.
    if (!showControlsForDuration.value && adInfo.value != null) {
        AdTreatment(
            info = adInfo.value,
            showControls = state.play,
            disableAdControlVisibility = state.videoState.volume <= 0.0f,
            onAdViewCreated = VerticalPlayerCallback(model, 0),
            onControlsViewCreated = VerticalPlayerCallback(model, 0),
        )
    }
    // Content shows before any ad info arrives and again after the ad has completed or failed.
    if (showControlsForDuration.value || adInfo.value == null) {
        content()
    }
}
