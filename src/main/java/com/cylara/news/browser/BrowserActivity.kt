/*
 * Hosts a navigation graph that shows a web page, and starts link generation before the screen
 * opens. createIntent starts a Deferred from BranchDelegate, keyed by URL in a shared companion
 * map, then packs the URL and flags as extras. onCreate copies those extras into a Bundle that
 * becomes the graph's start arguments, and the fragment reads and awaits the map entry. The entry
 * is removed once the activity finishes.
 */
package com.cylara.news.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.cylara.news.deeplink.BranchDelegate
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Deferred

@AndroidEntryPoint
class BrowserActivity : Hilt_BrowserActivity() {

    /**
     * Set in onCreate after setContentView, so getRootView returns null before that.
     */
    private var rootView: View? = null

    override fun getRootView(): View? {
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_browser)
        rootView = findViewById(R.id.container)

        // Extract args
        val args = bundleOf(
            "args_url" to intent?.getStringExtra("args_url"),
            "args_share_url" to intent?.getStringExtra("args_share_url"),
            "args_title" to intent?.getStringExtra("args_title"),
            "args_show_title" to intent?.getBooleanExtra("args_show_title", false),
            "args_from_browser" to true,
            "args_from_weather_alerts" to intent?.getBooleanExtra("args_from_weather_alerts", false)
        )

        // Load the navigation graph
        val navHostFragment =
            Navigation.findNavController(this, R.id.container)
        // The graph is set in code rather than from the layout so the Bundle above reaches the
        // start destination as its arguments; args_from_browser is always true there, which sends
        // BrowserFragment down its link-awaiting toolbar path.
        val navInflater = navHostFragment.navInflater
        val navGraph = navInflater.inflate(R.navigation.browser_nav_graph)

        // Set the graph and pass arguments
        navHostFragment.setGraph(navGraph, args)
    }

    override fun onPause() {
        super.onPause()
        // isFinishing is false for ordinary pauses and configuration changes, so the Deferred
        // survives for a recreated activity and is dropped only when the screen really closes.
        if (isFinishing) {
            branchLinkRequests.remove(intent?.getStringExtra("args_url"))
        }
    }

    companion object {
        /**
         * Keyed by article URL; because createIntent uses getOrPut, a second intent for the same
         * URL reuses the existing Deferred instead of starting another request.
         */
        val branchLinkRequests = mutableMapOf<String?, Deferred<String?>>()
        /**
         * The same map object under a second name; BrowserFragment reads it through this name.
         */
        val branchLinkCache = branchLinkRequests

        /**
         * Creates an Intent to open the BrowserActivity with the given parameters.
         */
        fun createIntent(
            context: Context,
            url: String,
            title: String = "",
            shareUrl: String = "",
            showTitle: Boolean = false,
            fromWeatherAlerts: Boolean = false,
            imageUrl: String = "",
            description: String = ""
        ): Intent {
            // start() has no effect on a Deferred that is already running or complete, so reusing
            // a cached entry is harmless.
            branchLinkRequests.getOrPut(url) {
                BranchDelegate.generateLinkFromArticle(context, url, title, description, imageUrl)
            }.start()
            return Intent(context, BrowserActivity::class.java).apply {
                putExtra("args_url", url)
                putExtra("args_title", title)
                putExtra("args_share_url", shareUrl)
                putExtra("args_show_title", showTitle)
                putExtra("args_from_weather_alerts", fromWeatherAlerts)
            }
        }
    }
}
