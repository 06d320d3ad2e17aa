/*
 * Holds one shared zoom flag that starts false, is written by setZoomState and is exposed to
 * observers as a read-only StateFlow.
 */
package com.cylara.news.gallery

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GalleryViewModel : ViewModel() {

    private val _zoomState = MutableStateFlow(false)
    val zoomState: StateFlow<Boolean> = _zoomState.asStateFlow()

    fun setZoomState(value: Boolean) {
        _zoomState.value = value
    }
}
