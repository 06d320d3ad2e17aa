/*
 * Holder for a Compose view layout. A refresh first disposes the existing composition and then
 * lets the item bind again.
 */
package com.cylara.news.adapter.viewholder

import androidx.lifecycle.LifecycleOwner
import com.cylara.news.shared.databinding.ComposeViewBinding

open class ComposeViewHolder(
    private val composeBinding: ComposeViewBinding,
    owner: LifecycleOwner
) : BindingViewHolder(composeBinding, owner) {

    /**
     * Disposes the compose view's composition before the item rebinds.
     */
    final override fun refreshBinding() {
        composeBinding.composeView.disposeComposition()
        super.refreshBinding()
    }
}
