/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's Lifecycle extension class (the SDK is not
 * served by the registry): registered with MobileCore.registerExtensions, which keeps it.
 */
package com.adobe.marketing.mobile.lifecycle;

import com.adobe.marketing.mobile.Extension;

public final class LifecycleExtension extends Extension {
    private LifecycleExtension() {
    }
}
