// Stand-in for the OneTrust CMP SDK's OTPublishersHeadlessSDK: not served by the registry. Only the members the app calls.
package com.onetrust.otpublishers.headless.Public;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashSet;
import java.util.Set;
import org.json.JSONObject;

/**
 * Consent is kept per group id in a preferences file of the app; a group nobody answered for
 * reads -1, as the SDK gives for a group it has no consent for. No domain data is downloaded
 * (the SDK's startSDK is not called by the app), so the domain group data is empty; the
 * preference centre lists the groups the app has asked about. A saved choice is broadcast as the
 * SDK does: the group id as the action, the status in OTT_EVENT_STATUS.
 */
public class OTPublishersHeadlessSDK {
    private static final String PREFERENCES = "com.onetrust.otpublishers.headless.consent";

    /** The group ids the app has asked about, in the order it first asked. */
    private static final Set<String> GROUPS = new LinkedHashSet<>();

    private final SharedPreferences preferences;

    public OTPublishersHeadlessSDK(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * 1 consent given, 0 consent refused, -1 no consent recorded for the group.
     */
    public int getConsentStatusForGroupId(String groupId) {
        synchronized (GROUPS) {
            GROUPS.add(groupId);
        }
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
     * One switch per group (on unless refused); confirming stores and broadcasts every group's
     * status.
     */
    public void showPreferenceCenterUI(FragmentActivity activity) {
        String[] groups;
        synchronized (GROUPS) {
            groups = GROUPS.toArray(new String[0]);
        }
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        Switch[] switches = new Switch[groups.length];
        for (int i = 0; i < groups.length; i++) {
            switches[i] = new Switch(activity);
            switches[i].setText(groups[i]);
            switches[i].setChecked(getConsentStatusForGroupId(groups[i]) != 0);
            list.addView(switches[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle("Privacy preference center")
                .setView(list)
                .setPositiveButton("Confirm my choices", (dialog, which) -> {
                    for (int i = 0; i < groups.length; i++) {
                        int status = switches[i].isChecked() ? 1 : 0;
                        preferences.edit().putInt(groups[i], status).apply();
                        activity.sendBroadcast(new Intent(groups[i]).setPackage(activity.getPackageName())
                                .putExtra("OTT_EVENT_STATUS", status));
                    }
                })
                .show();
    }
}
