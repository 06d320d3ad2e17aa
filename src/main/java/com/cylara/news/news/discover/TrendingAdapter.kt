/*
 * Shows a list of Hamburger entries as cards in a Flexbox-managed list, each titled with its
 * entry's title. Binding stores the entry in the title view's tag, and a tap reads it back and
 * passes its title and link to handleLink on the listener's fragment.
 */
package com.cylara.news.news.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.cylara.news.home.databinding.TrendingCardItemBinding
import com.cylara.news.network.model.config.Hamburger
import com.veldato.nbcots.nbcwashington.android.R

class TrendingAdapter(
    private val items: ArrayList<Hamburger>?,
    private val listener: DiscoverNavigationClickListener
) : RecyclerView.Adapter<TrendingAdapter.ViewHolder>() {

    /**
     * A null list gives a count of 0, so onBindViewHolder never runs against it.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TrendingCardItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.trending_card_item, parent, false)
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.run {
            val item = items?.get(position)
            binding.titleText.tag = item
            binding.titleText.text = item?.title
        }
    }

    inner class ViewHolder(val binding: TrendingCardItemBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {
            binding.titleText.setOnClickListener(this)
            // The cast requires the RecyclerView's layout manager to be FlexboxLayoutManager;
            // flexGrow 1 lets each card stretch into the space left in its row.
            val layoutParams = binding.titleText.layoutParams as FlexboxLayoutManager.LayoutParams
            layoutParams.flexGrow = 1f
            binding.titleText.layoutParams = layoutParams
        }

        override fun onClick(v: View) {
            // A missing or non-Hamburger tag makes the tap do nothing.
            val menuItem = v.tag as? Hamburger ?: return
            menuItem.run {
                // A non-empty uri takes precedence; otherwise url is passed as is, even if null.
                val link = if (uri.isNullOrEmpty()) {
                    url
                } else {
                    uri
                }
                this@TrendingAdapter.listener.fragment.handleLink(title, link)
            }
        }
    }
}
