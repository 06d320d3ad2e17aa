package com.cylara.news.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.cylara.news.config.ConfigUtils
import com.cylara.news.network.ApiResult
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.config.TopNavItem

class NewsRepository(
    private val apiClient: ApiClient,
    private val inMemoryCache: InMemoryCache<String, NewsFeed>,
    private val configUtils: ConfigUtils
) {

    private val branchResolveCache = BranchResolveMemoryCache()

    /**
     * Fetches the content for [uid] from the remote server and caches
     * the result under the unformatted content endpoint.
     */
    suspend fun downloadContent(
        uid: String,
        contentType: String
    ): ApiResult {
        // With no configured endpoint the format string is empty, and the result is cached under
        // the empty key.
        val contentEndpoint = configUtils.configState().configurations?.endpoints?.content ?: ""
        val endpoint = String.format(contentEndpoint, uid)
        val response = apiClient.currentApiService.fetchNewsFeedForState(endpoint, contentType)
        // Copies the response's context onto the feed meta before caching, so cached entries carry
        // it too.
        response.getDataOrNull()?.data?.meta?.let { it.context = response.getDataOrNull()?.context ?: "" }

        // Caches under the raw format string, not the formatted endpoint, so every uid shares one
        // cache entry.
        response.getDataOrNull()?.let {
            // Only successful responses are cached; failures leave any earlier entry in place.
            inMemoryCache.put(contentEndpoint, it)
        }
        return response
    }

    /**
     * Fetches the feed of the breaking endpoint from the remote server
     * and caches the result.
     */
    suspend fun getInAppMessages(): ApiResult {
        val contentEndpoint = configUtils.configState().configurations?.endpoints?.breaking ?: ""
        val response = apiClient.currentApiService.fetchEndpointNewsFeed(contentEndpoint)

        response.getDataOrNull()?.let {
            inMemoryCache.put(contentEndpoint, it)
        }
        return response
    }

    /**
     * Fetches the feed at [endpoint] from the remote server and caches
     * the result.
     */
    suspend fun getNewsWidgetFeed(endpoint: String): ApiResult {
        val response = apiClient.currentApiService.fetchFeedByEndpoint(endpoint)
        response.getDataOrNull()?.let {
            inMemoryCache.put(endpoint, it)
        }
        return response
    }

    /**
     * Pages are keyed by endpoint string; each new paging source reports progress and errors into
     * the given LiveData.
     */
    fun createPager(
        endpoint: String,
        loading: MutableLiveData<Boolean>,
        loadingError: MutableLiveData<Throwable>
    ): Pager<String, ContentItem> {
        // Loads 30 items per page and begins the next load when 10 items remain.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                prefetchDistance = 10
            ),
            initialKey = endpoint,
            pagingSourceFactory = { NewsDataSource(endpoint, this).apply {
                this.loading = loading
                this.loadingError =loadingError
            } }
        )
    }

    suspend fun getTopNews(navItem: TopNavItem): ApiResult {
        val response = apiClient.currentApiService.fetchNewsFeedEndpoint(navItem.endpoint)
        response.getDataOrNull()?.data?.meta?.let { it.context = response.getDataOrNull()?.context ?: "" }
        response.getDataOrNull()?.let {
            // A null nav endpoint caches under the empty key.
            inMemoryCache.put(navItem.endpoint ?: "", it)
        }
        return response
    }

    suspend fun getTopVideo(endpoint: String, ): ApiResult {
        // The fetch bypasses caching, but the result is still stored in the in-memory cache.
        val response = apiClient.currentApiService.fetchNewsFeedEndpointNoCache(endpoint)
        response.getDataOrNull()?.data?.meta?.let { it.context = response.getDataOrNull()?.context ?: "" }
        response.getDataOrNull()?.let {
            inMemoryCache.put(endpoint, it)
        }
        return response
    }
}
