/*
 * Lists the GPM pages, each with the URL path segments that locate it; every entry has a single
 * segment.
 */
package com.cylara.identity

public enum class GPMPath(public val pathSegments: List<String>) {
    LoginBridge(pathSegments = listOf("login-bridge")),
    ManageProfile(pathSegments = listOf("my-account")),
    EmailPreferences(pathSegments = listOf("email-preferences")),
    ResetPassword(pathSegments = listOf("forgot-password")),
    ContactSupport(pathSegments = listOf("support-articles"))
}
