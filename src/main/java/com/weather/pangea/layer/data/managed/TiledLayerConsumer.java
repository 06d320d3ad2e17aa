/*
 * Feeds stream values into a TiledLayerProcessor, chosen by the operation code. Code 0 sets the
 * current on-screen tiles, and any other code sets the zoom offset.
 */
package com.weather.pangea.layer.data.managed;

import io.reactivex.functions.Consumer;

public final class TiledLayerConsumer implements Consumer {

    public final TiledLayerProcessor processor;
    public final int operation;

    public TiledLayerConsumer(TiledLayerProcessor processor, int operation) {
        this.operation = operation;
        this.processor = processor;
    }

    @Override
    public final void accept(Object it) {
        switch (operation) {
            case 0: processor.setCurrentTiles((OnScreenLayerTiles) it); return;
            // The value must be a non-null Integer, because unboxing null throws.
            default: int intValue = (Integer) it; processor.setZoomOffset(intValue); return;
        }
    }
}
