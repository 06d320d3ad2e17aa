/*
 * Turns incoming URIs into actions and opens app screens. dispatchUri handles file, tel and mailto
 * schemes itself, and passes every other URI to an AppDeepLinkListener tagged with an
 * AppDeepLinkAction. Links with the app's own scheme are sorted by host, and http or https links
 * are tagged HTTP. The remaining methods open a section through a NavController, a detail screen
 * by content id, or an article as a gallery, a custom tab or a detail screen, depending on its
 * kind.
 */
package com.cylara.news.deeplink

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.model.Article
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber

object AppDeepLinkHelper {

    /**
     * Checks run in a fixed order, and each one handled directly returns before the listener is
     * reached.
     */
    fun dispatchUri(context: Context, uri: Uri, listener: AppDeepLinkListener) {
        val scheme = uri.scheme

        // A null or empty scheme returns without any action and without calling the listener.
        if (null != scheme && !scheme.isEmpty()) {
            // local files are ignored
            if (scheme.equals("file", ignoreCase = true)) {
                // File URIs are dropped silently and never reach the listener.
                return
            }

            // open phone call
            if (scheme.equals("tel", ignoreCase = true)) {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Devices with no phone radio only log, so nothing is opened and the listener is
                // not called.
                if (tm.phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    // Reparses the URI from its string form and opens the dialer with the number
                    // filled in, without placing the call.
                    intent.data = Uri.parse(uri.toString())
                    context.startActivity(intent)
                } else {
                    Timber.d("Device does not support phone calls")
                }
                return
            }

            // open email
            if ("mailto" == uri.scheme) {
                // Unlike the other scheme checks, this comparison is case-sensitive, so a scheme
                // of "MAILTO" falls through to the later branches.
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                // Started only when some activity can handle the intent; otherwise the URI is
                // dropped without notifying the listener.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
                return
            }

            // The app's own scheme is read from a string resource and compared ignoring case.
            if (scheme.equals(context.getString(R.string.market_scheme), true)) {
                when {
                    // The first matching host wins, so the order tab, section, content, search
                    // decides the action for each URI.
                    uri.host == "tab" -> listener.onAppDeepLink(
                        Pair(
                            AppDeepLinkAction.TAB,
                            uri
                        )
                    )
                    // Hosts term and category both map to SECTION.
                    isSectionUri(uri) -> listener.onAppDeepLink(
                        Pair(
                            AppDeepLinkAction.SECTION,
                            uri
                        )
                    )
                    uri.host == "content" -> listener.onAppDeepLink(
                        Pair(
                            AppDeepLinkAction.CONTENT,
                            uri
                        )
                    )
                    // Compared against the authority rather than the host, so a port or user info
                    // in the URI prevents a SEARCH match.
                    uri.authority == "search" -> listener.onAppDeepLink(
                        Pair(
                            AppDeepLinkAction.SEARCH,
                            uri
                        )
                    )
                    else -> listener.onAppDeepLink(
                        Pair(
                            AppDeepLinkAction.OTHER,
                            uri
                        )
                    )
                }
            } else if (isHttpScheme(scheme)) {
                // HTTP is chosen only when the scheme is not the app's own.
                listener.onAppDeepLink(Pair(AppDeepLinkAction.HTTP, uri))
            } else {
                // Any other scheme reaches the listener tagged OTHER.
                listener.onAppDeepLink(Pair(AppDeepLinkAction.OTHER, uri))
            }
        }
    }

    /**
     * Case-sensitive host comparison, so "Term" is not treated as a section.
     */
    fun isSectionUri(uri: Uri): Boolean = uri.host == "term" || uri.host == "category"

    /**
     * A null scheme gives false; http and https match in any case.
     */
    fun isHttpScheme(scheme: String?): Boolean {
        return (null != scheme && scheme.equals("http", ignoreCase = true)) ||
                (null != scheme && scheme.equals("https", ignoreCase = true))
    }

    /**
     * A null controller makes this a no-op.
     */
    fun navigateToSection(controller: NavController?, title: String, uri: String) {
        controller?.navigate(
                R.id.section,
                bundleOf("title" to title, "id" to uri.substringAfterLast("/", uri)),
                null
        )
    }

    fun openDetailByContentId(context: Context, articleId: String) {
        val intent = Intent()
        // The activity is named by a class-name string, so this compiles even if that class is
        // renamed.
        intent.component = ComponentName(context, "com.cylara.news.news.detail.DetailActivity")
        val destination = ActivityNavigator.Destination(ActivityNavigator(context))
        destination.setIntent(intent)
        // isDeepLink true marks this entry path, while openArticle passes false.
        ActivityNavigator(context).navigate(destination, bundleOf("contentId" to articleId, "isDeepLink" to true), null, null)
    }

    /**
     * Galleries take precedence over external links, and any other article opens the detail
     * screen.
     */
    fun openArticle(activity: Activity, customTabServiceController: CustomTabServiceController, article: Article) {
        if (article.kind == "GALLERY") {
            Intent().apply {
                component = ComponentName(activity, "com.cylara.news.gallery.GalleryActivity")
                // Passes the whole article object as an intent extra.
                putExtra("args_article", article)
            }.also {
                activity.startActivity(it)
            }
        } else if (article.isExternalLink) {
            val intent = CustomTabsIntent.Builder().build()
            // urlParam is appended only for POST articles and is joined to url with no separator
            // added.
            val uri = Uri.parse("${article.url}${if (article.kind == "POST") article.urlParam else ""}")
            // The building of the custom tab and the opening of the link are left to
            // CustomTabServiceController.
            CustomTabServiceController.openCustomTab(customTabServiceController, activity, intent, uri)
        } else {
            val intent = Intent()
            intent.component = ComponentName(activity, "com.cylara.news.news.detail.DetailActivity")
            val destination = ActivityNavigator.Destination(ActivityNavigator(activity))
            destination.setIntent(intent)
            // Passes the article itself rather than a content id, so the detail screen receives it
            // from this bundle.
            ActivityNavigator(activity).navigate(destination, bundleOf("article" to article, "isDeepLink" to false), null, null)
        }
    }
}
