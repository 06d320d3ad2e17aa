/*
 * Builds one of several Android services, selected by index, for a lazy provider that holds a
 * Context. The services are an image memory cache, a broadcast PendingIntent that delivers
 * location updates to LocationUpdatesBroadcastReceiver, a location services client, two
 * SharedPreferences files and a state object built from readState. Each invoke builds or looks up
 * the value anew, so the caller decides whether to cache it. Every case reads only the stored
 * context, so the same provider may be invoked repeatedly without shared state between calls.
 */
package com.cylara.identity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.preference.PreferenceManager;

import coil3.memory.MemoryCache;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.location.LocationServices;
import com.cylara.news.alerts.LocationUpdatesBroadcastReceiver;
import com.cylara.news.core.SharedPreferenceStorage;
import com.cylara.news.extension.ContextExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ServicesDependencyProvider implements Function0 {
    public final Context context;
    public final int index;

    public ServicesDependencyProvider(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // Values 0 to 4 pick a specific service; any other index, negative ones included, falls
        // through to the readState case.
        switch (this.index) {
            case 0:
                MemoryCache.Builder builder = new MemoryCache.Builder();
                // The cache is capped at 0.1 of the memory Coil considers available for this
                // context, so the cap scales with the device rather than being a fixed byte count.
                builder.maxSizePercent(context, 0.1);
                return builder.build();
            case 1:
                Intent intent = new Intent(context, LocationUpdatesBroadcastReceiver.class);
                intent.setAction("com.cylara.news.weather.backgroundlocationupdates.action.PROCESS_UPDATES");
                // Request code 341 plus the same receiver and action identify this PendingIntent,
                // so repeated calls match the same registered broadcast rather than creating new
                // ones.
                return PendingIntent.getBroadcast(context, 341, intent, 167772160);
            case 2:
                // The static reads here and on the next lines only load the location and API
                // option classes before the client is constructed.
                int locationServicesField = LocationServices.a;
                Api.ApiOptions.NoOptions options = Api.ApiOptions.NO_OPTIONS;
                GoogleApi.Settings settings = GoogleApi.Settings.DEFAULT_SETTINGS;
                Api api = zzbi.k;
                // The client is built from zzbi.k as its Api definition, with no options and
                // default settings, and a null second argument.
                return new zzbi(context, null, api, options, settings);
            case 3:
                KProperty[] properties = SharedPreferenceStorage.delegatedProperties;
                // Opens an app-wide preferences file named by the app_name string resource; mode 0
                // is MODE_PRIVATE, and using the application context keeps the result independent
                // of the caller's activity.
                return context.getApplicationContext().getSharedPreferences(context.getString(tv.freewheel.ad.R.string.app_name), 0);
            case 4:
                // The file name comes from PreferenceManager.a(context) and the mode is again
                // MODE_PRIVATE.
                return context.getSharedPreferences(PreferenceManager.a(context), 0);
            default:
                // Passes the value returned by readState(context) to SnapshotStateKt.g.
                return SnapshotStateKt.g(ContextExtensionsKt.readState(context));
        }
    }
}
