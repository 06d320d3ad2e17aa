/*
 * A layer updater that writes a fixed opacity into the queue and always reports a change. That
 * makes LayerWrapperTask submit the queue and mark the context dirty.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

public final class OpacityUpdater implements LayerWrapper.LayerUpdater {
    public final float opacity;

    public OpacityUpdater(float opacity) {
        this.opacity=opacity;
    }

    @Override
    public final boolean updateLayer(
            final Layer layer,final RendererCommandQueue queue) {
        layer.setOpacity(queue,opacity);
        return (true);
    }
}
