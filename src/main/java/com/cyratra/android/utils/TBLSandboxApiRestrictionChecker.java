package com.cyratra.android.utils;

import android.os.Build;
import android.os.ext.SdkExtensions;

import androidx.annotation.RequiresApi;

public class TBLSandboxApiRestrictionChecker {

    /**
     * Minimum ad services extension version needed by the Topics and attribution checks.
     */
    public static final int AD_SERVICES_VERSION_4 = 4;
    /**
     * Minimum ad services extension version needed before shared preferences are reported as
     * supported.
     */
    public static final int AD_SERVICES_VERSION_5 = 5;

    /**
     * @return whether the build version is at least API 30 and the ad services extension version is at least 5
     */
    public static boolean areSharedPreferencesSupported() {
        return isBuildVersionSupportTopics() &&
                isCurrentSdkExtensionsADServicesSupported(AD_SERVICES_VERSION_5);
    }

    /**
     * @return whether the build version is at least API 30 and the ad services extension version is at least 4
     */
    public static boolean isTopicsSupported() {
        return isBuildVersionSupportTopics() && isCurrentSdkExtensionsADServicesSupported(AD_SERVICES_VERSION_4);
    }

    /**
     * @return whether the build version is at least API 30
     */
    public static boolean isBuildVersionSupportTopics() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * @return whether the build version is at least API 31
     */
    public static boolean isBuildVersionSupportNewTopicsCallback() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Checks whether the ad services extension version is at least the given one.
     */
    @RequiresApi
    public static boolean isCurrentSdkExtensionsADServicesSupported(int adExtensionVersionToCheck) {
        // Callers must check for API 30 or higher first, as areSharedPreferencesSupported and
        // isTopicsSupported do through short-circuit evaluation.
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES) >= adExtensionVersionToCheck;
    }

    public static int getAdServicesExtensionVersion() {
        // The extension version is only queried on API 30 or higher; lower levels get -1, which is
        // below every version constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        }
        return -1;
    }

    /**
     * Whether the given SDK version is at least API 31.
     */
    private static boolean isBuildVersionSupportsAttribution(int sdkVersion) {
        return sdkVersion >= Build.VERSION_CODES.S;
    }

    public static boolean isAttributionSupported(int sdkVersion) {
        // The device must be on API 31 or higher and the given sdkVersion must also be 31 or
        // higher. For example, device 33 with sdkVersion 30 returns false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                TBLSandboxApiRestrictionChecker.isBuildVersionSupportsAttribution(sdkVersion) &&
                isCurrentSdkExtensionsADServicesSupported(AD_SERVICES_VERSION_4);
    }
}
