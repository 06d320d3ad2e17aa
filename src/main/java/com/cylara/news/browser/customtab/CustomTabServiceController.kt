/*
 * Opens a link in a Custom Tab when an installed browser offers the Custom Tabs service, and
 * otherwise in the app's own BrowserActivity. A browser package that is found is cached in
 * CustomTabsHelper.packageName, so later calls skip the package manager queries. While none is
 * found the cache stays null and every call queries again. Links to the app's own site get the
 * referral parameter before launch.
 */
package com.cylara.news.browser.customtab

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent
import com.cylara.news.browser.BrowserActivity
import timber.log.Timber

class CustomTabServiceController : ServiceConnectionCallback {

    interface ConnectionCallback
    interface ChromeCustomTabFallback

    companion object {
        /**
         * serviceController is not read; customTabsIntent is dereferenced with !! whenever a
         * browser package resolves, so it must be non-null on that path.
         */
        fun openCustomTab(
            serviceController: CustomTabServiceController,
            context: Context,
            customTabsIntent: CustomTabsIntent?,
            uri: Uri
        ) {

            var packageName: String? = CustomTabsHelper.packageName
            if (packageName == null) {
                val pm = context.packageManager
                // A plain http link serves only as a probe to ask which activities handle web VIEW
                // intents.
                val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
                val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
                var defaultViewHandlerPackageName: String? = null
                if (defaultViewHandlerInfo != null) {
                    defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
                }
                val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
                val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
                // Keeps only VIEW handlers that also resolve the Custom Tabs service action, so
                // every entry can both show the page and be bound to.
                for (info in resolvedActivityList) {
                    val serviceIntent = Intent()
                    serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                    serviceIntent.setPackage(info.activityInfo.packageName)
                    if (pm.resolveService(serviceIntent, 0) != null) {
                        packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                    }
                }

                // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
                // and service calls.
                if (packagesSupportingCustomTabs.isEmpty()) {
                    packageName = null
                } else if (packagesSupportingCustomTabs.size == 1) {
                    packageName = packagesSupportingCustomTabs[0]
                } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                    && !hasSpecializedHandlerIntents(context, activityIntent)
                    && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
                ) {
                    // The default handler wins only if it is set, supports Custom Tabs, and no app
                    // claims the probe link with a host and path filter. For example, if Chrome
                    // and another browser both qualify and the other is the default, the other is
                    // chosen.
                    packageName = defaultViewHandlerPackageName
                } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                    // Otherwise Chrome channels are tried in this fixed order; if none is
                    // installed the package stays null and the fallback activity opens the link.
                    packageName = "com.android.chrome"
                } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                    packageName = "com.chrome.beta"
                } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                    packageName = "com.chrome.dev"
                } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                    packageName = "com.google.android.apps.chrome"
                }
                CustomTabsHelper.packageName = packageName
            }
            if (packageName == null) {
                context.startActivity(
                    BrowserActivity.createIntent(
                        context,
                        uri.toString()
                    )
                )
            } else {
                customTabsIntent!!.intent.setPackage(packageName)
                customTabsIntent.launchUrl(context, CustomTabsHelper.addRefParameter(uri, context, null))
            }
        }

        /**
         * Returns true when any activity resolving the intent has a filter with both a data
         * authority and a data path, which marks a site-specific handler. A RuntimeException from
         * the package manager yields false.
         */
        private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
            try {
                val pm = context.packageManager
                val handlers = pm.queryIntentActivities(
                    intent,
                    PackageManager.GET_RESOLVED_FILTER
                )
                if (handlers == null || handlers.size == 0) {
                    return false
                }
                for (resolveInfo in handlers) {
                    val filter = resolveInfo.filter ?: continue
                    if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                    if (resolveInfo.activityInfo == null) continue
                    return true
                }
            } catch (e: RuntimeException) {
                Timber.d("Runtime exception while getting specialized handlers")
            }
            return false
        }
    }
}
