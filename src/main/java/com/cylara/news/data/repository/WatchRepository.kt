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
        // When the tab bar is disabled no tab is looked up, so the endpoint becomes "null".
        val tabs = if (deviceSpecificTabsEnabled) configUtils.tabBarItems() else null
        val watchTab = tabs?.firstOrNull { tab ->
            tab.uri?.contains("://tab/watch") == true
        }
        // toString on a null endpoint yields the literal "null", which is then fetched.
        val endpoint = watchTab?.endpoint.toString()
        return apiClient.currentApiService.fetchWatchData(endpoint)
    }
}
