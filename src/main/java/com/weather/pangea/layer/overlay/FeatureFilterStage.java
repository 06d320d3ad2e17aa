/*
 * Runs a feature list and the current ScreenBounds through filter, sort and cluster steps. Each
 * step takes and returns a Pair whose second element is the same bounds. Mode 0 builds the chain
 * as a Single that subscribes on Schedulers.b and maps through mode 1 (filter), mode 2 (sort) and
 * mode 3 (cluster), each using parts of the shared FeatureFilterPipeline. The Pair that reaches
 * the end holds ClusterResults in place of the list.
 */
package com.weather.pangea.layer.overlay;

import android.util.Pair;

import com.weather.pangea.geom.ScreenBounds;
import com.weather.pangea.internal.LogUtil;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class FeatureFilterStage implements Function {
    public final int mode;
    public final FeatureFilterPipeline pipeline;

    public FeatureFilterStage(FeatureFilterPipeline pipeline, int mode) {
        this.mode = mode;
        this.pipeline = pipeline;
    }

    @Override public Object apply(Object pairIn) {
        Pair pair = (Pair) pairIn;
        switch (mode) {
            case 0: {
                // filter, sort and cluster off the calling thread
                Single just = Single.just(pair);
                Scheduler scheduler = Schedulers.b;
                ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                // Nothing runs when the chain is built; the steps execute only once the returned
                // Single is subscribed.
                SingleSubscribeOn subscribeOn = new SingleSubscribeOn<>(just, scheduler);
                SingleMap filtered = new SingleMap<>(subscribeOn, new FeatureFilterStage(pipeline, 1));
                SingleMap sorted = new SingleMap<>(filtered, new FeatureFilterStage(pipeline, 2));
                // The order matters: the sorter receives only the filtered list, and the clusterer
                // receives the sorted one.
                return new SingleMap<>(sorted, new FeatureFilterStage(pipeline, 3));
            }
            case 1: {
                List features = (List) pair.first;
                ScreenBounds screenBounds = (ScreenBounds) pair.second;
                List filtered;
                try {
                    filtered = pipeline.featureFilter.filter(features, screenBounds);
                } catch (InterruptedException e) {
                    LogUtil.d("FeatureFilterPipeline", "Got interrupted when filtering features");
                    Thread.currentThread().interrupt();
                    filtered = Collections.EMPTY_LIST;
                }
                return Pair.create(filtered, pair.second);
            }
            case 2: {
                List features = (List) pair.first;
                return Pair.create(pipeline.featureSorter.sort(features), pair.second);
            }
            default: {
                Collection features = (Collection) pair.first;
                // Only the zoom level of the bounds reaches the clusterer.
                int zoom = ((ScreenBounds) pair.second).getZoom();
                FeatureClusterer.ClusterResults results;
                try {
                    results = pipeline.clusterer.cluster(zoom, features);
                } catch (InterruptedException e) {
                    LogUtil.d("FeatureFilterPipeline", "Got interrupted when clustering features");
                    Thread.currentThread().interrupt();
                    List empty = Collections.EMPTY_LIST;
                    // On interrupt the result has no features and no clusters, with both fields
                    // sharing the immutable empty list.
                    results = new FeatureClusterer.ClusterResults(empty, empty);
                }
                return Pair.create(results, pair.second);
            }
        }
    }
}
