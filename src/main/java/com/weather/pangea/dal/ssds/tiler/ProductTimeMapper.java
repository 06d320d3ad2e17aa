/*
 * Acts as one of three time mappings, chosen by the operation code given at construction, and each
 * one combines the stored time with the input. Code 0 builds a RequestTime, code 1 maps a
 * TimeRange, and any other code maps a single Long.
 */
package com.weather.pangea.dal.ssds.tiler;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.model.product.ProductInfoBuilder;
import com.weather.pangea.model.product.TimeRange;
import com.weather.pangea.util.NullableFunction;

public final class ProductTimeMapper implements NullableFunction {

    public final Long time;
    public final int operation;

    public ProductTimeMapper(int operation, Long time) {
        this.operation = operation;
        this.time = time;
    }

    @Override
    public Object apply(Object input) {
        switch (operation) {
            // The input must be a non-null Long, or unboxing throws.
            case 0 : return RequestTime.forTime(((Long) input).longValue(), time);
            case 1 : return ProductInfoBuilder.mapTimeRange(time, (TimeRange) input);
            // Any code other than 0 or 1, including a negative one, ends up here.
            default: return ProductInfoBuilder.mapTime(time, (Long) input);
        }
    }
}
