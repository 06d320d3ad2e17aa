/*
 * Declares an empty interface that IdentityAnalytics and the Koin dependency object both
 * implement.
 */
package com.cylara.identity.analytics

public interface IdentityAnalyticsDependencies {
    public companion object
}
