/*
 * Defers a long-valued windstream setting until update receives a command queue. Mode 0 sets the
 * animation time, mode 1 the fade duration, and any other mode the particle lifetime. All three
 * use the one stored value.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.RendererCommandQueue;

public final class GraphicsRendererTimeUpdate implements AbstractGraphicsRenderer.QueuedUpdater {
    public final int mode;
    public final GraphicsLayerTileWindstreamRenderer renderer;
    /**
     * Read as a point in time in mode 0 and as a duration in the other modes.
     */
    public final long timestamp;

    public GraphicsRendererTimeUpdate(GraphicsLayerTileWindstreamRenderer renderer, long timestamp, final int mode) {
        this.mode=mode;
        this.renderer=renderer;
        this.timestamp=timestamp;
    }

    @Override
    public final void update(RendererCommandQueue queue) {
        switch (mode) {
            case 0:
                GraphicsLayerTileWindstreamRenderer.updateAnimationTime(renderer,timestamp,queue);
                break;
            case 1:
                GraphicsLayerTileWindstreamRenderer.updateFadeDuration(renderer,timestamp,queue);
                break;
            default:
                GraphicsLayerTileWindstreamRenderer.updateParticleLifetime(renderer,timestamp,queue);
        }
    }
}
