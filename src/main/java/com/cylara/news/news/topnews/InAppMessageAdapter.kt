/*
 * A RecyclerView adapter for the in-app message cards in top news. Row count, view type and
 * binding all read the public items list rather than the list given to ListAdapter. View types are
 * ordinals of InAppMessageType. Views come from the injected factory first, with two message
 * layouts as the fallback. Article rows report taps and closes to a TopNewsActionHandler, while
 * holders made by the factory receive a listener that ignores every event.
 */
package com.cylara.news.news.topnews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cylara.news.PreferenceStorage
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.adapter.viewholder.BindingViewHolder
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.model.Article
import com.cylara.news.model.InAppMessageType
import com.cylara.news.model.LiveGames
import com.cylara.news.model.toInAppMessageType
import com.cylara.news.player.utils.PlayerUtils
import com.cylara.news.shared.databinding.LayoutInappMessageLcbCardViewBinding
import com.cylara.news.shared.databinding.LayoutInappMessageViewBinding
import com.cylara.news.ui.model.ListItemModel

class InAppMessageAdapter(
    val articleClickListener: TopNewsFragment.InAppMessagesListener,
    private val playerUtils: PlayerUtils,
    val preferenceStorage: PreferenceStorage,
    private val fastVideoRequestListener: OnFastVideoRequestListener,
    private val viewHolderFactory: ViewBindingViewHolderFactory

) : ListAdapter<ListItemModel, RecyclerView.ViewHolder>(DiffUtils()) {

    /**
     * Changes to this list are not diffed by ListAdapter, so whoever changes it must notify the
     * adapter.
     */
    var items = arrayListOf<ListItemModel>()

    override fun getItemCount() = items.size

    /**
     * View type values follow the enum's declaration order. Every model that is not an Article
     * shares the LiveEvents type.
     */
    override fun getItemViewType(position: Int): Int {
        val model = items[position]
        return if (model is Article) {
            model.toInAppMessageType().ordinal
        } else {
            InAppMessageType.LiveEvents.ordinal
        }
    }

    /**
     * A fresh TopNewsActionHandler is built for each bind of an article holder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        when (viewHolder) {
            is ViewHolder -> {
                viewHolder.bind(model, TopNewsActionHandler(this, 3), playerUtils, fastVideoRequestListener)
            }

            is BindingViewHolder -> {
                // Taps, bookmarks and swipes on factory-built holders are ignored in this adapter.
                viewHolder.bind(
                    model,
                    object : NewsFeedAdapter.OnItemClickListener {
                        override fun onItemAction(item: ListItemModel) {}
                        override fun onItemSelected(item: ListItemModel) {}
                        override fun onItemBookmark(item: ListItemModel) {}
                        override fun onSwipe(swipeDirection: SwipeDirection) {}
                    }
                )
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

       // The factory returns null for types it does not build. In that case Broadcast uses the
       // card layout with a thumbnail and every other type uses the plain layout. Both fallbacks
       // must have an InAppMessageView as their root.
       return viewHolderFactory.createViewHolder(viewType, inflater, viewGroup) ?: if (viewType == InAppMessageType.Broadcast.ordinal) {
            val binding =
                LayoutInappMessageLcbCardViewBinding.inflate(inflater, viewGroup, false)
            ViewHolder(binding)
        } else {
            val binding =
                LayoutInappMessageViewBinding.inflate(inflater, viewGroup, false)
            ViewHolder(binding)
        }
    }


    interface InAppMessageListener

    class SubViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener, InAppMessageView.OnMessageCloseListener {
        override fun onClick(v: View) {}
        override fun onClose() {}
    }

    /**
     * Two articles are the same item when they are equal, and two live-game models are the same
     * when their events lists match. Any two live-game models count as having the same contents,
     * and an article's contents stay the same while its message type does.
     */
    class DiffUtils : DiffUtil.ItemCallback<ListItemModel>() {
        override fun areItemsTheSame(oldItem: ListItemModel, newItem: ListItemModel): Boolean {
            if (oldItem is Article && newItem is Article) {
                return oldItem == newItem
            }
            if (oldItem is LiveGames && newItem is LiveGames) {
                return oldItem.events == newItem.events
            }

            return false
        }

        override fun areContentsTheSame(oldItem: ListItemModel, newItem: ListItemModel): Boolean {
            if (oldItem is Article && newItem is Article) {
                return oldItem.toInAppMessageType() == newItem.toInAppMessageType()
            }

            return oldItem is LiveGames && newItem is LiveGames
        }
    }

    open class ViewHolder(private val viewBinding: ViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root), View.OnClickListener,
        InAppMessageView.OnMessageCloseListener {
        private var listener: TopNewsActionHandler? = null
        private var article: Article? = null
        /**
         * This cast throws if the binding's root is not an InAppMessageView.
         */
        private val messageView: InAppMessageView = viewBinding.root as InAppMessageView

        /**
         * The holder registers itself once, when it is created. Because bind replaces the handler
         * and the article, a recycled holder reports whatever was bound to it last.
         */
        init {
            messageView.setOnClickListener(this)
            messageView.setOnMessageClosedListener(this)
        }

        override fun onClose() {
            listener?.handleInAppMessageAction(null, article)
        }

        override fun onClick(v: View) {
            // This throws if the view is tapped before any bind has set the article.
            listener?.handleInAppMessageAction(article!!, null)
        }

        fun bind(
            model: ListItemModel,
            actionHandler: TopNewsActionHandler,
            playerUtils: PlayerUtils,
            fastVideoRequestListener: OnFastVideoRequestListener
        ) {
            listener = actionHandler
            // Non-article rows have the LiveEvents type. They bind here only if the factory did
            // not supply a holder for them, and then this cast throws.
            article = model as Article
            // The Elvis operator binds tighter than &&, so this reads as autoplay && (inlinePlay
            // ?: false). With autoplay on and a null inlinePlay, the result is false.
            val pendingFastVideo = playerUtils.isAutoPlayEnabled() && article?.inlinePlay ?: false
            messageView.onFastVideoRequestListener = fastVideoRequestListener
            messageView.article = article
            messageView.fastVideoPending = pendingFastVideo
            // The listener, the article and the pending flag are set before updateViews so that
            // the refresh uses the current values.
            messageView.updateViews()
            when (viewBinding) {
                is LayoutInappMessageViewBinding -> {
                    viewBinding.title.text = article?.title
                }

                is LayoutInappMessageLcbCardViewBinding -> {
                    viewBinding.thumbnailBroadcast.setImageUrl(article?.thumbnailImage)
                    viewBinding.title.text = article?.title
                }
            }

        }
    }
}
