/*
 * Selects, by a fixed mode, which stream or value to take from its input, so one class can serve
 * as many different RxJava mapping steps. Modes 0 to 15 each cast the input to the type that mode
 * expects. Each then returns a finder's touch or long-touch stream, a layer, a layer's loading or
 * loaded stream, or a touch stream converted by ItemTouchStreams. As a predicate, it keeps only
 * layer-added events whose layer is animating.
 */
package com.weather.pangea.map;

import com.weather.pangea.event.LayerAddedEvent;
import com.weather.pangea.event.OverlayLongTouchedEvent;
import com.weather.pangea.event.OverlayTouchedEvent;
import com.weather.pangea.event.VectorLongTouchedEvent;
import com.weather.pangea.event.VectorTouchedEvent;
import com.weather.pangea.layer.Layer;
import com.weather.pangea.layer.choropleth.ChoroplethFinder;
import com.weather.pangea.layer.image.GeoImageFinder;
import com.weather.pangea.layer.overlay.OverlayFinder;
import com.weather.pangea.layer.overlay.VectorFinder;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class LayerStreamSelector
        implements Predicate<LayerAddedEvent>, Function<Object,Object> {
    /**
     * Chooses the apply branch. It must match the type of objects this instance will be given, or
     * the cast in apply throws ClassCastException.
     */
    public final int mode;

    public LayerStreamSelector(int mode) {
        this.mode=mode;
    }

    @Override
    @SuppressWarnings({"unchecked","cast"})
    public final Object apply(Object object) {
        switch (mode) {
            case 0: return ((GeoImageFinder)object).getGeoImageTouchStream();
            case 1: return (((LayerAddedEvent)object).getLayer());
            case 2: return (((Layer)object).getLayerLoadingEventStream());
            case 3: return (((Layer)object).getLayerLoadedEventStream());
            case 4: return (ItemTouchStreams.toItemTouchStream((Observable)object));
            case 5: return (((GeoImageFinder)object).getGeoImageLongTouchStream());
            case 6: return (((ChoroplethFinder)object).getChoroplethTouchStream());
            case 7: return (((ChoroplethFinder)object).getChoroplethLongTouchStream());
            case 8: return (ItemTouchStreams.fromOverlayTouched((OverlayTouchedEvent)object));
            case 9: return (ItemTouchStreams.fromVectorTouched((VectorTouchedEvent)object));
            case 10: return (((OverlayFinder)object).getOverlayTouchStream());
            case 11: return (ItemTouchStreams.fromOverlayLongTouched((OverlayLongTouchedEvent)object));
            case 12: return (ItemTouchStreams.fromVectorLongTouched((VectorLongTouchedEvent)object));
            case 13: return (((OverlayFinder)object).getOverlayLongTouchStream());
            case 14: return (((VectorFinder)object).getVectorTouchedStream());
            case 15: return (((VectorFinder)object).getVectorLongTouchedStream());
            // Any mode outside 0 to 15, including a negative one, behaves exactly like mode 0.
            default: return (((GeoImageFinder)object).getGeoImageTouchStream());
        }
    }

    @Override
    public final boolean test(LayerAddedEvent event) {
        // The filter ignores mode, so every instance filters the same way.
        return event.getLayer().isAnimating();
    }
}
