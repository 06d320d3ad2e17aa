package com.cylara.news.adapter.viewholder

import androidx.lifecycle.LifecycleOwner
import com.cylara.news.shared.databinding.ComposeViewBinding

open class ComposeViewHolder(
    private val composeBinding: ComposeViewBinding,
    owner: LifecycleOwner
) : BindingViewHolder(composeBinding, owner) {

    /**
     * Calls d on the compose view before the item rebinds.
     */
    final override fun refreshBinding() {
        composeBinding.composeView.d()
        super.refreshBinding()
    }
}
