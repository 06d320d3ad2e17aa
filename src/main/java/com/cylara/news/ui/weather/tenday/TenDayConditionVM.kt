/*
 * Describes one weather condition entry as an immutable value and provides two stateless row
 * layouts in its companion. The entry pairs its Condition kind with optional text, resources and
 * visibility. Its leading and trailing slots are composables that receive a Modifier from whoever
 * renders them. IconLabelRow puts a string-resource label at the start and a tinted 16 dp icon
 * with a description at the end. TextPairRow places a secondary-coloured left text beside a
 * primary-coloured, end-aligned right text.
 */
package com.cylara.news.ui.weather.tenday

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.headlineHourly
import com.cylara.news.ui.compose.theme.headlineWeatherMedium

/**
 * Data structure representing a weather condition.
 */
@Stable
public data class TenDayConditionVM(
    public val title: String?,
    public val labelResId: Int? = null,
    public val annotatedLabel: AnnotatedString? = null,
    @param:DrawableRes public val iconResId: Int? = null,
    public val description: String? = null,
    public val visible: Boolean = false,
    public val leadingContent: (@Composable (Modifier) -> Unit)? = null,
    public val conditionType: Condition,
    public val trailingContent: (@Composable (Modifier) -> Unit)? = null,
) {
    /**
     * Only the kind is printed, for example TenDayConditionVM(CONDTYPE_UV), while data-class
     * equality and hashing still use every field, with lambdas compared by reference.
     */
    override fun toString(): String {
        return "TenDayConditionVM($conditionType)"
    }

    public companion object {

        @Composable
        public fun IconLabelRow(
            @StringRes labelResId: Int,
            @DrawableRes iconResId: Int,
            description: String,
            modifier: Modifier = Modifier,
        ) {
            // SpaceBetween pushes the label to the start and the icon-and-description group to the
            // far end of the full width.
            Row(
                modifier = modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = stringResource(labelResId),
                    style = MaterialTheme.typography.headlineWeatherMedium(),
                )
                // Grouping the icon and description in one inner row makes the outer SpaceBetween
                // treat them as a single trailing item, kept 4 dp apart.
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Image(
                        painter = painterResource(id = iconResId),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
                        modifier = Modifier.size(16.dp).align(Alignment.CenterVertically).semantics(
                            properties = {
                                heading()
                            }
                        ),
                    )
                    Text(
                        text = description,
                        style = MaterialTheme.typography.headlineWeatherMedium(),
                    )
                }
            }
        }

        @Composable
        public fun TextPairRow(
            leftText: String,
            rightText: String,
            modifier: Modifier = Modifier,
        ) {
            Row(
                modifier = modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weight 1 and fill, this text is measured after the unweighted right text
                // and takes whatever width remains, wrapping to at most two lines.
                Text(
                    text = leftText,
                    modifier = Modifier.weight(weight = 1f, fill = true),
                    style = MaterialTheme.typography.headlineHourly(),
                    color = MaterialTheme.colorScheme.secondary,
                    maxLines = 2,
                )
                // This text has no line limit, so a long value wraps onto more lines, while the 8
                // dp start padding keeps it clear of the left text.
                Text(
                    text = rightText,
                    modifier = Modifier.padding(start = 8.dp),
                    style = MaterialTheme.typography.headlineHourly(),
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}
