// Stand-in for the Airship SDK's Autopilot: not served by the registry. Only the members the app calls.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Takes Airship off at application start: the class named by the manifest meta-data
 * "com.urbanairship.autopilot" is made and asked for the config, then told when Airship is ready.
 * {@link UrbanAirshipProvider} calls {@link #automaticTakeOff(Context)} when the process starts.
 */
public class Autopilot implements UAirship.OnReadyCallback {
    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    public static synchronized void automaticTakeOff(Context context) {
        if (UAirship.isFlying()) {
            return;
        }
        Application application = (Application) context.getApplicationContext();
        String className;
        try {
            ApplicationInfo info = application.getPackageManager()
                .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            className = metaData == null ? null : metaData.getString(AUTOPILOT_MANIFEST_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (className == null) {
            return;
        }
        Autopilot autopilot;
        try {
            autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Unable to create autopilot " + className, e);
        }
        if (!autopilot.isReadyToTakeOff(application)) {
            return;
        }
        // A null config is passed on as it is; the SDK would then load airshipconfig.properties.
        UAirship.takeOff(application, autopilot.createAirshipConfigOptions(application), autopilot);
    }

    public boolean isReadyToTakeOff(Application application) {
        return true;
    }

    public AirshipConfigOptions createAirshipConfigOptions(Application application) {
        return null;
    }

    @Override
    public void onAirshipReady(UAirship airship) {
    }
}
