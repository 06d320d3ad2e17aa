/*
 * Keeps the clustered features and clusters that lie near the visible area. It reads the
 * ClusterResults from the first element of the input's inner pair and the ScreenBounds from the
 * input's second element. Features are kept by intersection; clusters are kept by whether their
 * single point lies inside the scaled bounds. Each loop checks the thread's interrupt flag before
 * each element.
 */
package com.weather.pangea.layer.overlay;

import android.util.Pair;

import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.geom.cluster.Cluster;
import com.weather.pangea.internal.LogUtil;
import com.weather.pangea.model.feature.Feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable that (given some features + clusters) returns the features and clusters intersecting the slightly enlarged
 * bounds of the given {@link ScreenBounds}.
 *
 * It's provided as a callable so that it can be wrapped in an rx Observable that runs on another scheduler.
 */
public final class OffScreenFilterTask implements Callable {
    public final OnScreenFeatureFilterPipeline pipeline;
    public final Pair pair;

    public OffScreenFilterTask(OnScreenFeatureFilterPipeline pipeline, Pair pair) {
        this.pipeline = pipeline;
        this.pair = pair;
    }

    @Override public Object call() {
        // Expects the shape ((ClusterResults, ...), ScreenBounds); any other shape throws
        // ClassCastException.
        FeatureClusterer.ClusterResults clusterResults = (FeatureClusterer.ClusterResults) ((Pair) pair.first).first;
        // The factor 1.1 widens the screen bounds, so items just past the edge are kept.
        LatLngBounds boundsScaledUp = ((ScreenBounds) pair.second).getBounds().scale(1.1);
        List<Feature> featuresOffScreen = new ArrayList<>();
        for(Feature feature : (Iterable<Feature>) clusterResults.features) {
            // On interrupt, any matches so far are dropped for an empty list. isInterrupted does
            // not clear the flag, so the cluster loop below also sees it and ends empty at once.
            if (Thread.currentThread().isInterrupted()) {
                LogUtil.d("OnScrFeatFilterPipe", "Got interrupted when filtering offscreen features/clusters");
                featuresOffScreen = Collections.EMPTY_LIST;
                break;
            } else if (feature.intersects(boundsScaledUp)){
                featuresOffScreen.add(feature);
            }
        }

        List<Cluster> clustersOffScreen = new ArrayList<>();
        for(Cluster cluster : (Iterable<Cluster>) clusterResults.clusters) {
            if (Thread.currentThread().isInterrupted()) {
                LogUtil.d("OnScrFeatFilterPipe", "Got interrupted when filtering offscreen features/clusters");
                clustersOffScreen = Collections.EMPTY_LIST;
                break;
            } else if (boundsScaledUp.contains(cluster.getGeoPoint())){
                clustersOffScreen.add(cluster);
            }
        }
        return new FeatureClusterer.ClusterResults(featuresOffScreen, clustersOffScreen);
    }
}
