package com.cylara.news.appwidget.news

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Post
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber

/**
 * Fetches the widget feed (the news tab's top feed), which the repository keeps in the feed cache
 * for the list widgets, and redraws the news widgets. A failed fetch redraws from what is cached
 * and asks to run again.
 */
@HiltWorker
class NewsAppWidgetWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val apiClient: ApiClient,
    private val inMemoryCache: InMemoryCache<String, NewsFeed>,
    private val configUtils: ConfigUtils
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val endpoint = widgetEndpoint(configUtils)
        // Without a news feed in the config the widgets show the empty text, and the work is not
        // retried.
        if (endpoint == null) {
            Timber.d("News widget: no news feed in the config")
            NewsAppWidgetProvider.render(applicationContext, emptyList())
            return Result.failure()
        }
        val feed = NewsRepository(apiClient, inMemoryCache, configUtils)
            .getNewsWidgetFeed(endpoint)
            .getDataOrNull()
        // After a failed fetch whatever the cache still holds for the endpoint is drawn; an empty
        // cache draws the empty state.
        NewsAppWidgetProvider.render(applicationContext, widgetItems(feed ?: inMemoryCache[endpoint]))
        // retry lets WorkManager run the fetch again later, with its backoff.
        return if (feed != null) Result.success() else Result.retry()
    }

    companion object {
        /**
         * The news tab's first top-navigation feed (top news), else the tab's own feed.
         */
        fun widgetEndpoint(configUtils: ConfigUtils): String? {
            // The news tab is found by a uri containing "://tab/news"; a config without one has no
            // widget feed.
            val newsTab = configUtils.tabBarItems().firstOrNull { it.uri?.contains("://tab/news") == true }
                ?: return null
            // Top-nav entries with a null or empty endpoint are skipped, not taken as the answer.
            return newsTab.topNav?.firstOrNull { !it.endpoint.isNullOrEmpty() }?.endpoint
                ?: newsTab.endpoint?.takeIf { it.isNotEmpty() }
        }

        /**
         * The feed's stories that have a title, in feed order.
         */
        fun widgetItems(feed: NewsFeed?): List<Post> =
            feed?.data?.items.orEmpty().filterIsInstance<Post>().filter { !it.title.isNullOrEmpty() }
    }
}
