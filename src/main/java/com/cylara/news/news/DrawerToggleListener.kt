/*
 * On click, shows the search progress indicator whenever the start drawer is not open, which
 * includes having no drawerLayout.
 */
package com.cylara.news.news

import android.view.View
import androidx.core.view.GravityCompat

internal class DrawerToggleListener(private val fragment: NewsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.run {
            searchViewModel.setProgressVisible(
                binding.drawerLayout?.isDrawerOpen(GravityCompat.START) != true
            )
        }
    }
}
