/*
 * Tests a tile input against a target, with the check chosen by the operation code. Code 0 needs a
 * LowResolutionLruCacheTiledTileManager target and a LayerTile input, and any other code needs a
 * TileCoverage target and a Tile input.
 */
package com.weather.pangea.layer.data.managed;

import com.weather.pangea.geom.Tile;
import com.weather.pangea.geom.TileCoverage;
import com.weather.pangea.util.Predicate;

public final class LayerTilePredicate implements Predicate {

    public final Object target;
    public final int operation;

    public LayerTilePredicate(Object target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public boolean test(Object input) {
        switch (operation) {
            case 0 : return LowResolutionLruCacheTiledTileManager.testLayerTile((LowResolutionLruCacheTiledTileManager) target, (LayerTile) input);
            // Unlike case 0, this calls an instance method on the target rather than a static
            // helper.
            default: return ((TileCoverage) target).isCovered((Tile) input);
        }
    }
}
