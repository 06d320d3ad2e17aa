/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's Audience extension class (the SDK is not
 * served by the registry): registered with MobileCore.registerExtensions, which keeps it.
 */
package com.adobe.marketing.mobile.audience;

import com.adobe.marketing.mobile.Extension;

public final class AudienceExtension extends Extension {
    private AudienceExtension() {
    }
}
