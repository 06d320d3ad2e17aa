/*
 * Applies one action to an untyped value, chosen by the numeric kind: kind 0 marks a semantics
 * receiver as a heading, kinds 2 and 3 release an NbcAdView, the listed no-op kinds do nothing,
 * and every other kind calls i on a semantics receiver.
 */
package com.cylara.news.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.i

import com.cylara.news.ui.view.NbcAdView

class SemanticsBlock(
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(
        value: Any,
    ) {
        // The casts are not checked against kind, so a value of the wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                (value as SemanticsPropertyReceiver).heading()
            }

            2, 3 -> {
                (value as NbcAdView).release()
            }

            1, 4, 5, 8, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 25, 26, 27, 28 -> {
                // semantics blocks that set no properties
            }

            6, 7, 9, 10, 11, 18, 24 -> {
                (value as SemanticsPropertyReceiver).i()
            }

            else -> {
                (value as SemanticsPropertyReceiver).i()
            }
        }
    }
}
