/*
 * Callback that receives each URI dispatchUri passes on, paired with its chosen action.
 */
package com.cylara.news.deeplink

import android.net.Uri

interface AppDeepLinkListener {

    fun onAppDeepLink(deepLink: Pair<AppDeepLinkAction, Uri>)

}
