/*
 * Turns a tile slot into a windstream data source. A real tile is marked added and its data
 * wrapped directly. A missing tile falls back to the available placeholder tile's data, wrapped
 * with both coordinates, the creator's tile size and size. If no placeholder data exists, the
 * source gets the expected coordinate and null data.
 */
package com.weather.pangea.render.graphics;

import com.weather.pangea.layer.data.managed.LayerTile;
import com.weather.pangea.layer.data.managed.LayerTileWithPlaceholder;
import com.weather.pangea.util.NullableFunction;

import java.nio.ByteBuffer;

public final class WindstreamDataSourceFactory
        implements NullableFunction<LayerTileWithPlaceholder,WindstreamDataCreator.TileDataSource> {
    public final WindstreamDataCreator creator;
    public final int size;

    public WindstreamDataSourceFactory(final WindstreamDataCreator creator, final int size) {
        this.creator=creator;
        this.size=size;
    }

    @Override
    public final WindstreamDataCreator.TileDataSource apply(LayerTileWithPlaceholder tile) {
        WindstreamDataCreator.TileDataSource result=null;
        WindstreamDataCreator obj=creator;
        LayerTile expTile=tile.getExpectedTile();
        if (tile.isRealTile()) {
            // Only real tiles are marked added. Placeholder tiles are left unmarked.
            expTile.markAdded();
            result=new WindstreamDataCreator.NonPlaceholderDataSource(expTile.getCoordinate(),
                    (ByteBuffer)expTile.getData());
        } else {
            LayerTile availTile=tile.getAvailableTile();
            ByteBuffer buff;
            if (availTile==null) {
                buff=null;
            } else {
                buff=(ByteBuffer)availTile.getData();
            }
            // A missing placeholder tile and a placeholder tile without data are treated alike.
            if (buff==null) {
                result=(new WindstreamDataCreator.NonPlaceholderDataSource(expTile.getCoordinate(),null));
            } else {
                result=(new WindstreamDataCreator.PlaceholderDataSource(expTile.getCoordinate(),availTile.getCoordinate(),buff,obj.tileSize,size));
            }
        }
        return (result);
    }
}
