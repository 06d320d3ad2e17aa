/*
 * Delivers a pipeline result to its target, chosen by mode. Mode 0 pushes ClusterResults into a
 * BehaviorSubject, mode 1 sets a renderer's overlays, mode 2 updates a StreamingFeatureLayer's
 * features, and any other mode updates a StreamingOverlayLayer's overlays. The target and value
 * types must match the mode, or the casts throw.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.render.overlay.OverlayRenderer;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collection;
import java.util.List;

public final class LayerUpdateConsumer implements Consumer {
    public final int mode;
    public final Object target;

    public LayerUpdateConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override public void accept(Object overlays) {
        switch (mode) {
            case 0: ((BehaviorSubject) target).onNext((FeatureClusterer.ClusterResults) overlays); return;
            case 1: ((OverlayRenderer) target).setOverlays((List) overlays); return;
            case 2: StreamingFeatureLayer.updateFeatures((StreamingFeatureLayer) target, (Collection) overlays); return;
            default: StreamingOverlayLayer.updateOverlays((StreamingOverlayLayer) target, (Collection) overlays); return;
        }
    }
}
