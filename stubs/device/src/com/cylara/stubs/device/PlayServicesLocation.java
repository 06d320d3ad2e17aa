package com.cylara.stubs.device;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's Google Play services location service, which Robolectric's device lacks:
 * the real play-services-location clients bind to that service and never get an answer here. This
 * shadow of {@link LocationServices} (registered in robolectric.properties) hands out clients that
 * answer from the device's own LocationManager, whose state a run sets through Robolectric's
 * ShadowLocationManager: the settings check passes while location is on and otherwise asks for the
 * location settings screen; the current and last location are the newest fix the manager knows;
 * update requests are accepted. Only the members the app calls are answered.
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class PlayServicesLocation {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(FusedLocationProviderClient.class, context);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(FusedLocationProviderClient.class, activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return client(SettingsClient.class, context);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return client(SettingsClient.class, activity);
    }

    private static <T> T client(Class<T> type, Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                // getCurrentLocation answers with the newest known fix instead of taking a fresh
                // one as the real client does.
                case "getCurrentLocation":
                case "getLastLocation":
                    return newestFix(manager);
                // Accepted, but no fix ever reaches the callback or intent, unlike the real
                // client, which delivers updates as they come.
                case "requestLocationUpdates":
                case "removeLocationUpdates":
                    return Tasks.forResult(null);
                case "checkLocationSettings":
                    return checkSettings(context, manager);
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "PlayServicesLocation." + type.getSimpleName();
                default:
                    throw new UnsupportedOperationException(type.getSimpleName() + "." + method.getName());
            }
        }));
    }

    private static Task<Location> newestFix(LocationManager manager) {
        try {
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
            }
            return Tasks.forResult(newest);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    private static Task<LocationSettingsResponse> checkSettings(Context context, LocationManager manager) {
        if (manager.isLocationEnabled()) {
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
        }
        PendingIntent settings = PendingIntent.getActivity(
            context, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
            new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "location is off", settings)));
    }
}
