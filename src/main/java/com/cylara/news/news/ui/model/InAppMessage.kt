/*
 * Feed item that hosts a nested RecyclerView of in-app messages. Each bind creates the
 * InAppMessageAdapter and its spacing decoration once per view, then rebuilds the adapter's list
 * from messages. Breaking articles go to the front and exclusives to the end. Top articles go to
 * the front, or right after a breaking. Live games are appended. When an article of a tracked type
 * arrives with an id different from the stored last-seen id in PreferenceStorage, that stored id
 * is reset to 0. The finished list is then submitted as a copy.
 */
package com.cylara.news.news.ui.model

import androidx.viewbinding.ViewBinding
import com.cylara.news.PreferenceStorage
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.home.databinding.LayoutInappMessagesBinding
import com.cylara.news.model.Article
import com.cylara.news.model.InAppMessageType
import com.cylara.news.model.LiveGames
import com.cylara.news.model.toInAppMessageType
import com.cylara.news.network.model.BreakingType
import com.cylara.news.network.model.Kind
import com.cylara.news.news.topnews.InAppMessageAdapter
import com.cylara.news.news.topnews.InAppMessagesItemDecoration
import com.cylara.news.news.topnews.OnFastVideoRequestListener
import com.cylara.news.news.topnews.TopNewsFragment
import com.cylara.news.player.utils.PlayerUtils
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R

data class InAppMessage(
    val messages: List<*>?,
    val preferenceStorage: PreferenceStorage,
    val messageListener: TopNewsFragment.InAppMessagesListener,
    val onFastVideoRequestListener: OnFastVideoRequestListener,
    val playerUtils: PlayerUtils,
    val viewBindingHolderFactory: ViewBindingViewHolderFactory,
): ListItemModel {
    override fun getLayoutResId(): Int {
        return R.layout.layout_inapp_messages
    }

    override fun bindContent(
        viewbinding: ViewBinding,
        itemClickListener: NewsFeedAdapter.OnItemClickListener
    ) {
        val binding = viewbinding as LayoutInappMessagesBinding

        val secondaryItems = binding.secondaryList
        // A recycled view keeps its adapter, so the adapter and the 12dp bottom-margin decoration
        // are set up only on the first bind; adding the decoration on every bind would stack
        // margins.
        if (secondaryItems.adapter == null) {
            secondaryItems.adapter = InAppMessageAdapter(
                messageListener,
                playerUtils,
                preferenceStorage,
                onFastVideoRequestListener,
                viewBindingHolderFactory
            )
            val marginBottom = 12.dpToPx()
            secondaryItems.addItemDecoration(InAppMessagesItemDecoration(marginBottom))
        }

        // With null messages the adapter keeps what it showed before. Otherwise its list starts
        // empty, so the result depends only on the order of messages. Entries that are not
        // ListItemModel are dropped by filterIsInstance.
        messages?.let { items ->
            val inappAdapter = secondaryItems.adapter as InAppMessageAdapter
            inappAdapter.items = ArrayList()
            items.filterIsInstance<ListItemModel>().forEach { item ->
                when (item) {
                    is Article -> {
                        // kind, and type for breaking articles, must name enum constants: valueOf
                        // throws IllegalArgumentException for any other string, and the bind stops
                        // there.
                        when (Kind.valueOf(item.kind)) {
                            // These three kinds add nothing to the in-app list.
                            Kind.ARCS_ARTICLE -> Unit

                            Kind.ARCS_MEDIA -> Unit

                            Kind.ARTICLE -> Unit

                            Kind.BREAKING_ARTICLE -> when (BreakingType.valueOf(item.type)) {
                                BreakingType.BREAKING, BreakingType.BREAKING_EYEBROW, BreakingType.WAR_TOP, BreakingType.SPECIAL_REPORTS -> {
                                    // remove the breaking from our storage if it is different one
                                    if (inappAdapter.preferenceStorage.lastBreakingId != item.id) {
                                        inappAdapter.preferenceStorage.lastBreakingId = 0
                                        // Inserting at 0 puts each new breaking ahead of
                                        // everything added so far, so with several breakings the
                                        // last one in messages ends up first.
                                        inappAdapter.items.add(0, item)
                                    }
                                }

                                BreakingType.EXCLUSIVE, BreakingType.EXCLUSIVE_EYEBROW -> {
                                    if (inappAdapter.preferenceStorage.lastExclusiveId != item.id) {
                                        inappAdapter.preferenceStorage.lastExclusiveId = 0
                                        // Appending at size keeps exclusives in arrival order
                                        // behind earlier items.
                                        inappAdapter.items.add(inappAdapter.items.size, item)
                                    }
                                }
                            }

                            Kind.TOP_ARTICLE -> {
                                // remove the article from our storage if it is different one
                                if (inappAdapter.preferenceStorage.lastTopNewsId != item.id) {
                                    inappAdapter.preferenceStorage.lastTopNewsId = 0
                                    // if there is a breaking in the app, then insert the new top news after the breaking
                                    val lastMessage =
                                        (inappAdapter.items.lastOrNull() as? Article)?.toInAppMessageType()
                                    // Example: if the list so far is a single article whose
                                    // toInAppMessageType() is Breaking, the index is 1 and the
                                    // result is [breaking, top]. On an empty list lastOrNull is
                                    // null, so the index is 0.
                                    val indexToPlace =
                                        if (lastMessage == InAppMessageType.Breaking) 1 else 0
                                    inappAdapter.items.add(indexToPlace, item)
                                }
                            }

                            // A live broadcast shows as the live card, after the messages above.
                            Kind.BROADCAST -> inappAdapter.items.add(item)

                            // Other kinds are not shown as in-app messages.
                            else -> Unit
                        }
                    }

                    is LiveGames -> {
                        // Live games are appended in the order they appear in messages.
                        inappAdapter.items.add(item)
                    }
                }
            }
            // toList() hands over a separate list, so the mutable items list rebuilt on the next
            // bind is not the one already submitted.
            inappAdapter.submitList(inappAdapter.items.toList())
        }

        secondaryItems.itemAnimator = null // Disable animations for items
    }

    override fun onRecycle() { }
}
