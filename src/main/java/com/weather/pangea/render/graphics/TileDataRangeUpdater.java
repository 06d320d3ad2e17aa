/*
 * Uses a tile data range in two ways. As a function, it passes a float through
 * ClientSideRenderer.applyRange with the stored range. As a layer updater, it sets that range on a
 * client-side layer and turns filtering on.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.ClientSideRenderingLayer;
import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;
import com.weather.pangea.util.Range;

import io.reactivex.functions.Function;

public final class TileDataRangeUpdater
        implements LayerWrapper.LayerUpdater, Function<Object,Object> {
    public final Range<Float> range;

    public TileDataRangeUpdater(Range<Float> range) {
        this.range=range;
    }

    @Override
    @SuppressWarnings({"unchecked","cast"})
    public final Object apply(Object value) {
        return ClientSideRenderer.applyRange(range,(Float)value);
    }

    @Override
    public final boolean updateLayer(
            final Layer layer,final RendererCommandQueue queue) {
        final ClientSideRenderingLayer rendlayer=(ClientSideRenderingLayer)layer;
        // A null range switches filtering off and leaves the layer's range untouched. The update
        // still reports a change, so the queue is submitted.
        if (range==null) {
            rendlayer.enableTileDataFiltering(queue,false);
        } else {
            rendlayer.setTileDataRange(queue,range.start,range.end);
            rendlayer.enableTileDataFiltering(queue,true);
        }
        return (true);
    }
}
