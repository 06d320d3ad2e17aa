/*
 * Pairs a tag with an integer type as one immutable data value.
 */
package com.cylara.news.news.notifications

import androidx.compose.runtime.internal.StabilityInferred
import com.cylara.news.data.room.model.Tag

@StabilityInferred(parameters = 0)
data class DataIndex(val type: Int, val tag: Tag) {
}
