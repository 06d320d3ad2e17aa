/*
 * Supplier that builds a new IdentityAnalytics on each invoke, wired to the Koin-backed
 * dependencies singleton.
 */
package com.cylara.identity.analytics;

import kotlin.jvm.functions.Function0;

public final class IdentityAnalyticsFactory implements Function0 {
    @Override
    public final Object invoke() {
        KoinIdentityAnalyticsDependencies dependencies = KoinIdentityAnalyticsDependencies.INSTANCE;
        return new IdentityAnalytics(dependencies);
    }
}
