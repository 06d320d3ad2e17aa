/*
 * Forwards one untyped argument to a feed click listener: kind 0 casts it to Article for a
 * bookmark, and any other kind casts it to SwipeDirection. An argument of the wrong type throws
 * ClassCastException.
 */
package jalmezo

import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.model.Article

class FeedListenerAdapter(
    private val listener: NewsFeedAdapter.OnItemClickListener,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> listener.onItemBookmark(p1 as Article)
            else -> listener.onSwipe(p1 as SwipeDirection)
        }
    }
}
