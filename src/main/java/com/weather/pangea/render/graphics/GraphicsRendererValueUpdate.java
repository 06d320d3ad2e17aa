/*
 * Carries a float and a target that serve two unrelated roles. As a media listener event, it
 * reports the value as a volume change for the event time held in target. As a queued updater, it
 * applies the value as the windstream speed factor in mode 0 or as the fade opacity otherwise.
 */
package com.weather.pangea.render.graphics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.weather.pangea.renderer.v2.RendererCommandQueue;

public final class GraphicsRendererValueUpdate
        implements ListenerSet.Event<AnalyticsListener>, AbstractGraphicsRenderer.QueuedUpdater {
    public final int mode;
    /**
     * Its runtime type must fit the role in use, since each method casts it differently.
     */
    public final Object target;
    public final float value;

    public GraphicsRendererValueUpdate(float value, final int mode, Object target) {
        this.mode=mode;
        this.target=target;
        this.value=value;
    }

    @Override
    public final void invoke(AnalyticsListener listener) {
        listener.onVolumeChanged((AnalyticsListener.EventTime)target,value);
    }

    @Override
    public final void update(RendererCommandQueue bufferQueue) {
        switch (mode) {
            case 0:
                GraphicsLayerTileWindstreamRenderer.updateSpeedFactor((GraphicsLayerTileWindstreamRenderer)target,value,bufferQueue);
                break;
            default:
                GraphicsLayerTileWindstreamRenderer.updateFadeOpacity((GraphicsLayerTileWindstreamRenderer)target,value,bufferQueue);
        }
    }
}
