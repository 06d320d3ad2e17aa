/*
 * Handles taps on the Discover screen's settings and alerts entries. Each tap records a trackError
 * event with a label, may change the start destination of the settings navigation graph, and then
 * navigates into that graph through the same search_to_setting action. The start destination must
 * be set before navigate, because the graph opens at whatever start it holds at that moment.
 */
package com.cylara.news.news.discover

import android.view.View
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Implement click listener to handle settings and alerts click
 */
class DiscoverClickListener(private val fragment: DiscoverFragment, private val type: Int) :
    View.OnClickListener {

    // type 0 opens the app settings, any other type opens the news alerts
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.analyticsManager.trackError("app settings")
                // findNode can yield null or a plain destination; the NavGraph check then skips
                // the change, but navigation still happens.
                val destination = fragment.findNavController().graph.findNode(R.id.settings_nav_graph)
                if (destination is NavGraph) {
                    destination.setStartDestination(R.id.settingsFragment)
                }
                fragment.findNavController().navigate(R.id.search_to_setting, null, null)
            }

            else -> {
                fragment.analyticsManager.trackError("customize alerts")
                // When alerts can't be shown, the start is left as it was, so an earlier settings
                // tap leaves settingsFragment as the screen that opens.
                if (fragment.canShowAlerts()) {
                    val destination = fragment.findNavController().graph.findNode(R.id.settings_nav_graph)
                    if (destination is NavGraph) {
                        destination.setStartDestination(R.id.newsAlerts)
                    }
                }
                fragment.findNavController().navigate(R.id.search_to_setting, null, null)
            }
        }
    }
}
