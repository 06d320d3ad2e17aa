/*
 * Holds one switch row's binding and creates a TagViewModel per holder with the listener; the
 * adapter sets its tag on each bind.
 */
package com.cylara.news.news.notifications

import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.home.databinding.LayoutOnboardingAlertListItemBinding
import com.cylara.news.onboarding.OnBoardingFragmentListener

class TagViewHolder(
    val binding: LayoutOnboardingAlertListItemBinding,
    listener: OnBoardingFragmentListener,
) : RecyclerView.ViewHolder(binding.root) {
    val viewModel: TagViewModel = TagViewModel(listener)
}
