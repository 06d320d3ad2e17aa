/*
 * Header row for an alert list that uses the alert_card_header layout and shows its title in the
 * secondary text view; it has nothing to release on recycle.
 */
package com.cylara.news.news.ui.model

import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.home.databinding.AlertCardHeaderBinding
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R

data class AlertHeader(val title: String): ListItemModel {
    override fun getLayoutResId(): Int {
        return R.layout.alert_card_header
    }

    override fun bindContent(
        viewbinding: ViewBinding,
        itemClickListener: NewsFeedAdapter.OnItemClickListener
    ) {
        // The cast throws ClassCastException if a binding of another layout is passed in, so
        // getLayoutResId and this binding type must stay in step.
        val binding = viewbinding as AlertCardHeaderBinding

        binding.secondaryText.text = title
    }

    override fun onRecycle() { }
}
