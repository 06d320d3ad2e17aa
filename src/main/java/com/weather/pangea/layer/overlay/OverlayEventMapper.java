/*
 * Serves the overlay layer streams by mode, acting as a two-value combiner, a two-value comparer,
 * a filter and a mapper. The filter modes check that a touch result carries an overlay or feature,
 * that a tile has data, or that a result's zoom matches the current one. The map modes build
 * overlay and feature touch events, unwrap ClusterResults, or stream a tile's features.
 * Placeholder tiles are limited to the bounds of the expected tile.
 */
package com.weather.pangea.layer.overlay;

import android.util.Pair;

import com.weather.pangea.event.FeatureLongTouchedEvent;
import com.weather.pangea.event.FeatureTouchedEvent;
import com.weather.pangea.event.MapLongTouchedResultEvent;
import com.weather.pangea.event.MapTouchedResultEvent;
import com.weather.pangea.event.OverlayLongTouchedEvent;
import com.weather.pangea.event.OverlayTouchedEvent;
import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.layer.data.managed.LayerTileWithPlaceholder;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.observable.ObservableFilter;

import java.util.List;

public final class OverlayEventMapper implements Function, Predicate, BiFunction, BiPredicate {
    public final int mode;

    public OverlayEventMapper(int mode) {
        this.mode = mode;
    }

    /**
     * Pairs a value with the latest ScreenBounds. Mode 5 takes a feature list; any other mode
     * takes an existing Pair, giving the nested ((result, bounds), bounds) shape that the default
     * test reads.
     */
    @Override public Object apply(Object o, Object o2) {
        switch (mode) {
            case 5: return new Pair<>((List) o, (ScreenBounds) o2);
            default: return new Pair<>((Pair) o, (ScreenBounds) o2);
        }
    }

    // Same first element and same zoom level
    @Override public boolean test(Object o, Object o2) {
        Pair lhs = (Pair) o;
        Pair rhs = (Pair) o2;
        // The first elements are compared by reference, not with equals, so a new but equal result
        // counts as a change. For example, the same list at zoom 5 and zoom 5 is equal, while zoom
        // 5 and zoom 6 is not.
        return lhs.first == rhs.first
                && ((ScreenBounds) lhs.second).getZoom() == ((ScreenBounds) rhs.second).getZoom();
    }

    /**
     * The value is cast by mode, so a value of the wrong type throws ClassCastException.
     */
    @Override public boolean test(Object o) {
        switch (mode) {
            case 1: return ((MapLongTouchedResultEvent) o).getOverlay() != null;
            case 3: return ((MapTouchedResultEvent) o).getOverlay() != null;
            case 7: return ((MapLongTouchedResultEvent) o).getOverlay() != null;
            case 9: return ((MapLongTouchedResultEvent) o).getFeature() != null;
            case 11: return ((MapTouchedResultEvent) o).getOverlay() != null;
            case 13: return ((MapTouchedResultEvent) o).getFeature() != null;
            // Keeps only tiles whose available tile has data, since the default apply reads that
            // data without checking.
            case 15: {
                LayerTileWithPlaceholder tile = (LayerTileWithPlaceholder) o;
                return tile.getAvailableTile() != null && tile.getAvailableTile().getData() != null;
            }
            default: {
                Pair pair = (Pair) o;
                // Keeps a nested pair only when the zoom stored with the inner result equals the
                // current bounds' zoom. For example, a result made at zoom 7 is dropped once the
                // bounds are at zoom 8.
                return ((ScreenBounds) ((Pair) pair.first).second).getZoom() == ((ScreenBounds) pair.second).getZoom();
            }
        }
    }

    @Override public Object apply(Object o) {
        switch (mode) {
            // Unwraps the ClusterResults from a (ClusterResults, bounds) pair.
            case 0: return (FeatureClusterer.ClusterResults) ((Pair) o).first;
            // Modes 2 and 8 build the same event, as do modes 4 and 12.
            case 2: return new OverlayLongTouchedEvent(((MapLongTouchedResultEvent) o).getOverlay(), ((MapLongTouchedResultEvent) o).getTouchEvent());
            case 4: return new OverlayTouchedEvent(((MapTouchedResultEvent) o).getOverlay(), ((MapTouchedResultEvent) o).getTouchEvent());
            case 8: return new OverlayLongTouchedEvent(((MapLongTouchedResultEvent) o).getOverlay(), ((MapLongTouchedResultEvent) o).getTouchEvent());
            case 10: return new FeatureLongTouchedEvent(((MapLongTouchedResultEvent) o).getFeature(), ((MapLongTouchedResultEvent) o).getTouchEvent());
            case 12: return new OverlayTouchedEvent(((MapTouchedResultEvent) o).getOverlay(), ((MapTouchedResultEvent) o).getTouchEvent());
            case 14: return new FeatureTouchedEvent(((MapTouchedResultEvent) o).getFeature(), ((MapTouchedResultEvent) o).getTouchEvent());
            default: {
                LayerTileWithPlaceholder tile = (LayerTileWithPlaceholder) o;
                // Assumes the available tile and its data are non-null, as mode 15 checks.
                Observable observable = Observable.fromIterable((Iterable) tile.getAvailableTile().getData());
                // A placeholder tile only contributes the features inside the expected tile
                if (!tile.isRealTile()) {
                    LatLngBounds bounds = tile.getExpectedTile().getCoordinate().getBounds();
                    // FeatureStyleMapper's test ignores the mode, so the code 2 here does not
                    // change what the predicate checks.
                    observable = new ObservableFilter<>(observable, new FeatureStyleMapper(bounds, 2));
                }
                return observable;
            }
        }
    }
}
