/*
 * Routes each item to one of four layer handlers, chosen by the operation code. Codes 0 to 2 call
 * static AbstractDataLayer helpers with the layer and the cast item. Any other code calls
 * onLayerTimesChange directly on the layer with a Collection.
 */
package com.weather.pangea.layer.data;

import com.weather.pangea.layer.LayerLoadingState;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.Map;

public final class LayerStateConsumer implements Consumer {

    public final int operation;
    public final AbstractDataLayer layer;

    public LayerStateConsumer(AbstractDataLayer layer, int operation) {
        this.operation = operation;
        this.layer = layer;
    }

    @Override
    public final void accept(Object it) {
        switch (operation) {
            case 0: AbstractDataLayer.handleLoadingState(layer, (LayerLoadingState) ((it))); return;
            case 1: AbstractDataLayer.handleLayerMap(layer, (Map) it); return;
            case 2: AbstractDataLayer.handleAnimationTimes(layer, (AnimationTimes) it); return;
            // This is the last statement of the method, so it needs no return, unlike the cases
            // above.
            default: layer.onLayerTimesChange((Collection) it);
        }
    }
}
