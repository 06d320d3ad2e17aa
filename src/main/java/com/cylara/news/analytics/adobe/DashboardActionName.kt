/*
 * Dashboard action labels, read through value because toString is not overridden.
 */
package com.cylara.news.analytics.adobe

enum class DashboardActionName(val value: String) {
    CENTER("center"),
    SIGN_OUT("sign out"),
    MANAGE_PROFILE("manage profile")
}
