/*
 * Holder for an HTML content frame. It resumes every `NbcWebView` directly inside `contentFrame`
 * when attached to the window and pauses them when detached.
 */
package com.cylara.news.adapter.viewholder

import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.shared.databinding.LayoutWebviewBinding
import com.cylara.news.ui.view.NbcWebView

class CustomHtmlViewHolder(
    private val htmlBinding: LayoutWebviewBinding,
    private val lifecycleOwner: LifecycleOwner
) : BindingViewHolder(htmlBinding, lifecycleOwner) {

    /**
     * Views nested deeper than direct children of `contentFrame` are not resumed or paused.
     */
    override fun onAttached() {
        htmlBinding.contentFrame.children.mapNotNull { it as? NbcWebView }.forEach {
            it.onResume()
        }
    }

    override fun onDetached() {
        htmlBinding.contentFrame.children.mapNotNull { it as? NbcWebView }.forEach {
            it.onPause()
        }
    }
}
