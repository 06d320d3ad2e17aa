/*
 * Acts as one Function1 that switches on kind: 0 plays the passed Video on the InAppMessageView
 * target and returns Unit, while any other kind builds a NewsFeedAdapter for the passed
 * LifecycleOwner from the TopNewsFragment target's listener and factory.
 */
package com.cylara.news.news.topnews

import androidx.lifecycle.LifecycleOwner
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.network.model.Video

class FastVideoCallback(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            // The target and argument must match the kind, or these casts throw
            // ClassCastException.
            0 -> (this.target as InAppMessageView).playVideo(p1 as Video)
            else -> {
                val owner = p1 as LifecycleOwner
                val fragment = this.target as TopNewsFragment
                val listener = fragment.onItemClickListener
                val viewHolderFactory = fragment.viewHolderFactory
                return NewsFeedAdapter(owner, listener, viewHolderFactory)
            }
        }
        // Reached only for kind 0.
        return Unit
    }
}
