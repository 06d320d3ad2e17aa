/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's Media extension class (the SDK is not
 * served by the registry): registered with MobileCore.registerExtensions, which keeps it.
 */
package com.adobe.marketing.mobile.media.internal;

import com.adobe.marketing.mobile.Extension;

public final class MediaExtension extends Extension {
    private MediaExtension() {
    }
}
