/*
 * Places tile data into a weaver's grid of float buffers. test keeps only tile sources whose tile
 * the grid contains, so accept can rely on getPosition finding a slot. accept then stores the
 * tile's data, viewed as floats, at that slot.
 */
package com.weather.pangea.render.graphics;

import android.graphics.Point;
import android.util.Pair;

import com.weather.pangea.geom.Tile;
import com.weather.pangea.geom.TileGrid;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Predicate;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public final class TileGridFilter implements Predicate<WindstreamDataCreator.TileDataSource>,
        BiConsumer<WindstreamDataCreator.WindWeaver,Pair<Tile,ByteBuffer>> {
    public final TileGrid grid;

    public TileGridFilter(TileGrid grid) {
        this.grid=grid;
    }

    @Override
    public final void accept(WindstreamDataCreator.WindWeaver weaver,Pair<Tile,ByteBuffer> src) {
        Point pos;
        ByteBuffer data=src.second;
        pos=grid.getPosition(src.first);
        int x=pos.x;
        int y=pos.y;
        FloatBuffer buffer=data.asFloatBuffer();
        // The slot is row-major: with 4 columns, a tile at x=1, y=2 goes to index 2*4+1=9.
        weaver.buffers[y*weaver.columns+x]=buffer;
        // This flag is what ProbeValueMapper checks in mode 1.
        weaver.changed=true;
    }

    @Override
    public final boolean test(WindstreamDataCreator.TileDataSource src) {
        return (grid.contains(src.tile));
    }
}
