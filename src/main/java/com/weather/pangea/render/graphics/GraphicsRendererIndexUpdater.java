/*
 * Defers an integer windstream setting until update receives a command queue. Mode 0 sets the
 * particle count, mode 1 the line width, and any other mode the trail length. Each mode passes the
 * stored value and the queue to the renderer's static helper.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.RendererCommandQueue;

public final class GraphicsRendererIndexUpdater
        implements AbstractGraphicsRenderer.QueuedUpdater  {
    public final int mode;
    public final GraphicsLayerTileWindstreamRenderer renderer;
    public final int value;

    public GraphicsRendererIndexUpdater(final GraphicsLayerTileWindstreamRenderer renderer,
                                 final int value, final int mode) {
        this.mode=mode;
        this.renderer=renderer;
        this.value=value;
    }

    @Override
    public final void update(RendererCommandQueue queue) {
        switch (mode) {
            case 0:
                GraphicsLayerTileWindstreamRenderer.updateParticleCount(renderer,value,queue);
                break;
            case 1:
                GraphicsLayerTileWindstreamRenderer.updateLineWidth(renderer,value,queue);
                break;
            // Modes above 1, and negative modes, all land here.
            default:
                GraphicsLayerTileWindstreamRenderer.updateTrailLength(renderer,value,queue);
        }
    }
}
