/*
 * Adapts a list of live events to rows built from a platform single-text list item; data is read
 * on every count and bind, so a caller that replaces or changes it must notify the adapter.
 */
package com.cylara.news.model

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.NewsFeedAdapter

/**
 * Rows of the live games card, one per event of [data], each showing the event's title.
 */
class LiveEventAdapter(
    private val itemClickListener: NewsFeedAdapter.OnItemClickListener
) : RecyclerView.Adapter<LiveEventAdapter.ViewHolder>() {

    var data: ArrayList<MsnLiveEvent> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The platform simple_list_item_1 layout's root is a TextView, so this cast holds and the
        // holder keeps that view as title.
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = data[position].title
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
