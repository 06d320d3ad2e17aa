/*
 * Feeds a fixed list of fast guide entries into a lazy list, one row per entry.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import com.cylara.news.model.room.FastGuideItemModel

class FastGuideListBuilder(private val items: List<FastGuideItemModel>) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Ids serve as keys, so they must be unique; Compose rejects duplicate keys.
        scope.items(
            count = items.size,
            key = { items[it].id },
            itemContent = { index -> FastGuideItemContent(items, index) }
        )
    }
}
