/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's error type (the SDK is not served by the
 * registry). The stand-in answers every request from memory, so it never reports one.
 */
package com.adobe.marketing.mobile;

public final class AdobeError {
    private final String errorName;

    /**
     * No instance can be made here, unlike the SDK, which offers named errors such as
     * CALLBACK_TIMEOUT.
     */
    private AdobeError(String errorName) {
        this.errorName = errorName;
    }

    @Override
    public String toString() {
        return errorName;
    }
}
