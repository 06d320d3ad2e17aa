/*
 * Passes each item to one of two static AbstractDataLayer handlers, chosen by the operation code.
 * Code 0 treats the item as a Throwable for handleError, and any other code treats it as a Map for
 * handleMap; no layer instance is held.
 */
package com.weather.pangea.layer.data;

import io.reactivex.functions.Consumer;

import java.util.Map;

public final class LayerDataConsumer implements Consumer {

    public final int operation;

    public LayerDataConsumer(int operation) {
        this.operation = operation;
    }

    @Override
    public final void accept(Object it) {
        switch (operation) {
            case 0: AbstractDataLayer.handleError((Throwable) it); return;
            // Any nonzero code, including a negative one, is handled as a map.
            default: AbstractDataLayer.handleMap((Map) it); return;
        }
    }
}
