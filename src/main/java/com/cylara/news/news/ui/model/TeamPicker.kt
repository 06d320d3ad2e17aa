/*
 * Feed item for the team_picker layout that carries a list of teams of unchecked element type and
 * a TopNewsFragment.TeamPickerListener; its bind casts the view binding to TeamPickerBinding, and
 * it has nothing to release on recycle.
 */
package com.cylara.news.news.ui.model

import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.news.topnews.TopNewsFragment
import com.cylara.news.shared.databinding.TeamPickerBinding
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R

data class TeamPicker(val teams: ArrayList<*>, val listener: TopNewsFragment.TeamPickerListener): ListItemModel {
    override fun getLayoutResId(): Int {
        return R.layout.team_picker
    }

    override fun bindContent(
        viewbinding: ViewBinding,
        itemClickListener: NewsFeedAdapter.OnItemClickListener
    ) {
        val binding = viewbinding as TeamPickerBinding

        throw NullPointerException()
    }

    override fun onRecycle() { }
}
