// Stand-in for the Criteo publisher SDK's Criteo: not served by the registry. Only the members the app calls.
package com.criteo.publisher;

/**
 * The SDK's entry point; here it only keeps the US privacy opt-out the app hands it.
 */
public final class Criteo {
    private static final Criteo INSTANCE = new Criteo();

    private volatile boolean usPrivacyOptOut;

    private Criteo() {
    }

    public static Criteo getInstance() {
        return INSTANCE;
    }

    public void setUsPrivacyOptOut(boolean usPrivacyOptOut) {
        this.usPrivacyOptOut = usPrivacyOptOut;
    }

    public boolean isUsPrivacyOptOut() {
        return usPrivacyOptOut;
    }
}
