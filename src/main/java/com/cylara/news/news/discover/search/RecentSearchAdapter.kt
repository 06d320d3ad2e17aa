/*
 * Binds a list of recent search terms to rows. Each row shows one term's text and gets a click
 * listener built from this adapter and that term.
 */
package com.cylara.news.news.discover.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.home.databinding.RecentSearchItemsBinding

/**
 * Adapter showing the user's recent search terms.
 */
class RecentSearchAdapter(
    val searchViewModel: SearchViewModel
) : RecyclerView.Adapter<RecentSearchAdapter.RecentSearchItemViewHolder>() {

    inner class RecentSearchItemViewHolder(val binding: RecentSearchItemsBinding):
        RecyclerView.ViewHolder(binding.root)

    /**
     * The observer clears and refills this list from outside. The list is not observed, so whoever
     * changes it must notify the adapter afterwards.
     */
    val recentSearches = ArrayList<RecentSearch>()

    override fun getItemCount() = recentSearches.size

    override fun onBindViewHolder(
        holder: RecentSearchItemViewHolder, position: Int) {

        val recentSearchText = recentSearches[position].text

        with(holder.binding) {
            searchedText.text = recentSearchText
            // A new listener is attached on every bind, so a recycled row always carries the term
            // for its current position.
            root.setOnClickListener(RecentSearchClickListener(this@RecentSearchAdapter, recentSearchText))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): RecentSearchItemViewHolder
    {
        val binding = RecentSearchItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentSearchItemViewHolder(binding)
    }

}
