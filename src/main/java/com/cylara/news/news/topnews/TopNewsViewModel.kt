package com.cylara.news.news.topnews

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.data.repository.WatchRepository
import com.cylara.news.model.Article
import com.cylara.news.network.ApiResult
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.network.model.config.WatchData
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.player.repository.VideoProcessorRepository
import com.cylara.news.ui.model.ListItemModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class TopNewsViewModel @Inject constructor(
    private val newsRepository: NewsRepository,
    private val watchRepository: WatchRepository,
    private val configUtils: ConfigUtils,
    private val articleMapper: IArticleMapper,
    private val videoProcessorRepository: VideoProcessorRepository,
) : ViewModel() {
    private var meta: Meta? = null
    private var pendingRefresh = false
    private var refreshIntervalMs = 0L
    private var loadingInProgress = false

    private val mainHandler = Handler(Looper.getMainLooper())

    private val homePageResult = MutableLiveData<ApiResult<*>>()
    private val breakingNewsResult = MutableLiveData<ApiResult<*>>()
    private val liveContent = MutableLiveData<ApiResult<*>>()
    val liveContentData: LiveData<ApiResult<*>> = liveContent
    val breakingNewsData: LiveData<ApiResult<*>> = breakingNewsResult

    /**
     * Endpoint of the last feed that finished loading; the fragment observes it to follow a
     * refresh.
     */
    private val refresh = MutableLiveData<String?>()
    val observableRefresh: LiveData<String?> = refresh

    /**
     * The top news feed as the fragment shows it, read from the last home page result.
     */
    val observableFeedState: LiveData<FeedState> = homePageResult.map { result ->
        when (result) {
            is ApiResult.Success -> {
                @Suppress("UNCHECKED_CAST")
                FeedState.Content(result.data as? List<ListItemModel> ?: emptyList())
            }
            is ApiResult.Error -> FeedState.Error(result.exception)
            ApiResult.Loading -> FeedState.Loading
        }
    }

    /**
     * Meta of the last feed loaded, null until a feed has loaded.
     */
    val observableMeta: Meta?
        get() = meta

    /**
     * System.currentTimeMillis of the moment the top news screen lost focus; 0 until it has.
     */
    var lastFocusedTime: Long = 0L

    /** Whether the feed's first load has been tracked as a screen view. */
    var isScreenViewTracked = false

    /** Whether the top-story dialog has been shown; it opens at most once. */
    var isWarTopDialogShown = false

    val configState: ConfigUtils
        get() = configUtils

    /**
     * States of the top news feed.
     */
    sealed class FeedState {
        object Loading : FeedState()
        data class Content(val items: List<ListItemModel>) : FeedState()
        data class Error(val exception: Exception) : FeedState()
    }

    fun getHomePage(feed: TopNavItem) {
        viewModelScope.launch {
            // postValue delivers later on the main thread; a second postValue before delivery
            // replaces this one, so observers may never see Loading.
            homePageResult.postValue(ApiResult.Loading)

            when (val result = newsRepository.getTopNews(feed)) {
                is ApiResult.Success -> {
                    val newsFeed = result.data as NewsFeed
                    meta = newsFeed.data?.meta

                    val mappedItem =
                        articleMapper.mapDataWithDefaults(newsFeed.data, feed.title, feed.endpoint ?: "")
                    homePageResult.postValue(ApiResult.Success(mappedItem))
                    refresh.postValue(feed.endpoint)
                }

                else -> {
                    homePageResult.postValue(result as ApiResult.Error)
                }
            }
        }
    }

    fun getLiveContent(articleNav: Article) {
        viewModelScope.launch {
            liveContent.postValue(ApiResult.Loading)

            // Watch tab links take the first VIDEO-kind item of the watch tab instead of a content
            // feed.
            val video = if (articleNav.tagUri.contains("://tab/watch")) {
                val data = watchRepository.fetchWatchTab().getDataOrNull<WatchData>()
                data?.data?.items?.find { it?.kind == Kind.VIDEO } as? Video

            } else {
                // Keeps only the last path segment, e.g. "a/b/123" gives "123"; a URI without "/"
                // is used whole.
                val translatedUri = articleNav.tagUri.let { it.substringAfterLast("/", it) }
                val body = newsRepository.downloadContent(translatedUri, "lead")
                    .getDataOrNull()

                // Lookup order is the first Video in the feed, then the first Post's lead video
                // fetched separately, else null.
                val leadAsset = body?.data?.items?.find { it is Video } as? Video

                if (leadAsset == null) {
                    val leadPost = body?.data?.items?.find { it is Post } as? Post

                    if (leadPost != null) {
                        // A Post without a lead video path returns without posting, so observers
                        // keep the Loading value.
                        val uri = leadPost.leadVideo?.url ?: return@launch
                        val leadVideoBody = newsRepository.downloadContent(
                            uri.substringAfterLast("/", uri),
                            "lead"
                        ).getDataOrNull()
                        leadVideoBody?.data?.items?.find { it is Video } as? Video
                    } else null
                } else leadAsset
            }

            // Success may carry null when no video was found.
            liveContent.postValue(ApiResult.Success(video))
        }
    }

    fun isLoading(): Boolean = loadingInProgress

    /**
     * Loads the in-app messages now; each run schedules the next one.
     */
    fun fetchInAppMessages() {
        inAppMessagesRunnable.run()
    }

    /**
     * Puts the live content back to Loading, so a video delivered earlier is not handed out
     * again.
     */
    fun resetLiveStateFlag() {
        liveContent.postValue(ApiResult.Loading)
    }

    // Reloads the breaking news items and schedules the next reload on the main handler.
    private val inAppMessagesRunnable: Runnable = Runnable {
        viewModelScope.launch {
            breakingNewsResult.postValue(ApiResult.Loading)

            // While config is not ready, no fetch is made; an error is posted and the same check
            // is retried after RETRY_INTERVAL.
            if (!configUtils.isConfigInitialized()) {
                val error =
                    ApiResult.Error(IllegalStateException("Breaking Items: Config is not initialized"), null)
                breakingNewsResult.postValue(error)

                // Removing pending callbacks before posting keeps at most one scheduled run of
                // this runnable, so repeated triggers never stack timers.
                mainHandler.removeCallbacks(inAppMessagesRunnable)
                mainHandler.postDelayed(inAppMessagesRunnable, RETRY_INTERVAL)
            } else {
                var currentTimeMillis = 0L

                val refreshInterval = RETRY_INTERVAL
                when (val result = newsRepository.getInAppMessages()) {
                    is ApiResult.Success -> {
                        currentTimeMillis = System.currentTimeMillis()
                        Timber.d("Breaking last update : $currentTimeMillis")
                        val newsFeed = result.data as NewsFeed

                        val mappedItem = newsFeed.data?.let(articleMapper::mapDataToArticles) ?: arrayListOf()
                        breakingNewsResult.postValue(ApiResult.Success(mappedItem))
                    }

                    is ApiResult.Error -> {
                        breakingNewsResult.postValue(result)
                    }

                    else -> {}
                }

                // currentTimeMillis stays 0 unless the fetch succeeded, so on failure this logs
                // only the interval.
                Timber.d("Breaking next update : ${currentTimeMillis + refreshInterval}")
                mainHandler.removeCallbacks(inAppMessagesRunnable)
                mainHandler.postDelayed(inAppMessagesRunnable, refreshInterval)
            }
        }
    }

}

/**
 * Time after which the top news feed is reloaded when the screen comes back into focus, in
 * milliseconds, from the config's refresh interval (seconds).
 */
fun ConfigUtils.refreshTimeout(): Long = TimeUnit.SECONDS.toMillis(getRefreshInterval())

/**
 * 60 * 1000 ms is one minute, used both for retries and for the regular refresh.
 */
private const val RETRY_INTERVAL = 60 * 1000L
