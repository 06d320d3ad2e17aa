/*
 * Turns clustered features into overlays, and in its other apply mode launches off-screen
 * filtering on Schedulers.b. test ignores the mode and checks whether a feature's bounds intersect
 * the held LatLngBounds. Mode 0 styles each feature once and keeps the overlay on the feature. It
 * styles clusters with reuse from the pipeline's clusterOverlays map, which is rebuilt on every
 * pass. Any other apply mode wraps an OffScreenFilterTask in an Observable.
 */
package com.weather.pangea.layer.overlay;

import android.util.Pair;

import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.geom.cluster.Cluster;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.overlay.Overlay;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class FeatureStyleMapper implements Function, Predicate {
    public final int mode;
    /**
     * The type depends on use: FeatureStylePipeline for apply mode 0,
     * OnScreenFeatureFilterPipeline for other apply modes, and LatLngBounds for test.
     */
    public final Object target;

    public FeatureStyleMapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override public boolean test(Object feature) {
        return ((Feature) feature).getBounds().intersects((LatLngBounds) target);
    }

    @Override public Object apply(Object input) {
        switch (mode) {
            case 0: {
                FeatureClusterer.ClusterResults results = (FeatureClusterer.ClusterResults) input;
                FeatureStylePipeline pipeline = (FeatureStylePipeline) target;
                // Mode 0 requires the pipeline's screenBounds to be set, otherwise checkState
                // fails.
                Preconditions.checkState(pipeline.screenBounds != null, "Cannot style before screen bounds has been set");
                Collection features = results.features;
                Collection clusters = results.clusters;
                // Sized for every feature and cluster overlay. The returned list holds feature
                // overlays first, then cluster overlays.
                ArrayList overlays = new ArrayList<>(clusters.size() + features.size());

                ScreenBounds featureBounds = pipeline.screenBounds;
                ArrayList featureOverlays = new ArrayList<>(features.size());
                for (Feature feature : (Collection<Feature>) features) {
                    Overlay overlay = feature.getOverlay();
                    // A feature keeps its overlay once styled, so later passes reuse it even if
                    // the screen bounds have changed since.
                    if (overlay == null) {
                        overlay = pipeline.featureStyler.style(feature, featureBounds);
                        feature.setOverlay(overlay);
                        // The overlay's data points back to its feature, so the overlay can lead
                        // to the feature it draws.
                        overlay.setData(feature);
                    }
                    featureOverlays.add(overlay);
                }
                overlays.addAll(featureOverlays);

                // cluster overlays are reused from the previous pass when possible
                ScreenBounds clusterBounds = pipeline.screenBounds;
                ArrayList clusterOverlays = new ArrayList<>(clusters.size());
                HashMap cache = pipeline.clusterOverlays;
                for (Cluster cluster : (Collection<Cluster>) clusters) {
                    // The lookup relies on Cluster equals and hashCode. A reused overlay is
                    // rebound to the current cluster instance by the setData below.
                    Overlay overlay = (Overlay) cache.get(cluster);
                    if (overlay == null) {
                        overlay = pipeline.clusterStyler.style(cluster, clusterBounds);
                    }
                    overlay.setData(cluster);
                    clusterOverlays.add(overlay);
                }
                // Clearing and refilling keeps only clusters from this pass. For example, clusters
                // A,B on one pass and B,C on the next reuses B's overlay, styles C, and drops A.
                cache.clear();
                for (Overlay overlay : (ArrayList<Overlay>) clusterOverlays) {
                    cache.put((Cluster) overlay.getData(), overlay);
                }
                overlays.addAll(clusterOverlays);
                return overlays;
            }
            default: {
                Pair pair = (Pair) input;
                OnScreenFeatureFilterPipeline pipeline = (OnScreenFeatureFilterPipeline) target;
                // The task runs only when the returned Observable is subscribed, and then on
                // Schedulers.b.
                ObservableFromCallable callable = new ObservableFromCallable<>(new OffScreenFilterTask(pipeline, pair));
                Scheduler scheduler = Schedulers.b;
                ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                return new ObservableSubscribeOn<>(callable, scheduler);
            }
        }
    }
}
