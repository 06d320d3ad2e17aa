/*
 * Opens or closes the fragment's start-edge drawer for a Boolean request, animating only on
 * screens that are not large. On large screens it also sets searchViewModel.searchActive to false
 * while the drawer opens and to true when it closes.
 */
package com.cylara.news.news

import androidx.core.view.GravityCompat
import com.cylara.news.extension.isLargeScreen

internal class DrawerStateListener(private val fragment: NewsFragment) : (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        fragment.run {
            if (open) {
                val animate = !requireContext().isLargeScreen()
                // When the binding has no drawerLayout, neither the drawer nor the search flag
                // changes.
                binding.drawerLayout?.run {
                    if (context.isLargeScreen()) {
                        searchViewModel.searchActive = false
                    }
                    openDrawer(GravityCompat.START, animate)
                }
            } else {
                val animate = !requireContext().isLargeScreen()
                binding.drawerLayout?.run {
                    if (requireContext().isLargeScreen()) {
                        searchViewModel.searchActive = true
                    }
                    closeDrawer(GravityCompat.START, animate)
                }
            }
        }
    }
}
