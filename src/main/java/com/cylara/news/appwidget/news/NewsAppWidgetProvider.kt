package com.cylara.news.appwidget.news

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cylara.news.network.model.Post
import com.cylara.news.utils.IntentUtils
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The news headline widget. Updates are fetched by [NewsAppWidgetWorker], which then calls
 * [render]: a small widget shows the top headline, a taller one the headline list served by
 * [NewsWidgetRemoteViewsService]. A tap opens the story in the app.
 */
@AndroidEntryPoint
class NewsAppWidgetProvider : Hilt_NewsAppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Every update fetches the feed again; render later redraws all news widgets, not just
        // appWidgetIds.
        updateWidgets(context, WorkManager.getInstance(context))
    }

    /**
     * A resize may move the widget between the small and the list layout.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // The whole fetch runs again, not only a relayout of this widget.
        updateWidgets(context, WorkManager.getInstance(context))
    }

    override fun onDisabled(context: Context) {
        // With the last widget removed, a pending fetch has nothing left to draw.
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }

    companion object {
        const val WORK_NAME = "news_app_widget_update"

        /** From this height (dp) on, a widget shows the headline list. */
        private const val MEDIUM_MIN_HEIGHT_DP = 180

        /**
         * Asks for fresh headlines; a newer request replaces a pending one.
         */
        @JvmStatic
        fun updateWidgets(context: Context, workManager: WorkManager) {
            // Runs only with a network connection; until one exists the work waits in WorkManager.
            val request = OneTimeWorkRequest.Builder(NewsAppWidgetWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // REPLACE cancels a pending or running fetch, so quick successive updates end in a
            // single fetch.
            workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }

        /**
         * Shows [items] (the widget feed's stories, newest first) on every news widget; the list
         * widgets re-read the feed through their views service.
         */
        fun render(context: Context, items: List<Post>) {
            val manager = AppWidgetManager.getInstance(context)
            // No widget placed gives an empty array, and nothing is drawn.
            val ids = manager.getAppWidgetIds(ComponentName(context, NewsAppWidgetProvider::class.java))
            for (id in ids) {
                // Size is checked on every render, so a resize takes effect at the next one.
                if (isMedium(manager, id)) {
                    manager.updateAppWidget(id, mediumViews(context, id))
                    // The list rows come from the views service, which re-reads the cache on this
                    // notify; items is not used for them.
                    manager.notifyAppWidgetViewDataChanged(id, R.id.widget_news_list)
                } else {
                    // Empty items show the empty-feed text, and a tap opens the app without a
                    // story.
                    manager.updateAppWidget(id, smallViews(context, id, items.firstOrNull()))
                }
            }
        }

        /**
         * Minimum height in dp; 180 or more is the list layout. A missing option reads as 0, the
         * small layout.
         */
        private fun isMedium(manager: AppWidgetManager, appWidgetId: Int): Boolean =
            manager.getAppWidgetOptions(appWidgetId)
                .getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT) >= MEDIUM_MIN_HEIGHT_DP

        private fun smallViews(context: Context, appWidgetId: Int, top: Post?): RemoteViews =
            RemoteViews(context.packageName, R.layout.layout_app_widget_news_small).apply {
                setTextViewText(
                    R.id.widget_news_headline,
                    top?.title ?: context.getString(R.string.widget_news_empty)
                )
                val intent = IntentUtils.launchIntent(context).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Without a top story the intent opens the app with no data.
                    top?.let { data = Uri.parse(storyLink(it)) }
                }
                // The widget id as request code keeps each widget's pending intent apart, so
                // FLAG_UPDATE_CURRENT never overwrites another widget's link.
                setOnClickPendingIntent(
                    R.id.widget_news_root,
                    PendingIntent.getActivity(
                        context,
                        appWidgetId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }

        private fun mediumViews(context: Context, appWidgetId: Int): RemoteViews =
            RemoteViews(context.packageName, R.layout.layout_app_widget_news_medium).apply {
                // The data makes the intent distinct per widget, so each gets its own factory.
                val serviceIntent = Intent(context, NewsWidgetRemoteViewsService::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    // The data is set after the extra because toUri encodes the extras, which
                    // carries the widget id into the data.
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                }
                setRemoteAdapter(R.id.widget_news_list, serviceIntent)
                setTextViewText(R.id.widget_news_empty, context.getString(R.string.widget_news_empty))
                // The empty view shows while the service has no rows.
                setEmptyView(R.id.widget_news_list, R.id.widget_news_empty)
                // Each row fills in its story link; the template has to be mutable for that.
                val template = IntentUtils.launchIntent(context).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                setPendingIntentTemplate(
                    R.id.widget_news_list,
                    PendingIntent.getActivity(
                        context,
                        appWidgetId,
                        template,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                )
            }

        /**
         * The app link of a story when it has one, else its web address; the home screen opens
         * either.
         */
        fun storyLink(post: Post): String = post.uri?.takeIf { it.isNotEmpty() } ?: post.url.orEmpty()
    }
}
