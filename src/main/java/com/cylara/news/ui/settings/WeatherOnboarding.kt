/*
 * Builds a full-screen weather onboarding flow: a background photo under a gradient, a close
 * button, a pager of image-and-text pages that cannot be swiped, and a bottom navigation bar.
 * WeatherOnboarding owns the pager state and a coroutine scope. It passes the current page to
 * SlideNavigation, whose back and next callbacks launch scrollToPage one page down or up. The
 * pager draws each page with OnboardingPage, which indexes the item list by page number, so the
 * list and the pager's page count must agree. A tap on CloseButton goes straight to the caller's
 * onClose.
 */
package com.cylara.news.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cylara.news.ui.compose.text.ColoredText
import com.cylara.news.ui.compose.text.SecondaryText
import com.cylara.news.ui.compose.theme.bodyLargeStyle
import com.cylara.news.ui.compose.theme.displayStyle
import com.cylara.news.utils.AnalyticsEffect
import com.veldato.nbcots.nbcwashington.android.R

import kotlinx.coroutines.launch

@Composable
fun SlideNavigation(
    slideSize: Int,
    initialSlide: Int,
    onBackSlide: () -> Unit,
    onNextSlide: () -> Unit,
) {
    // Fraction of the way through the slides. The Float division runs before the result is widened
    // to Double, so with slideSize 4, slide 2 gives 2/3 ≈ 0.67 and slide 1 gives about 0.33.
    val slideProgress: Double = (initialSlide.toFloat() / (slideSize - 1)).toDouble()
    // Picks which dot is drawn at the small size. Progress from 0.6 to 1.0 gives index 1, and
    // anything else gives the last index. With 4 slides, slide 1 gives 3, while slides 2 and 3
    // give 1.
    val selectedSlide = when (slideProgress) {
        in 0.6..1.0 -> 1
        else -> slideSize - 1
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(start = 16.dp, end = 16.dp, bottom = 42.dp)
            .height(48.dp),
        horizontalArrangement = when (initialSlide) {
            // The first slide shows one centred button. Later slides spread the back button, the
            // dots and the next button across the row.
            0 -> Arrangement.Center
            else -> Arrangement.SpaceBetween
        },
    ) {
        when (initialSlide) {
            0 -> {
                // Start button, shown on slide 0 only. Its tap calls the same onNextSlide as the
                // next button, so it moves to slide 1.
                Box(
                    modifier = Modifier
                        .width(279.dp)
                        .fillMaxHeight()
                        .background(
                            colorResource(R.color.linkLight),
                            shape = RoundedCornerShape(24.dp),
                        )
                        .clickable {
                            onNextSlide.invoke()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    SecondaryText(
                        text = stringResource(id = R.string.start),
                        color = colorResource(id = com.veldato.nbcots.nbcwashington.android.R.color.white),
                    )
                }
            }

            else -> {
                // Back button, shown on every slide after 0. On slide 1 it returns to the start
                // slide.
                Box(
                    modifier = Modifier
                        .border(
                            1.dp,
                            colorResource(id = com.veldato.nbcots.nbcwashington.android.R.color.white),
                            shape = RoundedCornerShape(24.dp),
                        )
                        .clickable {
                            onBackSlide.invoke()
                        }
                        .height(48.dp)
                        .width(105.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    ColoredText(
                        text = stringResource(id = R.string.back),
                        color = colorResource(id = com.veldato.nbcots.nbcwashington.android.R.color.white),
                    )
                }
                Box(
                    modifier = Modifier.fillMaxHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(3.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Index 0 is skipped, so slideSize minus one dots are drawn, one for each
                        // slide after the start slide. The dot whose index equals the current
                        // slide is white and the rest are grey5. The dot at selectedSlide is 2dp
                        // across instead of 6dp.
                        repeat(slideSize) {
                            if (it != 0) {
                                Box(
                                    modifier = Modifier
                                        .size(
                                            size = if (selectedSlide == it) 2.dp else 6.dp,
                                        )
                                        .background(
                                            shape = CircleShape,
                                            color = if (it == initialSlide) {
                                                colorResource(id = com.veldato.nbcots.nbcwashington.android.R.color.white)
                                            } else {
                                                colorResource(id = R.color.grey5)
                                            },
                                        ),
                                )
                            }
                        }
                    }
                }
                // Next button. Zero alpha makes it invisible on the last slide, but it still takes
                // up its layout space, so SpaceBetween keeps the dots centred between the two
                // buttons.
                Box(
                    modifier = Modifier
                        .alpha(if (initialSlide == (slideSize - 1)) 0f else 1f)
                        .clickable {
                            onNextSlide.invoke()
                        }
                        .background(
                            color = colorResource(id = R.color.linkLight),
                            shape = RoundedCornerShape(24.dp),
                        )
                        .height(48.dp)
                        .width(105.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    ColoredText(
                        text = stringResource(id = R.string.next_page),
                        color = colorResource(id = com.veldato.nbcots.nbcwashington.android.R.color.white),
                    )
                }
            }
        }
    }
}

@Composable
fun CloseButton(onClose: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, end = 16.dp),
        horizontalArrangement = Arrangement.End,
    ) {
        // Remembered so the same interaction source survives recomposition. With indication set to
        // null, a tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.overlay20),
                    shape = RoundedCornerShape(24.dp),
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClose,
                )
                .height(30.dp)
                .width(75.dp),
            contentAlignment = Alignment.Center,
        ) {
            SecondaryText(
                text = stringResource(id = R.string.close_page),
                color = colorResource(id = com.veldato.nbcots.nbcwashington.android.R.color.white),
            )
        }
    }
}

/**
 * pageIndex must be a valid index into item. The pager passes its page number here, so the list
 * needs at least as many entries as the pager has pages.
 */
@Composable
fun OnboardingPage(pageIndex: Int, item: List<WeatherOnboardingItem>) {
    // Merging descendants makes the image, title and description one accessibility node that is
    // read together. The image's empty content description adds nothing to it.
    Column(
        Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
    ) {
        Image(
            painterResource(id = item[pageIndex].drawableId),
            contentDescription = "",
            modifier = Modifier
                .height(211.dp)
                .fillMaxWidth(),
        )
        Spacer(Modifier.height(82.dp))
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Text(
                text = stringResource(id = item[pageIndex].title),
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(id = com.veldato.nbcots.nbcwashington.android.R.color.white),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayStyle(),
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(id = item[pageIndex].description),
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(id = com.veldato.nbcots.nbcwashington.android.R.color.white),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLargeStyle(),
            )
        }
    }
}

@Composable
fun GradientOverlay() {
    // Drawn over the background photo and under the content: a vertical fade from fully
    // transparent at the top to 0.9 alpha at the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color(color = 0xFFFFFFFF).copy(alpha = 0.0f),
                        Color(color = 0xFF436F92).copy(alpha = 0.9f),
                    ),
                ),
            ),
    )
}

@Composable
fun WeatherOnboarding(
    onboardingItems: List<WeatherOnboardingItem>,
    onClose: () -> Unit,
) {
    // Fixed number of onboarding pages
    val pagerState = rememberPagerState(pageCount = { 4 })
    // Scope tied to this composition. It runs the suspend scrollToPage calls that the button
    // callbacks start.
    val scope = rememberCoroutineScope()
    // Reports this screen to AnalyticsEffect under the name WeatherOnboarding.
    AnalyticsEffect(
        screenName = "WeatherOnboarding",
    )
    // Children draw in order, so the background image comes first, then the gradient, then the
    // content column. The navigation bar is drawn last, sits above the pager, and is pinned to the
    // bottom by the BottomEnd alignment.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomEnd,
    ) {
        Image(
            painterResource(id = R.drawable.ic_background_weather),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        GradientOverlay()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .semantics(mergeDescendants = true) {},
        ) {
            // The close pill sits above the pager at the top right and hands the tap straight to
            // the caller.
            CloseButton(onClose = onClose)
            // Pages change only through the navigation buttons
            HorizontalPager(
                state = pagerState,
                userScrollEnabled = false,
            ) { page ->
                OnboardingPage(pageIndex = page, item = onboardingItems)
            }
        }
        // Reading pagerState.currentPage during composition makes the bar recompose with the new
        // slide after each scroll. slideSize comes from the list size while the pager count is
        // fixed at 4, so the dots and the pages only match when the list has 4 items.
        SlideNavigation(
            slideSize = onboardingItems.size,
            initialSlide = pagerState.currentPage,
            onBackSlide = {
                scope.launch {
                    // scrollToPage jumps without animation. The back button exists only on slides
                    // after 0, so a tap on it targets page 0 or higher.
                    pagerState.scrollToPage(page = pagerState.currentPage - 1)
                }
            },
            onNextSlide = {
                scope.launch {
                    // Steps forward one page, also without animation. Both the start button and
                    // the next button use this callback.
                    pagerState.scrollToPage(page = pagerState.currentPage + 1)
                }
            },
        )
    }
}
