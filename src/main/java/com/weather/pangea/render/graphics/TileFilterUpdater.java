/*
 * The filter field holds different things for different roles. For subscribe and test it is a
 * client-side layer wrapper, and for updateLayer it is a bounded tile filter. subscribe submits a
 * mode 1 LayerWrapperTask to the wrapper's backend, so the Maybe receives the wrapper's layer or
 * completes empty. test passes layers only while the wrapper is not destroyed.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.renderer.v2.Layer;
import com.weather.pangea.renderer.v2.RendererCommandQueue;
import com.weather.pangea.renderer.v2.TileFilter;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.functions.Predicate;

public final class TileFilterUpdater
        implements MaybeOnSubscribe<Layer>, Predicate<Layer>,
        LayerWrapper.LayerUpdater {
    public final Object filter;

    public TileFilterUpdater(Object filter) {
        this.filter=filter;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final void subscribe(final MaybeEmitter<Layer> maybe) {
        ClientSideLayerWrapper wrapper=(ClientSideLayerWrapper)filter;
        LayerWrapperTask task=new LayerWrapperTask(wrapper,maybe,1);
        maybe.a(wrapper.backend.submit(task));
    }

    @Override
    public final boolean test(Layer layer) {
        return (!((ClientSideLayerWrapper)filter).destroyed);
    }

    @Override
    public final boolean updateLayer(
            final Layer layer,final RendererCommandQueue queue) {
        // Always reports a change, so the command queue is submitted and the context marked dirty.
        layer.setTileFilter(queue,(TileFilter.BoundedTileFilter)filter);
        return (true);
    }
}
