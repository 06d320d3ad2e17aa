package com.cylara.news.news.notifications

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.LayoutOnboardingAlertTagItemBinding

@StabilityInferred(parameters = 0)
class CategoryViewHolder(val binding: LayoutOnboardingAlertTagItemBinding): RecyclerView.ViewHolder(binding.rootLayout) {
    /**
     * Created with null; the adapter sets its tag when binding a header row.
     */
    val tagViewModel: TagViewModel = TagViewModel(null)
}
