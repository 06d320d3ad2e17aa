/*
 * Builds a `RecommendedVideosAdapter` for a given lifecycle owner, reading the fragment's holder
 * factory and click listener each time it is called.
 */
package com.cylara.news.news.detail.video

import androidx.lifecycle.LifecycleOwner

class RecommendedVideosAdapterFactory(
    private val fragment: VideoDetailFragment
) : Function1<LifecycleOwner, RecommendedVideosAdapter> {

    override fun invoke(lifecycleOwner: LifecycleOwner): RecommendedVideosAdapter =
        RecommendedVideosAdapter(
            lifecycleOwner = lifecycleOwner,
            viewBindingHolderFactory = fragment.viewHolderFactory,
            onItemClickListener = fragment.onItemClickListener
        )
}
