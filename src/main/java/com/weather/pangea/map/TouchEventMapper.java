/*
 * Maps a map touch event to the items touched there through the shared ItemTouchStreams. Mode 0
 * treats the event as a plain touch, and any other mode treats it as a long touch.
 */
package com.weather.pangea.map;

import com.weather.pangea.event.MapLongTouchEvent;
import com.weather.pangea.event.MapTouchEvent;

import io.reactivex.functions.Function;

public final class TouchEventMapper implements Function<Object,Object> {
    public final int mode;
    public final ItemTouchStreams streams;

    public TouchEventMapper(ItemTouchStreams streams, int mode) {
        this.mode=mode;
        this.streams=streams;
    }

    @Override
    public final Object apply(Object evt) {
        switch (mode) {
            case 0: return (ItemTouchStreams.findTouchedItems(streams,(MapTouchEvent)evt));
            default: return (ItemTouchStreams.findLongTouchedItems(streams,(MapLongTouchEvent)evt));
        }
    }
}
