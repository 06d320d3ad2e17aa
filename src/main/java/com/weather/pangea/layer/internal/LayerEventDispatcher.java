/*
 * Routes each call, by a fixed mode code, to static touch helpers on DataVectorLayer and
 * SimpleVectorLayer, so one class can back many filter and map stages of the touch streams. test
 * checks whether a touch result hit an overlay or a feature. apply turns that result into the
 * matching overlay or feature event. Apply mode 0 instead hands a Flowable to
 * ProductInfoRefresher.scheduleRepeats.
 */
package com.weather.pangea.layer.internal;

import com.weather.pangea.event.MapLongTouchedResultEvent;
import com.weather.pangea.event.MapTouchedResultEvent;
import com.weather.pangea.mapbox.layer.vector.DataVectorLayer;
import com.weather.pangea.mapbox.layer.vector.SimpleVectorLayer;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.json.JSONObject;

public final class LayerEventDispatcher implements Function, Predicate, Branch.BranchReferralInitListener {
    /**
     * Fixed at construction, so each instance performs one operation. A code not listed in a
     * switch falls to that switch's default branch, which casts to MapTouchedResultEvent.
     */
    public final int mode;

    public LayerEventDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * The argument is cast to the event type the chosen helper expects, so the wrong event type
     * for the mode throws ClassCastException. Test code n checks the same case that apply code n+1
     * converts: 1 isOverlayTouched pairs with 2 toOverlayTouchedEvent, and 5 isFeatureLongTouched
     * pairs with 6 toFeatureLongTouchedEvent.
     */
    @Override public boolean test(Object o) {
        switch (mode) {
            case 1: return DataVectorLayer.isOverlayTouched((MapTouchedResultEvent) o);
            case 3: return DataVectorLayer.isOverlayLongTouched((MapLongTouchedResultEvent) o);
            case 5: return DataVectorLayer.isFeatureLongTouched((MapLongTouchedResultEvent) o);
            case 7: return DataVectorLayer.isFeatureTouched((MapTouchedResultEvent) o);
            case 9: return SimpleVectorLayer.isOverlayLongTouched((MapLongTouchedResultEvent) o);
            case 11: return SimpleVectorLayer.isOverlayTouched((MapTouchedResultEvent) o);
            case 13: return SimpleVectorLayer.isFeatureLongTouched((MapLongTouchedResultEvent) o);
            default: return SimpleVectorLayer.isFeatureTouched((MapTouchedResultEvent) o);
        }
    }

    /**
     * Mode 0 expects a Flowable and returns whatever scheduleRepeats builds. Every other code
     * expects a touch result event and returns the converted event.
     */
    @Override public Object apply(Object o) {
        switch (mode) {
            case 0: return ProductInfoRefresher.scheduleRepeats((Flowable) o);
            case 2: return DataVectorLayer.toOverlayTouchedEvent((MapTouchedResultEvent) o);
            case 4: return DataVectorLayer.toOverlayLongTouchedEvent((MapLongTouchedResultEvent) o);
            case 6: return DataVectorLayer.toFeatureLongTouchedEvent((MapLongTouchedResultEvent) o);
            case 8: return DataVectorLayer.toFeatureTouchedEvent((MapTouchedResultEvent) o);
            case 10: return SimpleVectorLayer.toOverlayLongTouchedEvent((MapLongTouchedResultEvent) o);
            case 12: return SimpleVectorLayer.toOverlayTouchedEvent((MapTouchedResultEvent) o);
            case 14: return SimpleVectorLayer.toFeatureLongTouchedEvent((MapLongTouchedResultEvent) o);
            default: return SimpleVectorLayer.toFeatureTouchedEvent((MapTouchedResultEvent) o);
        }
    }

    @Override public void onInitFinished(JSONObject referringParams, BranchError error) {

    }
}
