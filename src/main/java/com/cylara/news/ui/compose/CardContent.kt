/*
 * Lays out a card body in a Column: an optional header, given a modifier that marks it as an
 * accessibility heading, then, when hasPadding is true, a divider inset 16.dp on both sides, then
 * the content lambda run in the ColumnScope passed to invoke.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

class CardContent(
    val header: (@Composable (Modifier) -> Unit)?,
    val content: @Composable ColumnScope.() -> Unit,
    val hasPadding: Boolean,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column {
            header?.let {
                it(Modifier.semantics { heading() })

                // The divider is drawn only when a header exists, so a card without a header never
                // shows one.
                if (hasPadding) {
                    BasicDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                }
            }
            content(columnScope)
        }
    }
}
