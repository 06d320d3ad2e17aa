/*
 * Applies localized Strings to one of two builders picked by selector. Selector 0 defines a date
 * format, and any other selector sets a semantics content description.
 */
package com.cylara.identity

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.cylara.identity.i18n.Strings
import kotlinx.datetime.format.DateTimeFormatBuilder

internal class StringsFormatAction(
    private val strings: Strings,
    private val selector: Int,
) : (Any) -> Unit {
    override fun invoke(obj: Any) {

        // The object is cast to the type its branch expects, so a mismatch between selector and
        // object throws ClassCastException.
        when (selector) {
            0 -> {
                val builder = obj as DateTimeFormatBuilder.WithDate
                // The format is month name, a space, the day, a comma and a space, then the year.
                // day() pads with zero by default, so day 5 prints as 05.
                builder.apply {
                    // First part before day
                    monthName(strings.dataInput.monthNames)
                    chars(" ")

                    // Day
                    day()

                    // Comma and year
                    chars(", ")
                    year()
                }
            }

            else -> {
                val receiver = obj as SemanticsPropertyReceiver
                // The description text comes from the dataInput accessibility strings of the
                // Strings passed in.
                receiver.contentDescription = strings.dataInput.accessibility.contentDescription
            }

        }

    }

}
