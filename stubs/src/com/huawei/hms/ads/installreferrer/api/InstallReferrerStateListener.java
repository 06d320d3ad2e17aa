// Stand-in for the app-gallery install-referrer library's InstallReferrerStateListener: not served by the registry.
// The deep-link SDK's referrer reader implements it, so the class must load for that SDK's session start to run;
// the library's client class stays absent, so the SDK never asks that store for a referrer.
package com.huawei.hms.ads.installreferrer.api;

/**
 * Hears the result of a referrer-service connection.
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
