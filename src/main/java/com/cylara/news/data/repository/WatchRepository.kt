package com.cylara.news.data.repository

import com.cylara.news.config.ConfigUtils
import com.cylara.news.network.ApiResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.config.WatchData

class WatchRepository(
    val apiClient: ApiClient,
    private val configUtils: ConfigUtils
) {
    suspend fun fetchWatchTab(): ApiResult<WatchData> {
        val deviceSpecificTabsEnabled = configUtils.isTabBarEnabled()
        // When the tab bar is disabled no tab is looked up, so there is no endpoint.
        val tabs = if (deviceSpecificTabsEnabled) configUtils.tabBarItems() else null
        val watchTab = tabs?.firstOrNull { tab ->
            tab.uri?.contains("://tab/watch") == true
        }
        // Without an endpoint nothing is fetched, as ConfigFetchHandler does for the live stream.
        val endpoint = watchTab?.endpoint ?: return ApiResult.Error(IllegalArgumentException(), null)
        return apiClient.currentApiService.fetchWatchData(endpoint)
    }
}
