package click

import android.view.View
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.model.Article

/**
 * Click listener for one view of an article card; target says which view it is on. 0 is the
 * whole card and opens the article (onItemBookmark, the listeners' article-tap handler), 1 is
 * share (onItemAction), 2 and 3 are the bookmark buttons of the video detail and xlarge cards
 * (onItemVisible, which saves the item). Other values do nothing.
 */
class ArticleClickListener(
    private val listener: NewsFeedAdapter.OnItemClickListener,
    private val article: Article,
    private val target: Int
) : View.OnClickListener {

    /**
     * The view argument is ignored; the article and target fixed at construction decide the call,
     * so each card view needs its own instance.
     */
    override fun onClick(view: View?) {
        when (target) {
            0 -> listener.onItemBookmark(article)
            1 -> listener.onItemAction(article)
            // Both bookmark targets go to the same handler; any target outside 0 to 3 makes the
            // tap a no-op.
            2, 3 -> listener.onItemVisible(article)
        }
    }
}
