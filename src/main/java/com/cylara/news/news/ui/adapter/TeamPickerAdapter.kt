/*
 * A RecyclerView adapter for team picker rows that reports zero items. Because the count is zero,
 * RecyclerView never asks it to create or bind a row.
 */
package com.cylara.news.news.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.news.ui.adapter.viewholders.TeamPickerViewHolder
import com.cylara.news.shared.databinding.TeamPickerListItemBinding

class TeamPickerAdapter : RecyclerView.Adapter<TeamPickerViewHolder>() {

    /**
     * A marker interface with no methods.
     */
    interface TeamPickerListener

    private var teamPickerListener: TeamPickerListener? = null

    /**
     * The second parameter is the view type, despite its name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): TeamPickerViewHolder {
        val binding = TeamPickerListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // A listener is required before any item view can be created
        teamPickerListener ?: throw NullPointerException("teamPickerListener")
        val holder = TeamPickerViewHolder(binding.root)
        binding.root.setOnClickListener { _ ->
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { pos ->
                checkNotNull(teamPickerListener) { "teamPickerListener" }
            }
        }
        return holder
    }


    override fun getItemCount(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: TeamPickerViewHolder, position: Int) {
        // No team data is available to bind
        throw NullPointerException()
    }

}
