/*
 * Authentication state labels, read through value because toString is not overridden.
 */
package com.cylara.news.analytics.adobe

enum class UnifiedAuthState(val value: String) {
    UNAUTHENTICATED("unauthenticated"),
    AUTHENTICATED("authenticated")
}
