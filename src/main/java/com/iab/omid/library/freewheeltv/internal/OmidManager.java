/*
 * Lazily creates one shared manager that stores the latest device volume and, as an app state
 * listener, starts TreeWalker on foreground and cancels its scheduled callback on background.
 * DeviceVolumeObserver writes deviceVolume and fills adSessionRegistry when it is still null.
 */
package com.iab.omid.library.freewheeltv.internal;

import android.os.Handler;

import com.iab.omid.library.freewheeltv.devicevolume.DeviceVolumeConverterFactory;
import com.iab.omid.library.freewheeltv.devicevolume.DeviceVolumeListener;
import com.iab.omid.library.freewheeltv.devicevolume.DeviceVolumeObserver;
import com.iab.omid.library.freewheeltv.devicevolume.DeviceVolumeObserverFactory;
import com.iab.omid.library.freewheeltv.walking.TreeWalker;

/**
 * Singleton that holds the device volume and starts or stops the tree walker on app state changes
 */

public class OmidManager implements AppStateObserver.AppStateObserverListener, DeviceVolumeListener {

    public static OmidManager INSTANCE;

    public final DeviceVolumeConverterFactory deviceVolumeConverterFactory;
    public DeviceVolumeObserver deviceVolumeObserver;
    /**
     * Stays 0.0 until DeviceVolumeObserver sees a change in volume.
     */
    public float deviceVolume = 0.0f;
    public AdSessionRegistry adSessionRegistry;

    public OmidManager(DeviceVolumeObserverFactory deviceVolumeObserverFactory,
                       DeviceVolumeConverterFactory deviceVolumeConverterFactory) {
        this.deviceVolumeConverterFactory = deviceVolumeConverterFactory;
    }

    public static OmidManager getInstance() {
        // Builds the manager and its factories on the first call; later calls return the same
        // object.
        if (INSTANCE == null) {
            // lazy construction
            DeviceVolumeConverterFactory deviceVolumeConverterFactory = new DeviceVolumeConverterFactory();
            DeviceVolumeObserverFactory deviceVolumeObserverFactory = new DeviceVolumeObserverFactory();
            INSTANCE = new OmidManager(deviceVolumeObserverFactory, deviceVolumeConverterFactory);
        }

        return INSTANCE;
    }

    @Override
    public final void onAppStateChanged(boolean foreground) {
        // start the tree walker in foreground, stop it in background
        if (foreground) {
            TreeWalker.a();
            return;
        }
        // Removes pending posts of TreeWalker.l from the handler in TreeWalker.j, then clears that
        // field.
        Handler handler = TreeWalker.j;
        // With no handler set, a background report, including a repeated one, does nothing.
        if (handler != null) {
            handler.removeCallbacks(TreeWalker.l);
            TreeWalker.j = null;
        }
    }
}
