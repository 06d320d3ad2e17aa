/*
 * Three loosely typed fields whose meaning depends on which constructor filled them: either a
 * renderer, a location and a range for probing, or a layer wrapper and two tile lists for
 * updating. apply must only be used on instances built by the first constructor, and updateLayer
 * only on those built by the second, because each casts the fields to its own types.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.geom.LatLng;
import com.weather.pangea.renderer.v2.ClientSideRenderingLayer;
import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;
import com.weather.pangea.util.Range;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Probes a client side layer at a location, or applies two lists of tile updates to a layer.
 */
public final class ClientSideLayerUpdater
        implements Function<Object,Object>, LayerWrapper.LayerUpdater {
    public final Object owner;
    public final Object operand;
    public final Object extra;

    public ClientSideLayerUpdater(ClientSideRenderer owner, LatLng operand, Range<Float> range) {
        this.owner=owner;
        this.operand=operand;
        extra=range;
    }

    public ClientSideLayerUpdater(LayerWrapper owner, List operand,
                           List extra) {
        this.owner=owner;
        this.operand=operand;
        this.extra=extra;
    }

    @Override
    @SuppressWarnings({"unchecked","cast"})
    public final Object apply(Object object) {
        return (ClientSideRenderer.probeLayer((ClientSideRenderer)owner,(LatLng)operand,(Range<Float>)extra,(ClientSideRenderingLayer)object));
    }

    @Override
    public final boolean updateLayer(
            final Layer layer,final RendererCommandQueue queue) {
        final LayerWrapper obj=(LayerWrapper)owner;
        List vals=(List)operand;
        boolean result=obj.updateTiles(layer,queue,vals);
        vals=(List)extra;
        // The non-short-circuit or makes the second list always apply, even if the first changed
        // nothing. The result is true if either call reported a change.
        return (obj.updateTiles(layer,queue,vals)|result);
    }
}
