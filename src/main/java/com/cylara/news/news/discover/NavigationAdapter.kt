/*
 * Renders the Discover navigation menu as a ListAdapter with two row kinds, chosen by each item's
 * selected flag. Menu rows wire MenuItemClickListener to the whole row and to its toggle, while
 * sub-menu rows get their own click handler. Every row stores its NavigationMenu in the root
 * view's tag, where the click listeners and NavigationItemDecoration read it back. Expanding or
 * collapsing a row submits a rebuilt list, and DiffUtils then works out which rows changed.
 */
package com.cylara.news.news.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.criteo.publisher.d
import com.cylara.news.home.databinding.LayoutMenuItemBinding
import com.cylara.news.home.databinding.LayoutSubMenuItemBinding
import com.cylara.news.ui.model.NavigationMenu
import com.veldato.nbcots.nbcwashington.android.R

class NavigationAdapter(val listener: DiscoverNavigationClickListener) :
    ListAdapter<NavigationMenu, NavigationAdapter.BaseMenuViewHolder>(DiffUtils()) {

    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int {
        // Type 1 builds a MenuViewHolder and type 2 a SubMenuViewHolder; the choice rests on
        // selected, not on whether the item has children.
        return if (currentList[position].selected) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            return MenuViewHolder(LayoutMenuItemBinding.bind(inflater.inflate(R.layout.layout_menu_item, parent, false)), listener)
        }
        return SubMenuViewHolder(LayoutSubMenuItemBinding.bind(inflater.inflate(R.layout.layout_sub_menu_item, parent, false)), listener)
    }

    override fun onBindViewHolder(holder: BaseMenuViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    abstract class BaseMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(menu: NavigationMenu)
    }

    inner class MenuViewHolder(val binding: LayoutMenuItemBinding, val listener: DiscoverNavigationClickListener) : BaseMenuViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(MenuItemClickListener(this, 0))
            binding.toggle.setOnClickListener(MenuItemClickListener(this, 1))
        }

        /**
         * Lets MenuItemClickListener read currentList and call submitList on the owning adapter.
         */
        val adapter: NavigationAdapter
            get() = this@NavigationAdapter

        override fun bind(menu: NavigationMenu) {
            binding.sectionTitle.text = menu.label
            binding.toggle.tag = menu
            // The toggle shows only for a non-null, non-empty children list, so null children hide
            // it.
            val v = if (menu.children?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.toggle.visibility = v
            binding.root.tag = menu
        }
    }

    inner class SubMenuViewHolder(val binding: LayoutSubMenuItemBinding, listener: DiscoverNavigationClickListener) : BaseMenuViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(d(listener, 5))
        }

        override fun bind(menu: NavigationMenu) {
            binding.titleText.text = menu.label
            binding.root.tag = menu
        }
    }

    interface NavigationListener

    class DiffUtils : DiffUtil.ItemCallback<NavigationMenu>() {
        /**
         * Rows count as the same item when NavigationMenu's equals says so, and as unchanged
         * whenever selected matches, so a change in any other field alone does not rebind a
         * matched row.
         */
        override fun areItemsTheSame(oldItem: NavigationMenu, newItem: NavigationMenu): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: NavigationMenu, newItem: NavigationMenu): Boolean = oldItem.selected == newItem.selected
    }

    companion object
}
