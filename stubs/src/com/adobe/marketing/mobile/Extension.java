/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's extension base class (the SDK is not
 * served by the registry): the type of the classes handed to MobileCore.registerExtensions.
 */
package com.adobe.marketing.mobile;

public abstract class Extension {
    /**
     * This constructor takes no ExtensionApi, unlike the SDK's.
     */
    protected Extension() {
    }
}
