/*
 * Groups overlays under one category title given as a string resource.
 */
package com.cylara.news

import androidx.annotation.StringRes

data class OverlayCategory(
    @StringRes val titleResId: Int,
    val overlay: List<Overlay>
)
