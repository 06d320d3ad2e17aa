/*
 * Renders one article card, choosing its layout by feedType: 0 gives a 240 dp square large image
 * over a title panel, 1 gives a vertical thumbnail card with a duration badge, and any other value
 * shows only the centered formattedLength text. The object is itself the composable body, since
 * invoke builds a composable lambda and runs it with the composer and change flags it receives.
 * Type 1 reuses the class with feedType 2 for its badge, so the fallback branch also serves as
 * that badge's content.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.cylara.news.model.Article
import com.cylara.news.ui.compose.theme.badgeTextStyle
import com.cylara.news.ui.compose.theme.cardTitleStyle
import com.cylara.news.ui.compose.theme.customColors
import com.cylara.news.ui.compose.theme.titleBackground
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R

class ArticleCardContent(
    private val article: Article,
    private val feedType: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Composable body, run with the composer and change flags handed in
        val content: @Composable () -> Unit = {
            when (feedType) {
                0 -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // ContentScale.Fit keeps the whole image inside the 240 dp square, leaving
                        // uncovered space when the image is not square.
                        AsyncImage(
                            model = article.largeImage,
                            contentDescription = "",
                            modifier = Modifier.size(240.dp),
                            contentScale = ContentScale.Fit,
                        )
                        Box(
                            modifier =
                                Modifier
                                    .width(240.dp)
                                    .background(color = customColors().titleBackground(), shape = RectangleShape),
                        ) {
                            val boundsY = remember { mutableStateOf("") }
                            val translatedText = article.title
                            // Titles longer than three lines end in an ellipsis, so the panel is
                            // at most three lines of titleSmall plus 10 dp padding on each side.
                            Text(
                                modifier = Modifier.padding(10.dp),
                                text = translatedText,
                                color = MaterialTheme.colorScheme.primary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = MaterialTheme.typography.titleSmall,
                                onTextLayout = { t -> boundsY.value = t.toString() },
                            )
                        }
                    }
                }

                // Vertical-video layout, whose card size depends on the device class and is shared
                // by the image box and the title box.
                1 -> {
                    // 9:16 aspect ratio
                    var height = 265f
                    // With a height of 265, a width of 149 gives 149 / 265 ≈ 0.562, against 9 / 16
                    // = 0.5625.
                    var width = 149f
                    // Tablets get the larger 183 by 325 dp card at about the same ratio; the check
                    // runs on every composition of this branch.
                    if (MarketUtils.isTablet()) {
                        height = 325f
                        width = 183f
                    }
                    Box {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                        ) {
                            // greyscale001 paints behind the thumbnail and shows wherever
                            // ContentScale.Inside leaves the image smaller than the card.
                            Box(
                                modifier =
                                    Modifier
                                        .width(width.dp)
                                        .background(color = colorResource(R.color.greyscale001), shape = RectangleShape),
                            ) {
                                // Inside only shrinks an image that is too large, keeping its
                                // ratio, and never enlarges it; the 8 dp clip rounds the
                                // card-sized area.
                                AsyncImage(
                                    model = article.thumbnailImage,
                                    contentDescription = "",
                                    modifier =
                                        Modifier
                                            .size(width.dp, height.dp)
                                            .clip(RoundedCornerShape(8.dp)),
                                    contentScale = ContentScale.Inside,
                                )
                                // Duration badge pinned to the image's top-right corner, inset 8
                                // dp and held to 14 dp tall on a dark grey rounded background
                                // behind the white badge text.
                                Surface(
                                    modifier =
                                        Modifier
                                            .align(Alignment.TopEnd)
                                            .padding(8.dp)
                                            .height(14.dp),
                                    shape = RoundedCornerShape(4.dp),
                                    color = Color.DarkGray,
                                ) {
                                    // feedType 2 falls through to the else branch, and passing the
                                    // current composer with zero change flags composes that text
                                    // directly inside this Surface.
                                    ArticleCardContent(article, 2).invoke(currentComposer, 0)
                                }
                            }
                            Box(
                                modifier =
                                    Modifier
                                        .width(width.dp)
                                        .background(color = colorResource(R.color.greyscale001), shape = RectangleShape)
                                        .padding(
                                            top = 8.dp,
                                            bottom = dimensionResource(R.dimen.vertical_video_bottom_padding),
                                        ),
                            ) {
                                val boundsY = remember { mutableStateOf("") }
                                val translatedText = article.title
                                Text(
                                    text = translatedText,
                                    color = MaterialTheme.colorScheme.primary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 3,
                                    style = MaterialTheme.typography.cardTitleStyle(),
                                    onTextLayout = { t -> boundsY.value = t.toString() },
                                )
                            }
                        }
                    }
                }

                else -> {
                    // Fallback for any feedType other than 0 or 1; the text is centered in all the
                    // space its parent allows, which for type 1 is the 14 dp badge.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            modifier = Modifier.padding(horizontal = 4.dp),
                            text = article.formattedLength,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.badgeTextStyle(),
                        )
                    }
                }
            }
        }
        // The composable lambda is called as a plain function of composer and change flags, so the
        // card composes inside whichever composition invoked this object; the unchecked cast is
        // what allows that call.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
