/*
 * Turns a ChoroplethRegionBounds into ChoroplethRegionDetails. It looks up the region by the
 * bounds' feature id in the handler's regions, and it falls back to an empty region when there is
 * no match. It then collects a value for each requested feature id and bundles the region, those
 * values and the bounds together.
 */
package com.weather.pangea.layer.choropleth;

import com.weather.pangea.util.NullableFunction;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ChoroplethRegionDetailsFunction implements NullableFunction {

    public final ChoroplethFeatureHandler handler;
    public final List featureIds;

    public ChoroplethRegionDetailsFunction(ChoroplethFeatureHandler handler, List featureIds) {
        this.handler = handler;
        this.featureIds = featureIds;
    }

    @Override
    public Object apply(Object input) {
        ChoroplethRegionBounds bounds = (ChoroplethRegionBounds) input;
        // The handler is copied into a local variable that shadows the field.
        ChoroplethFeatureHandler handler = this.handler;
        String regionFeatureId = bounds.getRegionFeatureId();
        ChoroplethRegion region = (ChoroplethRegion) handler.regions.get(regionFeatureId);
        if (region == null) {
            // With an empty feature list, the loop below finds no values, so a missing region
            // yields an empty value map.
            region = new ChoroplethRegion(regionFeatureId, Collections.EMPTY_LIST, 0, false, Collections.EMPTY_LIST);
        }

        // The map is sized to the number of requested ids, which is the most it can hold.
        HashMap<String, Number> result = new HashMap<>(this.featureIds.size());
        for (String featureId : (Collection<String>) this.featureIds) {
            Double currentFeatureValue = ChoroplethConverter.getFeatureValue((Collection) region.getFeatures(), featureId);
            // Ids without a value are left out rather than mapped to null. For example, with ids
            // [a, b] where only a has a value, the result is {a=value}.
            if (currentFeatureValue != null) {
                result.put(featureId, currentFeatureValue);
            }
        }

        return new ChoroplethRegionDetails(region, result, bounds.getBounds());
    }
}
