package com.cylara.news

import android.content.Context
import android.os.Looper
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.cylara.news.config.ConfigUtils
import com.cylara.news.config.IConfigDataStore
import com.cylara.news.network.UserCredentialProvider
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.model.config.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf

/**
 * What the tests share to reach the content stand-in (stubs/server) through the app's own client.
 */
object ContentStandIn {
    /**
     * No signed-in user: an empty access token and no customer id.
     */
    private val noUser = object : UserCredentialProvider {
        override suspend fun getAccessToken() = ""
        override fun getCustomerId(): String? = null
    }

    /** The app's client for a base URL, as a release build makes it: no user, so no Basic auth. */
    fun apiClient(context: Context, baseUrl: String) =
        ApiClient(context, baseUrl, "", "", "test-agent", noUser)

    /** ConfigUtils over the config the client fetches, answering at once. */
    suspend fun configUtils(apiClient: ApiClient): ConfigUtils {
        // The store is filled before ConfigUtils is built, so its first read sees the fetched
        // config. A failed fetch stores null.
        val store = MemoryConfigDataStore()
        store.saveConfig(apiClient.currentApiService.fetchConfig().getDataOrNull())
        // Unconfined runs ConfigUtils' work on the calling thread at once; no dispatcher has to be
        // driven.
        return ConfigUtils(store, CoroutineScope(Dispatchers.Unconfined))
    }

    class MemoryConfigDataStore : IConfigDataStore {
        override val config = MutableStateFlow<Config?>(null)

        override suspend fun saveConfig(config: Config?) {
            this.config.value = config
        }
    }

    /**
     * Every item of the paged flow, reading on to the last page; the error of a failed first load
     * is thrown.
     */
    suspend fun <T : Any> Flow<PagingData<T>>.loadAll(): List<T> = coroutineScope {
        // Only items and load states matter here. Change events are dropped, as nothing draws
        // them.
        val presenter = object : PagingDataPresenter<T>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
        }
        // collectLatest moves to each new PagingData, dropping the previous one.
        val collecting = launch { collectLatest { presenter.collectFrom(it) } }
        try {
            // Ten seconds bounds a source that never reaches its end. The timeout throws rather
            // than returning a partial list.
            withTimeout(10_000) {
                // A static PagingData (no source to load from) ends its flow once presented.
                while (!collecting.isCompleted) {
                    val states = presenter.loadStateFlow.value
                    val refresh = states?.refresh
                    // A failed first load ends the read with the load's own error.
                    if (refresh is LoadState.Error) throw refresh.error
                    if (refresh is LoadState.NotLoading) {
                        // states is non-null here, since refresh was read from it.
                        if (states.append.endOfPaginationReached) break
                        // Reading the last item asks for the next page.
                        if (presenter.size > 0) presenter[presenter.size - 1]
                    }
                    // Polls every 10 ms.
                    delay(10)
                }
            }
            presenter.snapshot().items
        } finally {
            // Cancels the collector whatever happens. coroutineScope would otherwise wait on it
            // forever.
            collecting.cancel()
        }
    }

    /** Runs the main looper, where the app posts its callbacks, until [done] holds. */
    fun waitOnMainLooper(what: String, done: () -> Boolean) {
        // Gives up after 10 s. check throws IllegalStateException naming what.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // idle() runs the callbacks already posted; the sleep lets background work post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
