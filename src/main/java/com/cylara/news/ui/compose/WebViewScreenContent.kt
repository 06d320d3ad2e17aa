/*
 * Hosts a web view as the single item of a full-size lazy column and mirrors its lifecycle into
 * caller-owned state.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.cylara.news.ui.view.NbcWebView

@Composable
fun BoxScope.WebViewScreenContent(
    configurator: WebViewConfigurator,
    loadingState: MutableState<Boolean?>,
    errorState: MutableState<String?>,
    webViewState: MutableState<NbcWebView?>,
    refreshState: MutableState<Boolean?>
) {
    // Wrapping the view in a lazy column makes it one scrollable item.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            // When the view is reused after a reset, webViewState points at it again, release
            // clears it, and each update sets refreshState to false.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = WebViewFactory(configurator, loadingState, errorState, webViewState),
                onReset = { webViewState.value = it },
                update = { refreshState.value = false },
                onRelease = { webViewState.value = null }
            )
        }
    }
}
