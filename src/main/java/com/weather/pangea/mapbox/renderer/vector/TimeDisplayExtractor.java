/*
 * Extracts one value chosen by mode: a download unit's tile request time in mode 0, a time
 * display's loading-state stream in mode 1, and its failure stream in any other mode. The input
 * must match the cast for its mode.
 */
package com.weather.pangea.mapbox.renderer.vector;

import com.weather.pangea.dal.TileDownloadUnit;
import com.weather.pangea.render.map.TimeDisplay;
import com.weather.pangea.util.NullableFunction;

public final class TimeDisplayExtractor
        implements NullableFunction {
    public final int mode;

    public TimeDisplayExtractor(int mode) {
        this.mode=mode;
    }

    @Override
    @SuppressWarnings("cast")
    public final Object apply(Object object) {
        switch (mode) {
            case 0: return (((TileDownloadUnit)object).getTileRequestTime());
            case 1: return (((TimeDisplay)object).getLoadingStateStream());
            default: return (((TimeDisplay)object).getFailureStream());
        }
    }
}
