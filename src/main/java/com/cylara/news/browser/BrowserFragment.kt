/*
 * Shows a URL in a WebView under a toolbar whose behavior depends on how the screen was reached.
 * The URL, title and flags come from navigation arguments. When they came from BrowserActivity, a
 * coroutine waits up to five seconds for that activity's generated link, falls back to the share
 * URL, and adds a share menu only if some link results. Otherwise the toolbar follows the
 * NavController. Back presses walk the page history before leaving the screen.
 */
package com.cylara.news.browser

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.cylara.news.NbcActivity
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.shared.databinding.FragmentBrowserBinding
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

@AndroidEntryPoint
class BrowserFragment : Hilt_BrowserFragment<FragmentBrowserBinding>(FragmentBrowserBinding::inflate) {

    @Inject
    lateinit var urlHelper: UrlHelper
    @Inject
    lateinit var configUtils: ConfigUtils

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        val url = arguments?.getString("args_url") ?: ""
        val title = arguments?.getString("args_title") ?: ""
        val shareUrl = arguments?.getString("args_share_url") ?: ""
        // Missing arguments give empty strings and false, so an absent URL makes the WebView load
        // "".
        val showTitle = arguments?.getBoolean("args_show_title") ?: false
        val fromBrowser = arguments?.getBoolean("args_from_browser") ?: false
        val fromWeatherAlerts = arguments?.getBoolean("args_from_weather_alerts") ?: false

        if (fromBrowser) {
            lifecycleScope.launch {
                // withTimeoutOrNull yields null on timeout, when the map has no entry, or when the
                // Deferred returns null; each case falls back to shareUrl. Example: no reply
                // within 5000 ms with shareUrl "" leaves deepLink empty, so no share item is
                // added.
                val deepLink = withTimeoutOrNull(5000L) {
                    BrowserActivity.branchLinkCache[url]?.await()
                } ?: shareUrl
                // The cast requires the host activity to be an NbcActivity; the toolbar's back
                // icon finishes that activity rather than navigating up.
                val context = requireActivity() as NbcActivity
                binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
                val color = context.getColor(R.color.browser_nav_icon_color)
                binding.toolbar.setNavigationIconTint(color)
                binding.toolbar.setNavigationOnClickListener {
                    context.finish()
                }
                if (deepLink.isNotEmpty()) {
                    // Bound to viewLifecycleOwner at CREATED, so the menu item is removed when the
                    // fragment's view is destroyed.
                    binding.toolbar.addMenuProvider(
                        ShareMenuProvider(requireContext(), title, deepLink),
                        viewLifecycleOwner,
                        Lifecycle.State.CREATED
                    )
                }
            }
        } else {
            binding.toolbar.setupWithNavController(navController)
            binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        }

        // Order matters: page history first, then the navigation back stack, and the activity is
        // finished only when both are exhausted.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!binding.webView.canGoBack()) {
                if (!navController.navigateUp()) {
                    requireActivity().finish()
                }
            } else {
                binding.webView.goBack()
            }
        }

        binding.toolbar.title = if (showTitle) title else ""

        binding.webView.apply {
            configureSettings()
            // Third-party cookies are enabled for this WebView instance only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            webViewClient = NbcDeeplinkWebViewClient(urlHelper, configUtils, fromWeatherAlerts)
            webChromeClient =
                NbcEmbedWebChromeClient(requireActivity()) { }
            // Loading happens after both clients are assigned, so the first request already goes
            // through them.
            loadUrl(url)
        }
    }
}
