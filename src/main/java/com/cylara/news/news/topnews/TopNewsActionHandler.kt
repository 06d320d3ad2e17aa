/*
 * Reacts to user and system events on the top news screen: taps and dismissals on in-app message
 * cards, pull-to-refresh, and results of deep-link dispatch. A message tap is logged to analytics
 * by card type and then routed on its tagUri or url to a section screen, a deep link, the watch
 * tab or a custom tab. For a content link, a second handler is created with the fragment as owner
 * and MODE_DEEP_LINK_CONTENT, so the dispatch result returns to onAppDeepLink in that mode. What
 * owner must be depends on the callback: handleInAppMessageAction casts it to InAppMessageAdapter,
 * while onRefresh and onAppDeepLink cast it to TopNewsFragment.
 */
package com.cylara.news.news.topnews

import android.content.Intent
import android.net.Uri
import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cylara.news.analytics.adobe.NotificationCardType
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.deeplink.AppDeepLinkAction
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.deeplink.AppDeepLinkListener
import com.cylara.news.model.Article
import com.cylara.news.model.InAppMessageType
import com.cylara.news.model.toInAppMessageType
import com.cylara.news.network.model.BreakingType
import com.cylara.news.network.model.Kind
import com.cylara.news.utils.IntentUtils
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber

class TopNewsActionHandler(
    val owner: Any?,
    val mode: Int,
) : InAppHolderCallback, SwipeRefreshLayout.OnRefreshListener, AppDeepLinkListener {
    override fun handleInAppMessageAction(messageSource: Article?, messageType: Article?) {
        // The cast throws ClassCastException unless this handler was built with the adapter as
        // owner.
        val adapter = owner as InAppMessageAdapter
        messageSource?.let { article ->
            val fragment = adapter.articleClickListener.fragment

            // Kind.valueOf and BreakingType.valueOf throw IllegalArgumentException when kind or
            // type is not the exact name of an enum constant.
            val pageTypeForAnalytics = when (Kind.valueOf(article.kind)) {
                Kind.BREAKING -> {
                    when (BreakingType.valueOf(article.type)) {
                        BreakingType.BREAKING,
                        BreakingType.BREAKING_EYEBROW,
                        BreakingType.WAR_TOP,
                        BreakingType.SPECIAL_REPORTS -> NotificationCardType.BREAKING_CARD
                        BreakingType.EXCLUSIVE,
                        BreakingType.EXCLUSIVE_EYEBROW -> NotificationCardType.EXCLUSIVE_CARD
                    }
                }
                Kind.BROADCAST -> NotificationCardType.LIVE_BROADCAST_CARD
                else -> {
                    // Other kinds use the breaking card
                    NotificationCardType.BREAKING_CARD
                }
            }
            // Analytics is sent before any routing, so it is recorded even when no branch below
            // matches.
            fragment.analyticsManager.trackNotification(pageTypeForAnalytics.toString())

            // Only the first matching branch runs, and each check is a plain substring test, so a
            // tagUri containing both "term" and "content" goes to the section screen.
            when {
                article.tagUri.contains("term") -> {
                    val navOptions = NavOptions.Builder()
                        .setEnterAnim(R.anim.slide_in_right)
                        .setExitAnim(R.anim.slide_out_left)
                        .setPopEnterAnim(R.anim.slide_in_left)
                        .setPopExitAnim(R.anim.slide_out_right)
                    // The last path segment becomes the section id, so "a/b/term/42" gives "42";
                    // with no "/" the whole tagUri is used.
                    val tag = article.tagUri.substringAfterLast("/", article.tagUri)
                    fragment.findNavController().navigate(
                        R.id.section,
                        bundleOf(
                            "title" to article.title,
                            "id" to tag
                        ),
                        navOptions.build()
                    )
                }
                article.tagUri.contains("content") -> {
                    // The result comes back through onAppDeepLink on the new handler, whose owner
                    // is the fragment rather than the adapter.
                    AppDeepLinkHelper.dispatchUri(
                        context = fragment.requireContext(),
                        uri = Uri.parse(article.tagUri),
                        listener = TopNewsActionHandler(
                            fragment,
                            MODE_DEEP_LINK_CONTENT
                        )
                    )
                }
                article.tagUri.contains("://tab/watch") -> {
                    val watchIntent = IntentUtils.createLaunchIntent(
                        context = fragment.requireContext()
                    ).apply {
                        // The launch intent carries the tagUri as its data so the launched
                        // activity can route to the watch tab.
                        data = Uri.parse(article.tagUri)
                    }
                    fragment.context?.startActivity(watchIntent)
                }
                // Reached only when no tag route matched; an empty url means the tap does nothing
                // beyond analytics and dismissal.
                article.url.isNotEmpty() -> {
                    var parsedUri =
                        if (article.kind != "LINKOUT") {
                            // For every kind except LINKOUT the urlParam string is appended to url
                            // as is, with no separator added.
                            Uri.parse(article.url + article.urlParam)
                        } else {
                            Uri.parse(article.url)
                        }
                    // URIs without an HTTP scheme are ignored, and nothing opens when the fragment
                    // has no activity.
                    if (AppDeepLinkHelper.isHttpScheme(parsedUri.scheme)) {
                        fragment.activity?.let { activity ->
                            CustomTabServiceController.openCustomTab(
                                fragment.customTabServiceController,
                                activity,
                                CustomTabsIntent.Builder().build(),
                                parsedUri
                            )
                        }
                    }
                }
            }
        }
        // Dismissal is independent of messageSource, so a single call can both open one article
        // and dismiss another.
        messageType?.let { dismissMessage ->
            when (dismissMessage.toInAppMessageType()) {
                // Types not listed in the branches below have no stored dismissal, yet they are
                // still removed from the list here.
                InAppMessageType.Broadcast -> adapter.preferenceStorage.dismissBroadcastMessage(dismissMessage.id)
                InAppMessageType.Breaking -> adapter.preferenceStorage.dismissBreakingMessage(dismissMessage.id)
                InAppMessageType.Exclusive -> adapter.preferenceStorage.dismissAlertMessage(dismissMessage.id)
                else -> {}
            }
            adapter.items.remove(dismissMessage)
            // items is changed in place, and toList passes the adapter a separate copy rather than
            // that mutable list.
            adapter.submitList(adapter.items.toList())
        }
    }

    /**
     * Requires a handler built with a TopNewsFragment as owner.
     */
    override fun onRefresh() {
        (owner as TopNewsFragment).requestHomePage()
    }

    override fun onAppDeepLink(deepLink: Pair<AppDeepLinkAction, Uri>) {
        val deepLinkData = deepLink
        when (mode) {
            MODE_DEEP_LINK_CONTENT -> {
                // In content mode, actions other than CONTENT are dropped without logging.
                val destination = (deepLinkData.first == AppDeepLinkAction.CONTENT)
                if (destination) {
                    // The first path segment is taken as the content id; an empty path gives an
                    // empty id.
                    with((deepLinkData.second as Uri).pathSegments.firstOrNull() ?: "") {
                        val fragment = owner as TopNewsFragment
                        // The detail activity is addressed by class name, and
                        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set on the intent.
                        val navigatorIntent = Intent()
                            .apply {
                                component = ComponentName(
                                    fragment.requireContext(),
                                    "com.cylara.news.news.detail.DetailActivity"
                                )
                                flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                            }
                        val navOptions = NavOptions.Builder()
                            .setEnterAnim(R.anim.slide_in_up)
                        // The arguments bundle is passed to the started activity, giving it the
                        // content id and a flag marking the launch as a deep link.
                        ActivityNavigator(fragment.requireContext())
                            .navigate(
                                ActivityNavigator(fragment.requireContext())
                                    .createDestination()
                                    .apply {
                                        setIntent(navigatorIntent)
                                    },
                                bundleOf(
                                    "contentId" to this,
                                    "isDeepLink" to true
                                ),
                                navOptions.build(),
                                null
                            )
                    }
                }
            }
            else -> {
                val fragment = owner as TopNewsFragment
                // A fragment with no context, such as one that is detached, drops the deep link.
                fragment.context?.let { context ->
                    when (deepLinkData.first) {
                        // HTTP and TAB actions both relaunch the app with the link as intent data.
                        AppDeepLinkAction.HTTP,
                        AppDeepLinkAction.TAB -> {
                            deepLinkData.second.toString().let { deepLinkUrl ->
                                val deepLinkIntent = IntentUtils.createLaunchIntent(fragment.requireContext()).apply {
                                    data = Uri.parse(deepLinkUrl)
                                }
                                fragment.context?.startActivity(deepLinkIntent)
                            }
                        }
                        AppDeepLinkAction.CONTENT -> {
                            // When the URI has no path segments, an empty id is passed on.
                            AppDeepLinkHelper.openDetailByContentId(
                                context,
                                (deepLinkData.second as Uri).pathSegments.firstOrNull() ?: ""
                            )
                        }
                        else -> {
                            Timber.d("Unhandled deeplink action in continuing coverage - ${deepLinkData.first}")
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val MODE_DEEP_LINK_CONTENT = 1
    }
}
