/*
 * One map overlay: SDK layer name and resource IDs for label, description and icon.
 */
package com.cylara.news

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.wsi.mapsdk.map.WSIMapLayer

data class Overlay(
    val wsiLayerName: String,
    @StringRes val displayName: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; it stays
     * null until set.
     */
    var mapLayer: WSIMapLayer? = null
}
