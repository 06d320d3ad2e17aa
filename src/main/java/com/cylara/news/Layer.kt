package com.cylara.news

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.wsi.mapsdk.map.WSIMapLayer

/**
 * A raster layer the radar offers; wsiLayerName names the map SDK's layer, and mapLayer is that
 * layer once the map has it (layers the map lacks are not listed).
 */
data class Layer(
    val wsiLayerName: String,
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val imageRes: Int
) {
    /**
     * Declared in the body, so it is outside the data class's equals, hashCode and copy. It stays
     * null until set from outside.
     */
    var mapLayer: WSIMapLayer? = null

    /** The name's resource, under the name the layer grid reads it by. */
    val titleResId: Int get() = nameRes
}

/** Groups layers under one titled section. */
data class LayerCategory(
    @StringRes val titleResId: Int,
    val layers: List<Layer>
)
