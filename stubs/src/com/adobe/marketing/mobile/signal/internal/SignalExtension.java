/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's Signal extension class (the SDK is not
 * served by the registry): registered with MobileCore.registerExtensions, which keeps it.
 */
package com.adobe.marketing.mobile.signal.internal;

import com.adobe.marketing.mobile.Extension;

public final class SignalExtension extends Extension {
    private SignalExtension() {
    }
}
