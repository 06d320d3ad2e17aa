package com.criteo.publisher

import android.view.View
import com.cylara.news.news.discover.DiscoverNavigationClickListener
import com.cylara.news.ui.model.NavigationMenu

/**
 * Click listener of the discover menu's sub-menu rows; the kind names the row (5: a sub-menu
 * entry), and a tap opens the entry the row's view is tagged with.
 */
class d(
    private val listener: DiscoverNavigationClickListener,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // A view with no NavigationMenu tag, or any kind but 5, makes the tap a no-op.
            5 -> (view.tag as? NavigationMenu)?.let { listener.onNavigationItemClick(it) }
        }
    }
}
