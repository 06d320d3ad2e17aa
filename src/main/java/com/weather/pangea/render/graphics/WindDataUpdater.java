/*
 * Has two roles around the windstream renderer. As a function, it applies incoming wind data to
 * the renderer and returns the helper's result. As a queued updater, it resets particles in mode 1
 * or clears trails in any other mode.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.RendererCommandQueue;

import io.reactivex.functions.Function;

public final class WindDataUpdater
        implements Function<WindData,Object>, AbstractGraphicsRenderer.QueuedUpdater {
    public final int mode;
    public final GraphicsLayerTileWindstreamRenderer renderer;

    public WindDataUpdater(final GraphicsLayerTileWindstreamRenderer renderer, final int mode) {
        this.mode=mode;
        this.renderer=renderer;
    }

    @Override
    @SuppressWarnings("cast")
    public final Object apply(WindData windData) {
        return (GraphicsLayerTileWindstreamRenderer.applyWindData(renderer,windData));
    }

    @Override
    public final void update(RendererCommandQueue bufferQueue) {
        switch (mode) {
            case 1:
                GraphicsLayerTileWindstreamRenderer.resetParticles(renderer,bufferQueue);
                break;
            // Mode 0 and all modes other than 1 land here. apply ignores mode altogether.
            default:
                GraphicsLayerTileWindstreamRenderer.clearTrails(renderer,bufferQueue);
        }
    }
}
