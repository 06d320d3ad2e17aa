/*
 * Hosts a web view inside a pull-to-refresh container and hands shared mutable states to
 * WebViewScreenContent, which fills in the view reference. Pulling sets the refreshing flag, and
 * an effect keyed on that flag reloads the view. On resume, the enable flag becomes true only if
 * the view's scrollY is 0, and false when there is no view yet.
 */
package com.cylara.news.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.cylara.news.ui.view.NbcWebView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeBaseWebView(
	url: String,
	modifier : Modifier,
	configurator: WebViewConfigurator
) {
	// remember keeps the first configurator, so a different one passed on recomposition is
	// ignored.
	val webViewConfigurator = remember { configurator }
	val webViewRef = remember { mutableStateOf<NbcWebView?>(null) }
	val isRefreshingState = remember { mutableStateOf<Boolean?>(false) }
	val isErrorState = remember { mutableStateOf<String?>(url) }
	val state = rememberPullToRefreshState()
	val isEnableState = remember { mutableStateOf<Boolean?>(true) }

	// The effect restarts only when the flag changes. A second pull while the flag is still true
	// triggers no new reload.
	LaunchedEffect(key1 = isRefreshingState.value) {
		if (isRefreshingState.value == true) {
			webViewRef.value?.reload()
		}
	}

	LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
		isEnableState.value = webViewRef.value?.scrollY?.equals(0) ?: false
	}
	PullToRefreshBox(
		isRefreshing = isRefreshingState.value == true,
		onRefresh = { isRefreshingState.value = true },
		state = state,
		modifier = modifier
	) {
		WebViewScreenContent(
			configurator = webViewConfigurator,
			loadingState = isRefreshingState,
			errorState = isErrorState,
			webViewState = webViewRef,
			refreshState = isEnableState
		)
	}
}
