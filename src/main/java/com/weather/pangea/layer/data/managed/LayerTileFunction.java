/*
 * Maps an input with one of three static helpers, chosen by the operation code. The type the
 * target must have depends on that code: a LayerTile for 0, an OfflineProductInfo for 1, and an
 * AbstractMapLayerRenderer otherwise. The target is cast only inside apply, so a mismatched
 * pairing throws ClassCastException at apply time rather than at construction.
 */
package com.weather.pangea.layer.data.managed;

import com.weather.pangea.dal.ProductDownloadUnit;
import com.weather.pangea.dal.TileDownloadUnit;
import com.weather.pangea.geom.Tile;
import com.weather.pangea.layer.data.managed.offline.OfflineTileHelper;
import com.weather.pangea.model.offline.OfflineProductInfo;
import com.weather.pangea.render.map.AbstractMapLayerRenderer;
import com.weather.pangea.util.NullableFunction;

public final class LayerTileFunction implements NullableFunction {

    public final Object target;
    public final int operation;

    /**
     * The target is held as Object, so nothing checks here that it matches the operation code.
     */
    public LayerTileFunction(Object target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        switch (operation) {
            case 0 : return LayerTile.mapTile((LayerTile) target, (Tile) input);
            case 1 : return OfflineTileHelper.mapDownloadUnit((OfflineProductInfo) target, (ProductDownloadUnit) input);
            // Any code other than 0 or 1 casts the target to AbstractMapLayerRenderer.
            default: return AbstractMapLayerRenderer.mapTileDownloadUnit((AbstractMapLayerRenderer) target, (TileDownloadUnit) input);
        }
    }
}
