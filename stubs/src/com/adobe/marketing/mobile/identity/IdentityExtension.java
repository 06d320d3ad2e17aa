/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's Identity extension class (the SDK is not
 * served by the registry): registered with MobileCore.registerExtensions, which keeps it.
 */
package com.adobe.marketing.mobile.identity;

import com.adobe.marketing.mobile.Extension;

public final class IdentityExtension extends Extension {
    private IdentityExtension() {
    }
}
