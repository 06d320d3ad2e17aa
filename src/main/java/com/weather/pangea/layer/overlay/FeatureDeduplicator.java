/*
 * Maps tile results so that equal features share one instance. Mode 0 takes a TileResult and, only
 * when its status is COMPLETE, rebuilds it with every feature passed through a mode 1 instance
 * bound to the mapping function's feature pool. Mode 1 looks the feature up in the pool's weak map
 * and returns the instance already held, or registers the given one as the canonical instance.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.dal.TileDownloadParameters;
import com.weather.pangea.dal.TileResult;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.util.CollectionUtils;
import com.weather.pangea.util.NullableFunction;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

public final class FeatureDeduplicator implements NullableFunction {
    public final int mode;
    public final Object owner;

    public FeatureDeduplicator(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override public Object apply(Object data) {
        switch (mode) {
            case 0: {
                TileResult result = (TileResult) data;
                FeatureMappingFunction mappingFunction = (FeatureMappingFunction) owner;
                if (result.getStatus() == TileResult.Status.COMPLETE) {
                    TileDownloadParameters tileDownloaded = result.getTileDownloaded();
                    TileResult.Status status = result.getStatus();
                    Collection tileData = (Collection) result.getTileData();
                    List features = CollectionUtils.mapList(tileData, new FeatureDeduplicator(mappingFunction.featurePool, 1));
                    // A new TileResult with the same parameters and status replaces the original
                    // in the return value. Results with any other status pass through unchanged.
                    result = new TileResult<>(tileDownloaded, status, features);
                }
                return result;
            }
            default: {
                FeaturePool pool = (FeaturePool) owner;
                Feature feature = (Feature) data;
                WeakHashMap canonicalFeatures = pool.canonicalFeatures;
                // reuse an equal feature already held by the pool
                synchronized (canonicalFeatures) {
                    // The get, the check and the put run as one step under the map's lock. Without
                    // that, two threads holding equal features could each register their own
                    // instance.
                    Reference reference = (WeakReference) pool.canonicalFeatures.get(feature);
                    // A cleared weak reference counts as no match, and the incoming feature takes
                    // its place as the canonical instance.
                    Feature existing = reference == null ? null : (Feature) reference.get();
                    if (existing == null) {
                        pool.canonicalFeatures.put(feature, new WeakReference<>(feature));
                    } else {
                        feature = existing;
                    }
                }
                return feature;
            }
        }
    }
}
