/*
 * Lazy value supplier whose result depends on an index: index 0 yields a Koin parameter holder
 * carrying the string "IdentitySDK", and every other index yields the default IdentityAnalytics
 * instance.
 */
package com.cylara.identity;

import com.cylara.identity.analytics.IdentityAnalytics;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class SdkDependencyProvider implements Function0 {
    public final int index;

    public SdkDependencyProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // Reading SharedIdentitySDK.INSTANCE only makes sure that class is initialized
                // before the value is built, because static field access triggers class
                // initialization.
                SharedIdentitySDK sharedIdentitySDK = SharedIdentitySDK.INSTANCE;
                return ParametersHolderKt.parametersOf("IdentitySDK");
            }
            default: {
                SharedIdentitySDK sharedIdentitySDK = SharedIdentitySDK.INSTANCE;
                return IdentityAnalytics.Companion.getDefaultInstance();
            }
        }
    }
}
