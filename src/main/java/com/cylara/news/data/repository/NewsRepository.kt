package com.cylara.news.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.cylara.news.config.ConfigUtils
import com.cylara.news.network.ApiResult
import com.cylara.news.network.NewsFeedPagingSource
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.Deeplink
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Pagination
import com.cylara.news.network.model.config.TopNavItem
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class NewsRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val inMemoryCache: InMemoryCache<String, NewsFeed>,
    private val configUtils: ConfigUtils
) {

    private val branchResolveCache = BranchResolveMemoryCache()

    /**
     * Fetches the content for [uid] from the remote server and caches
     * the result under the unformatted content endpoint. A null [contentType] sends no state.
     */
    suspend fun downloadContent(
        uid: String,
        contentType: String?
    ): ApiResult<NewsFeed?> {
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
     * Looks up the app's target of a web link to the site; answers are kept in memory by link, so
     * a link is asked for once. Null when the server knows no content at that link.
     */
    suspend fun resolveDeeplink(url: String): Deeplink? {
        branchResolveCache[url]?.let { return it }
        val deeplink = apiClient.currentApiService.fetchDeeplink(url).getDataOrNull() ?: return null
        branchResolveCache.put(url, deeplink)
        return deeplink
    }

    /**
     * Fetches the feed of the breaking endpoint from the remote server
     * and caches the result.
     */
    suspend fun getInAppMessages(): ApiResult<NewsFeed?> {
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
    suspend fun getNewsWidgetFeed(endpoint: String): ApiResult<NewsFeed?> {
        val response = apiClient.currentApiService.fetchFeedByEndpoint(endpoint)
        response.getDataOrNull()?.let {
            inMemoryCache.put(endpoint, it)
        }
        return response
    }

    /**
     * Pages are keyed by their path relative to the base URL, starting at [endpoint]; each new
     * paging source publishes the first page's meta, pagination and navigation into the given
     * LiveData, which have to be set on the main thread.
     */
    fun createPager(
        endpoint: String,
        paginationLiveData: MutableLiveData<Pair<Meta?, Pagination?>?>? = null,
        dataLiveData: MutableLiveData<Any?>? = null
    ): Pager<String, NewsFeedItem> {
        // The server decides how many items a page holds (the page size here is not sent); the
        // next page is asked for when 10 items remain.
        return Pager(
            config = PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                prefetchDistance = 10
            ),
            initialKey = endpoint,
            pagingSourceFactory = {
                NewsFeedPagingSource(
                    apiClient.baseUrl,
                    endpoint,
                    apiClient.currentApiService,
                    inMemoryCache,
                    paginationLiveData,
                    dataLiveData
                )
            }
        )
    }

    /**
     * Pages through the results of a search: endpoints.search is a path relative to the base URL
     * whose %s takes the URL-encoded [searchKey]. Without a search endpoint there are no results.
     * The first page's meta and pagination go to [paginationLiveData], as in [createPager].
     */
    fun getSearchNews(
        searchKey: String,
        paginationLiveData: MutableLiveData<Pair<Meta?, Pagination?>?>? = null
    ): Flow<PagingData<NewsFeedItem>> {
        val searchEndpoint = configUtils.configState().configurations?.endpoints?.search
            ?: return flowOf(PagingData.empty())
        val endpoint = String.format(searchEndpoint, URLEncoder.encode(searchKey, "UTF-8"))
        return createPager(endpoint, paginationLiveData).flow
    }

    suspend fun getTopNews(navItem: TopNavItem): ApiResult<NewsFeed?> {
        val response = apiClient.currentApiService.fetchNewsFeedEndpoint(navItem.endpoint)
        response.getDataOrNull()?.data?.meta?.let { it.context = response.getDataOrNull()?.context ?: "" }
        response.getDataOrNull()?.let {
            // A null nav endpoint caches under the empty key.
            inMemoryCache.put(navItem.endpoint ?: "", it)
        }
        return response
    }

    suspend fun getTopVideo(endpoint: String, ): ApiResult<NewsFeed?> {
        // The fetch bypasses caching, but the result is still stored in the in-memory cache.
        val response = apiClient.currentApiService.fetchNewsFeedEndpointNoCache(endpoint)
        response.getDataOrNull()?.data?.meta?.let { it.context = response.getDataOrNull()?.context ?: "" }
        response.getDataOrNull()?.let {
            inMemoryCache.put(endpoint, it)
        }
        return response
    }
}
