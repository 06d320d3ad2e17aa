/*
 * Loads pages of a news feed for Paging by appending each page key to baseUrl and fetching it
 * through apiService. Each fetched page is annotated, written to inMemoryCache under cacheKey and
 * returned as a Page. Page 1 also publishes meta, pagination and navigation through the optional
 * LiveData holders. Any thrown exception becomes LoadResult.Error.
 */
package com.cylara.news.network

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.cylara.news.network.api.NbcApiService
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Pagination
import com.cylara.news.network.model.Post

class NewsFeedPagingSource(
    private val baseUrl: String,
    private val cacheKey: String,
    private val apiService: NbcApiService,
    private val inMemoryCache: InMemoryCache<String, NewsFeed>,
    private val paginationLiveData: MutableLiveData<Pair<Meta?, Pagination?>?>? = null,
    private val dataLiveData: MutableLiveData<Any?>? = null
) : PagingSource<String, NewsFeedItem>() {

    /**
     * Always returns cacheKey, so a refresh restarts from that fixed key rather than from the
     * position the user was viewing.
     */
    override fun getRefreshKey(state: PagingState<String, NewsFeedItem>): String? {
        return cacheKey
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, NewsFeedItem> {
        return try {
            // params.key is the nextPage string from the previous Page and is appended unchanged
            // to baseUrl.
            val nextPage = params.key
            val fullUrl = "$baseUrl${nextPage}"
            // An empty body is a failed load like any other.
            val newsFeed = apiService.fetchNewsFeed(fullUrl)
                ?: throw IllegalStateException("Empty feed at $fullUrl")

            // Copies the top-level context into meta before caching, so cached and emitted data
            // both carry it; a null context becomes "".
            newsFeed.data?.meta?.context = newsFeed.context ?: ""

            // Runs before cacheFeed, so the cached page already has its first Post enabled.
            newsFeed.markFirstPost()

            // Store data to cache
            cacheFeed(newsFeed)

            // Caching above runs first, so a refresh_required response is still stored; the match
            // is case-sensitive and a null code never matches.
            when {
                // A "refresh_required" error code yields an empty page
                newsFeed.data?.error?.code.equals(
                    "refresh_required",
                    ignoreCase = false
                ) -> LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )

                else -> {
                    // Only page 1 updates the LiveData holders, so later pages leave the first
                    // published values in place.
                    if (newsFeed.isFirstPage()) {
                        paginationLiveData?.value =
                            Pair(newsFeed.data?.meta, newsFeed.data?.pagination)
                        
                        dataLiveData?.value = newsFeed.data?.navigation
                    }

                    // prevKey is always null, so paging only appends forward; a null or empty
                    // nextPage gives a null nextKey and ends the feed.
                    LoadResult.Page(
                        data = newsFeed.data?.items?.toList() ?: emptyList(),
                        prevKey = null,
                        nextKey = newsFeed.data?.pagination?.nextPage.takeIf { !it.isNullOrEmpty() }
                    )
                }
            }
            
        } catch (e: Exception) {
            // Covers the IllegalStateException for an empty body as well as network and parsing
            // failures.
            LoadResult.Error(e)
        }
    }

    /**
     * Page 1 is stored with put under cacheKey; any other page, including one without pagination,
     * goes through storeFeed.
     */
    fun cacheFeed(newsFeed: NewsFeed) {
        if (newsFeed.isFirstPage()) {
            inMemoryCache.put(cacheKey, newsFeed)
        } else {
            inMemoryCache.storeFeed(cacheKey, newsFeed)
        }
    }

    companion object {
        /**
         * Enables only the first Post in items, and only on page 1; other item types are skipped.
         */
        private fun NewsFeed.markFirstPost() {
            if (this.isFirstPage()) {
                this.data?.items?.asSequence()?.filterIsInstance<Post>()?.firstOrNull()?.enabled =
                    true
            }
        }

        /**
         * A missing data, pagination or page makes this false, so such a feed is handled as a
         * later page.
         */
        private fun NewsFeed.isFirstPage() = this.data?.pagination?.page == 1
    }
}
