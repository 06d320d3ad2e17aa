/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's User Profile extension class (the SDK is not
 * served by the registry): registered with MobileCore.registerExtensions, which keeps it.
 */
package com.adobe.marketing.mobile.userprofile;

import com.adobe.marketing.mobile.Extension;

public final class UserProfileExtension extends Extension {
    private UserProfileExtension() {
    }
}
