// Stand-in for the OneTrust CMP SDK's OTPublishersHeadlessSDK: not served by the registry. Only the members the app calls.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

/**
 * Consent is kept per group id in a preferences file of the app; a group nobody answered for
 * reads -1, as the SDK gives for a group it has no consent for. No domain data is downloaded
 * (the SDK's startSDK is not called by the app), so the domain group data is empty and the
 * preference centre has no groups to show.
 */
public class OTPublishersHeadlessSDK {
    private static final String PREFERENCES = "com.onetrust.otpublishers.headless.consent";

    private final SharedPreferences preferences;

    public OTPublishersHeadlessSDK(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * 1 consent given, 0 consent refused, -1 no consent recorded for the group.
     */
    public int getConsentStatusForGroupId(String groupId) {
        return preferences.getInt(groupId, -1);
    }

    public JSONObject getDomainGroupData() {
        return new JSONObject();
    }

    /**
     * The SDK shows its banner or preference centre here, built from the downloaded domain data;
     * there is none, so nothing is shown.
     */
    public void setupUI(FragmentActivity activity, int uiType) {
    }

    /**
     * As {@link #setupUI}: the preference centre lists the domain data's groups, and there are none.
     */
    public void showPreferenceCenterUI(FragmentActivity activity) {
    }
}
