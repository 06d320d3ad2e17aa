/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's Analytics extension class (the SDK is not
 * served by the registry): registered with MobileCore.registerExtensions, which keeps it.
 */
package com.adobe.marketing.mobile.analytics.internal;

import com.adobe.marketing.mobile.Extension;

public final class AnalyticsExtension extends Extension {
    private AnalyticsExtension() {
    }
}
