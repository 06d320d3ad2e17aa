/*
 * Serves as both an RxJava Function and an RxJava Predicate for one AbstractDataLayer. apply uses
 * the operation code to pick a static AbstractDataLayer mapper and passes it the layer along with
 * the input. test ignores the operation code and always checks the loading state.
 */
package com.weather.pangea.layer.data;

import com.weather.pangea.layer.FailureType;
import com.weather.pangea.layer.LayerLoadingState;
import com.weather.pangea.util.Range;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Map;

public final class LayerDataDispatcher implements Function, Predicate {

    public final AbstractDataLayer layer;
    public final int operation;

    public LayerDataDispatcher(AbstractDataLayer layer, int operation) {
        this.operation = operation;
        this.layer = layer;
    }

    @Override
    public Object apply(Object input) {
        // Each case casts the input to the type its mapper expects, so a mismatched code and input
        // throw ClassCastException.
        switch (operation) {
            case 0: return AbstractDataLayer.mapTimeRange(layer, (Range) input);
            case 1: return AbstractDataLayer.mapList(layer, (List) input);
            case 2: return AbstractDataLayer.mapFailureType(layer, (FailureType) input);
            // Code 3 and any other code not matched above map a data Map.
            default: return AbstractDataLayer.mapDataMap(layer, (Map) input);
        }
    }

    @Override
    public boolean test(Object input) {
        // The result is the same whatever the operation value, so one instance can serve as a
        // filter and also as a mapper.
        return AbstractDataLayer.testLoadingState(layer, (LayerLoadingState) input);
    }
}
