/*
 * Two analytics environments, test and production, with no data attached.
 */
package com.cylara.identity

internal enum class IdentityAnalyticsEnvironment {
    TEST,
    PRODUCTION
}
