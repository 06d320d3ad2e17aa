/*
 * Sends page-view and reset calls to a list of analytics kits on background coroutines. It also
 * stores the URL of the last tracked page, so each new page view can report that URL as its
 * referrer. The init block waits for the first non-null config from the data store, gives it to
 * every enabled kit on the main thread, and then stops listening.
 */
package com.cylara.news.analytics

import com.cylara.news.config.IConfigDataStore
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Dispatch analytics actions on a background thread.
 */
class AnalyticsDispatcher(val dataStore: IConfigDataStore) {
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Stays empty until the first page view, and is set back to empty when a null meta or post is
     * tracked.
     */
    var currentPageId: String = ""

    /**
     * List of kits which will consume the track commands.
     */
    private val kits = arrayListOf<AnalyticsKit>()

    init {
        CoroutineScope(Dispatchers.Default).launch {
            dataStore.config.collectLatest { config ->
                config?.let {
                    // Kits are initialised once, on the main thread, with the first config received
                    dispatch(CoroutineScope(Dispatchers.Main)) { kit -> kit.initKit(config)
                    }
                    // Cancels the collecting coroutine, so later configs never run initKit again.
                    // The main-thread launch belongs to a separate scope and still completes.
                    cancel()
                }
            }
        }
    }

    fun notifyKitsReset() {
        dispatch { kit ->
            kit.resetVideo()
        }
    }

    fun trackMetaPage(meta: Meta?) {
        // Read before it is overwritten: if page A is tracked and then page B, B's view gets A's
        // URL as referrer.
        val prevPageId = currentPageId
        currentPageId = meta?.url ?: ""

        dispatch { kit ->
            kit.trackMetaPageView(meta, prevPageId)
        }
    }

    fun trackPostPage(mPost: Post?) {
        val prevPageId = currentPageId
        currentPageId = mPost?.url ?: ""

        dispatch { kit ->
            kit.trackPostPageView(mPost, prevPageId)
        }
    }

    /**
     * Each call launches its own coroutine on the multi-threaded IO dispatcher, so two calls are
     * not guaranteed to reach the kits in call order.
     */
    internal fun dispatch(scope: CoroutineScope = this.scope, action: (AnalyticsKit) -> Unit) {
        scope.launch {
            kits.forEach {
                if (it.isEnabled) {
                    action(it)
                }
            }
        }
    }
}
