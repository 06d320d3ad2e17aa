/*
 * Serves several stream steps by mode. In mode 0, apply pairs a tile data source's tile with its
 * data; in other modes, it reads a probe message's value. In mode 1, test passes a weaver only if
 * it has changed; in other modes, it passes pairs whose second element is non-null.
 */
package com.weather.pangea.render.graphics;

import android.util.Pair;

import com.weather.pangea.renderer.v2.Message;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class ProbeValueMapper
        implements Function<Object,Object>, Predicate<Object> {
    public final int mode;

    public ProbeValueMapper(final int mode) {
        this.mode=mode;
    }

    @Override
    public final Object apply(Object object) {
        switch (mode) {
            case 0:
                WindstreamDataCreator.TileDataSource src=(WindstreamDataCreator.TileDataSource)object;
                return (new Pair<>(src.tile,src.getData()));
            default:
                return (((Message.ProbeMessage)object).getValue());
        }
    }

    @Override
    public final boolean test(Object object) {
        switch (mode) {
            case 1:
                WindstreamDataCreator.WindWeaver weaver=(WindstreamDataCreator.WindWeaver)object;
                return (weaver.changed);
            default:
                // Drops pairs from mode 0 apply whose data is null.
                return (((Pair)object).second!=null);
        }
    }
}
