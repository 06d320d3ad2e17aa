/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's result callback (the SDK is not served by
 * the registry): called once with the answer.
 */
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
