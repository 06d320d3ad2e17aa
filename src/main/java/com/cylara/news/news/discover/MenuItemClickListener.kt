/*
 * Click handling for a top-level menu row, which reads the row's NavigationMenu from the view tag
 * set in MenuViewHolder.bind. Expanding and collapsing never change items in place; both submit a
 * rebuilt copy of the adapter's current list, and the toggle icon turns to match.
 */
package com.cylara.news.news.discover

import android.view.View
import com.cylara.news.ui.model.NavigationMenu

/*
* Implement click listener for menu items
* */
class MenuItemClickListener(private val holder: NavigationAdapter.MenuViewHolder, private val mode: Int) :
    View.OnClickListener {

    // mode 0 handles the menu item click, any other mode toggles its children
    override fun onClick(view: View) {

        when (mode) {
            0 -> {
                val menuItem = view.tag as NavigationMenu
                holder.listener.onNavigationItemClick(menuItem)
            }

            else -> {
                val parent = view.tag as NavigationMenu
                if (parent.expanded) {
                    // children!! throws when the item has no children list, but bind hides the
                    // toggle in that case; removeAll drops every element equal to a child.
                    val toRemove = parent.children!!
                    val current: MutableList<NavigationMenu> = holder.adapter.currentList.toMutableList()
                    current.removeAll(toRemove)
                    holder.adapter.submitList(current)
                    holder.binding.toggle.animate().rotation(0f).setDuration(450).start()
                } else {
                    parent.children!!.let {
                        // Children go directly below the parent: with the parent at position 3,
                        // they are inserted from position 4 on.
                        val index = holder.bindingAdapterPosition + 1
                        val current: MutableList<NavigationMenu> = holder.adapter.currentList.toMutableList()
                        current.addAll(index, it)
                        holder.adapter.submitList(current)
                        holder.binding.toggle.animate().rotation(180f).setDuration(450).start()
                    }
                }
                // The flag flips after the list is submitted, so it decides which branch the next
                // tap takes.
                parent.expanded = !parent.expanded
            }
        }
    }
}
