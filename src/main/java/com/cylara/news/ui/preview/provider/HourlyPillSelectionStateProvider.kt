/*
 * Feeds previews both selection states, unselected first and then selected.
 */
package com.cylara.news.ui.preview.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class HourlyPillSelectionStateProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean>
        get() = sequenceOf(false,true)
}
