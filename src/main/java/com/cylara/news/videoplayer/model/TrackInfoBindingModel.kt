/*
 * Holds one track choice: its renderer, group and track indices, display name and selected flag.
 */
package com.cylara.news.videoplayer.model

data class TrackInfoBindingModel(
    val rendererIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int,
    val trackName: String?,
    val selected: Boolean,
)
