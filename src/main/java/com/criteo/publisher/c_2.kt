package com.criteo.publisher

import android.view.View
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.ui.model.ListItemModel

/**
 * Click listener of the feed's header and call-to-action rows; the kind names the row (16
 * de-escalating header, 17 section header, 18 up-next card, 19 see-more call to action), and a
 * tap on any of them opens the row's item through the listener's onItemBookmark, the callback the
 * feeds' listeners open items from (onItemSelected reports an impression).
 */
class c_2(
    private val kind: Int,
    private val listener: NewsFeedAdapter.OnItemClickListener,
    private val item: ListItemModel,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Kinds outside 16 to 19 do nothing, and the tapped view is ignored: the item fixed at
            // construction is what opens.
            16, 17, 18, 19 -> listener.onItemBookmark(item)
        }
    }
}
