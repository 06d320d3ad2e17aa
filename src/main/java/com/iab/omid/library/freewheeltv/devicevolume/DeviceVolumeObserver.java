/*
 * Reacts to ContentObserver change callbacks by reading the music stream volume as a 0..1 fraction
 * and, only when it differs from the last value seen, storing it on the shared OmidManager and
 * sending it as a setDeviceVolume call through OmidBridge to each active session's publisher. The
 * AudioManager is looked up once in the constructor, so the Context must supply the audio service.
 */
package com.iab.omid.library.freewheeltv.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.iab.omid.library.freewheeltv.adsession.AdSessionInternal;
import com.iab.omid.library.freewheeltv.internal.AdSessionRegistry;
import com.iab.omid.library.freewheeltv.internal.OmidBridge;
import com.iab.omid.library.freewheeltv.internal.OmidManager;
import com.iab.omid.library.freewheeltv.publisher.AdSessionStatePublisher;

import java.util.Collections;

/**
 * observes for a change in device volume and notify all session if volume different from last known
 * value
 */
public final class DeviceVolumeObserver extends ContentObserver {

    /**
     * Starts at 0.0, so a device that stays silent never triggers a broadcast, while the first
     * move to a nonzero level does.
     */
    public float lastVolume;
    public final Context context;
    public final AudioManager audioManager;
    public final DeviceVolumeConverter volumeConverter;
    public final OmidManager omidManager;

    public DeviceVolumeObserver(Handler handler,
                                Context context,
                                DeviceVolumeConverter volumeConverter,
                                OmidManager omidManager) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeConverter = volumeConverter;
        this.omidManager = omidManager;
    }

    /**
     * returns the media stream volume scaled to the range 0..1
     */
    public final float getMediaVolume() {
        AudioManager audioManager = this.audioManager;
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A zero maximum would divide by zero, so it returns 0.0, as does a zero volume; for
        // example, a volume of 7 with a maximum of 15 gives about 0.467.
        if (streamMaxVolume > 0 && streamVolume > 0) {
            float volume = (float) streamVolume / streamMaxVolume;
            // Caps the result in case the reported level exceeds the reported maximum.
            if (volume > 1.0f) {
                return 1.0f;
            }
            return volume;
        }
        return 0.0f;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volume = getMediaVolume();
        // An exact float comparison, so any difference is broadcast, and a repeated callback with
        // the same level sends nothing.
        if (volume != lastVolume) {
            lastVolume = volume;
            OmidManager omidManager = this.omidManager;
            omidManager.deviceVolume = volume;
            // Falls back to the shared registry when none was set on the manager.
            if (omidManager.adSessionRegistry == null) {
                omidManager.adSessionRegistry = AdSessionRegistry.INSTANCE;
            }
            for (AdSessionInternal adSession : Collections.unmodifiableCollection(omidManager.adSessionRegistry.activeSessions)) {
                AdSessionStatePublisher publisher = adSession.e;
                OmidBridge.a.a(publisher.c(), "setDeviceVolume", volume);
            }
        }
    }
}
