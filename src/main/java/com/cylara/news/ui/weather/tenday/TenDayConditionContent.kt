/*
 * Renders one card of a ten-day weather condition in Compose, choosing between a title row and a
 * card body by the integer variant. The invoke operator takes all its data from the view model.
 * Variant 0 draws an optional label icon beside the upper-cased title. Any other variant treats
 * its argument as the card's ColumnScope and fills a Box. In the body, a trailing composable from
 * the view model, when set, takes the place of the default icon, label and description layout, and
 * ad conditions drop the padding and hand that composable the full size.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.displayStyle
import com.cylara.news.ui.compose.theme.footnoteStyle
import com.cylara.news.ui.compose.theme.primaryLabelStyle
import java.util.Locale

/**
 * The same variant value is used every time this instance is invoked, so a caller needs one
 * instance per slot: one for the title and one for the body.
 */
internal class TenDayConditionContent(
    val viewModel: TenDayConditionVM,
    val variant: Int
)  {


    // Variant 0 renders the title row (receiver is the Modifier, unused);
    // any other variant renders the card body (receiver is the card's ColumnScope).
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(content: Any?) {

        // Both the title-row label icon and the body icon use this size, so they match.
        val iconSize = 16.dp
        val verticalAlignment = Alignment.CenterVertically

        when (variant) {
            0 -> {
                // When the title is null, variant 0 draws nothing at all, even if labelResId is
                // set.
                val title = viewModel.title
                title?.let { text ->
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = verticalAlignment
                    ) {
                        viewModel.labelResId?.let {
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = text,
                                modifier = Modifier
                                    .size(iconSize)
                                    .semantics {
                                        // The icon is hidden from accessibility and marked
                                        // disabled, so screen readers announce the heading once
                                        // through the Text below rather than twice.
                                        invisibleToUser()
                                        disabled()
                                    },
                                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
                            )
                        }

                        // The uppercasing follows the default locale, so under a Turkish locale
                        // "i" becomes the dotted capital "İ".
                        Text(
                            text.uppercase(Locale.getDefault()),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.footnoteStyle()
                        )
                    }
                }
            }
            else -> {
                // Modifier.padding with a single value pads all four sides, so non-ad cards get
                // 16dp all round and ad cards reach every edge of the card.
                val horizontalPadding =
                    if (viewModel.conditionType == Condition.CONDTYPE_AD) 0.dp
                    else 16.dp
                (content as ColumnScope).run {
                    val modifierFillMaxSize = Modifier.fillMaxSize()
                        .padding(horizontalPadding)
                    // A Box is used so the children below can pin themselves with BoxScope.align.
                    Box(
                        modifier = modifierFillMaxSize,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The let returns the Unit from invoking the composable, which is
                        // non-null, so the default layout in the run block is drawn only when
                        // trailingContent is null.
                        viewModel.trailingContent?.let {
                            if (viewModel.conditionType == Condition.CONDTYPE_AD) {
                                // Ad content is given the whole padding-free box.
                                it(
                                    Modifier.fillMaxSize()
                                )
                            } else {
                                // Other trailing content fills the width but keeps its own height,
                                // anchored at the top start.
                                it(
                                    Modifier
                                        .align(Alignment.TopStart)
                                        .fillMaxWidth()
                                )
                            }
                        } ?: run {
                            Column(
                                modifier = Modifier
                                    .align(Alignment.TopStart),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The end padding keeps the icon and label 16dp clear of the right
                                // side.
                                Row(
                                    modifier = Modifier.padding(end = 16.dp),
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = verticalAlignment
                                ) {
                                    viewModel.iconResId?.let {
                                        // This icon uses the title as its content description and,
                                        // unlike the title-row icon, stays visible to
                                        // accessibility.
                                        Image(
                                            painter = painterResource(id = it),
                                            contentDescription = viewModel.title,
                                            modifier = Modifier.size(iconSize),
                                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
                                        )
                                    }
                                    viewModel.annotatedLabel?.let {
                                        Text(
                                            it,
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            style = MaterialTheme.typography.displayStyle()
                                        )
                                    }
                                }

                                // The description row, and leadingContent with it, appears only
                                // when the description is non-null.
                                viewModel.description?.let {
                                    Row(
                                        modifier = Modifier.padding(top = 16.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top,
                                    ) {
                                        // The visible flag only switches the description between
                                        // bold and normal weight.
                                        Text(
                                            it,
                                            fontWeight = if (viewModel.visible) FontWeight.Bold else FontWeight.Normal,
                                            style = MaterialTheme.typography.primaryLabelStyle()
                                        )
                                        // leadingContent is placed after the description text, so
                                        // it sits to its right. It is centred vertically, while
                                        // the row itself aligns its children to the top.
                                        viewModel.leadingContent?.let { compose ->
                                            compose(
                                                Modifier.align(verticalAlignment)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
