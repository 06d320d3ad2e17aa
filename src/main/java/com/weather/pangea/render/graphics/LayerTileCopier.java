/*
 * Acts as a tile mapping function. It marks the incoming tile added as a side effect, then builds
 * a new tile from the same coordinate and download unit.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.layer.data.managed.LayerTile;
import com.weather.pangea.util.NullableFunction;

/**
 * Marks a tile as added and returns a copy of it with copied data.
 */
public final class LayerTileCopier implements NullableFunction<LayerTile<Object>,LayerTile<Object>> {
    public final LayerWrapper wrapper;

    public LayerTileCopier(LayerWrapper wrapper) {
        this.wrapper=wrapper;
    }

    @Override
    public final LayerTile apply(LayerTile tile) {
        LayerWrapper obj=wrapper;
        LayerTile layerTile;
        tile.markAdded();
        layerTile=new LayerTile<>(tile.getCoordinate(),tile.getDownloadUnit());
        Object oldData=tile.getData();
        // A tile without data gives a copy with no data set. Otherwise the wrapper's copyData
        // decides what the new tile holds.
        if (oldData!=null) {
            layerTile.setData(obj.copyData(oldData));
        }
        return (layerTile);
    }
}
