// Stand-in for the Google Mobile Ads SDK's LoadAdError: not served by the registry. Only the members the app calls.
package com.google.android.gms.ads;

/**
 * Why an ad request ended without an ad: the SDK's code, message and error domain.
 */
public final class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ", " + domain + ")";
    }
}
