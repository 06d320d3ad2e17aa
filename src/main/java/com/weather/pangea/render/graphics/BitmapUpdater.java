/*
 * Defers a bitmap change to the windstream renderer until a command queue is supplied. Mode 0
 * sends the bitmap as the color ramp, and any other mode sends it as the particle texture.
 */
package com.weather.pangea.render.graphics;

import android.graphics.Bitmap;

import com.weather.pangea.renderer.v2.RendererCommandQueue;

public final class BitmapUpdater implements AbstractGraphicsRenderer.QueuedUpdater {
    public final int mode;
    public final GraphicsLayerTileWindstreamRenderer renderer;
    /**
     * The bitmap is only passed on when update runs, not at construction.
     */
    public final Bitmap bitmap;

    public BitmapUpdater(GraphicsLayerTileWindstreamRenderer renderer,
                           final Bitmap bitmap, final int mode) {
        this.mode=mode;
        this.renderer=renderer;
        this.bitmap=bitmap;
    }

    @Override
    public final void update(RendererCommandQueue queue) {
        switch (mode) {
            case 0:
                GraphicsLayerTileWindstreamRenderer.updateColorRamp(renderer,bitmap,queue);
                break;
            default:
                GraphicsLayerTileWindstreamRenderer.updateParticleTexture(renderer,bitmap,queue);
        }
    }
}
