/*
 * Works against one fixed time. apply passes a feature list and that time to the processor's
 * featureSelector. test keeps a feature only if the time lies inside its validity window.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.model.feature.Feature;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public final class FeatureTimeFilter implements Predicate, Function {
    public final long time;
    public final FeatureTiledLayerProcessor processor;

    public FeatureTimeFilter(FeatureTiledLayerProcessor processor, long time) {
        this.processor = processor;
        this.time = time;
    }

    // Function
    @Override public Object apply(Object features) {
        return processor.featureSelector.select(time, (List) features);
    }

    // Predicate
    @Override public boolean test(Object o) {
        Feature feature = (Feature) o;
        FeatureValidator validator = processor.validator;
        Long validTime = feature.getValidTime();
        // A feature with no valid time always passes.
        if (validTime != null) {
            // validator settings override the feature's own validity window; -1 means unbounded
            long validForward;
            // A non-null validator setting overrides the feature's own forward or backward span.
            if (validator.validForward == null) {
                validForward = feature.getValidForward();
            } else {
                validForward = validator.validForward;
            }
            long validBackward;
            if (validator.validBackward == null) {
                validBackward = feature.getValidBackward();
            } else {
                validBackward = validator.validBackward;
            }
            // The bounds are inclusive. For example, valid time 1000 with backward 200 and forward
            // 300 gives 800 to 1300: time 1300 passes and 1301 fails. A backward of -1 leaves 800
            // open, so any earlier time passes.
            long start = validBackward == -1L ? Long.MIN_VALUE : validTime.longValue() - validBackward;
            long end = validForward == -1L ? Long.MAX_VALUE : validTime.longValue() + validForward;
            if (time < start || time > end) {
                return false;
            }
        }
        return true;
    }
}
