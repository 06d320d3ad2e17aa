/*
 * Builds the rows of the tall news widget's list. On each data change, the factory finds the
 * widget endpoint and re-reads the cached feed through the same two worker helpers, so its rows
 * match what the worker rendered. Each row carries a fill-in intent with its story link, which
 * completes the provider's pending-intent template.
 */
package com.cylara.news.appwidget.news

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.cylara.news.config.ConfigUtils
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Post
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Serves the headline list of the tall news widget from the widget feed that
 * [NewsAppWidgetWorker] keeps in the feed cache.
 */
@AndroidEntryPoint
class NewsWidgetRemoteViewsService : Hilt_NewsWidgetRemoteViewsService() {

    @Inject
    lateinit var inMemoryCache: InMemoryCache<String, NewsFeed>

    @Inject
    lateinit var configUtils: ConfigUtils

    /**
     * A new factory is made for each request, and each one reads the same cached feed. The
     * intent's widget id and data do not change what it shows.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        NewsWidgetViewsFactory(applicationContext, inMemoryCache, configUtils)

    private class NewsWidgetViewsFactory(
        private val context: Context,
        private val inMemoryCache: InMemoryCache<String, NewsFeed>,
        private val configUtils: ConfigUtils
    ) : RemoteViewsFactory {

        private var items: List<Post> = emptyList()

        override fun onCreate() {
        }

        override fun onDataSetChanged() {
            // Runs after the provider calls notifyAppWidgetViewDataChanged. With no endpoint or no
            // cached feed, items becomes empty, the count is 0 and the layout's empty view is left
            // to show.
            val endpoint = NewsAppWidgetWorker.widgetEndpoint(configUtils)
            items = NewsAppWidgetWorker.widgetItems(endpoint?.let { inMemoryCache[it] })
        }

        override fun onDestroy() {
            items = emptyList()
        }

        override fun getCount(): Int = items.size

        override fun getViewAt(position: Int): RemoteViews {
            // items changes only in onDataSetChanged and onDestroy, so a position below the last
            // getCount indexes the list that count came from.
            val post = items[position]
            return RemoteViews(context.packageName, R.layout.layout_app_widget_news_medium_feed_item).apply {
                setTextViewText(R.id.widget_news_item_title, post.title)
                // Only the data is filled in. It is merged into the provider's mutable template,
                // so the tapped row opens its own story link.
                setOnClickFillInIntent(
                    R.id.widget_news_item,
                    Intent().setData(Uri.parse(NewsAppWidgetProvider.storyLink(post)))
                )
            }
        }

        override fun getLoadingView(): RemoteViews =
            RemoteViews(context.packageName, R.layout.layout_app_widget_news_medium_feed_loading_item)

        override fun getViewTypeCount(): Int = 1

        // Ids are plain positions and are declared unstable, since the next refresh can put a
        // different story at the same position.
        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = false
    }
}
