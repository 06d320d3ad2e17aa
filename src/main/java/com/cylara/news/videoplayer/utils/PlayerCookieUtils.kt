/*
 * Shared player cookie store that rejects cookies from other servers.
 */
package com.cylara.news.videoplayer.utils

import java.net.CookieManager
import java.net.CookiePolicy

object PlayerCookieUtils {
    /**
     * Exposed to Java as a static field rather than through a getter.
     */
    @JvmField
    val cookieManager: CookieManager = CookieManager().apply {
        setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
    }
}
