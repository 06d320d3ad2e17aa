/*
 * Caches LazyListState objects by string key for the life of the view model. The first call for a
 * key creates and stores a remembered state, and later calls return that same object.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

class ComposeViewModel : ViewModel() {
    private val lazyListStates = mutableMapOf<String, LazyListState>()

    @Composable
    fun rememberLazyListState(key:String): LazyListState {
        var lazyListState = lazyListStates[key]
        if (lazyListState == null) {
            lazyListState = androidx.compose.foundation.lazy.rememberLazyListState()
            lazyListStates[key] = lazyListState
        }
        return lazyListState
    }
}
