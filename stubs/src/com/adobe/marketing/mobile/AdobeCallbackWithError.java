/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's callback that can also hear a failure
 * (the SDK is not served by the registry).
 */
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
