/*
 * Supplies previews with every ColorScheme entry in declaration order, each paired with its enum
 * name as a label.
 */
package com.cylara.news.ui.preview.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cylara.news.ui.weather.currentcondition.ColorScheme

class CurrentConditionBgProvider : PreviewParameterProvider<Pair<String, ColorScheme>> {
    override val values: Sequence<Pair<String, ColorScheme>>
        get() = ColorScheme.entries.map { it.name to it }.asSequence()

}
