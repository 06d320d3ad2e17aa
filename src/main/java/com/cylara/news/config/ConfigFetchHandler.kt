/*
 * Downloads the app config for any number of listeners, retrying on error, and tells each
 * registered listener the outcome on the main thread. addListener registers a listener and, when
 * no download is running, launches fetchApi on an IO coroutine. On success the config is saved,
 * the fetch time stored, and the watch tab's stream data fetched and published through stateFlow
 * before listeners are told.
 */
package com.cylara.news.config

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cylara.news.PreferenceStorage
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.config.Config
import com.cylara.news.network.model.config.WatchData
import com.cylara.news.repository.ConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ConfigFetchHandler(
    private val repository: ConfigRepository,
    private val dataStore: IConfigDataStore,
    private val preferenceStorage: PreferenceStorage
) {
    /**
     * Set before a download starts and cleared on success and error results, so addListener
     * launches a download only when none is in flight.
     */
    private var fetching = false

    private val listeners = mutableListOf<ConfigChangeListener>()

    /**
     * Starts as Loading and changes only when checkForFastStream fetches watch data; a config
     * without a watch tab leaves it unchanged.
     */
    private val state = MutableStateFlow<ApiResult<WatchData>>(ApiResult.Loading)
    val stateFlow: StateFlow<ApiResult<WatchData>> = state

    /**
     * Reset to 3 on success; starting from 3, a failing fetch is tried 4 times in all before
     * listeners get a failure.
     */
    private var retriesLeft = 3

    fun addListener(listener: ConfigChangeListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }

        if (fetching) {
            return
        }

        fetching = true

        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            fetchApi(listener)
        }
    }

    fun removeListener(listener: ConfigChangeListener?) {
        listeners.iterator().let {
            while (it.hasNext()) {
                if (it.next() == listener) {
                    it.remove()
                }
            }
        }
    }

    private suspend fun CoroutineScope.fetchApi(listener: ConfigChangeListener) {
        when (val result = repository.apiClient.currentApiService.fetchConfig()) {
            is ApiResult.Success<*> -> {
                retriesLeft = 3
                preferenceStorage.setLastFetchTime(System.currentTimeMillis())
                fetching = false
                val config = result.data as Config

                dataStore.saveConfig(config)
                // Awaited before notifying, so listeners hear of the new config only after the
                // watch data request returns.
                checkForFastStream(config)

                launch(Dispatchers.Main) {
                    for (l in listeners) {
                        l.onConfigChanged(true, config)
                    }
                }
            }

            is ApiResult.Error -> {
                if (retriesLeft > 0) {
                    retriesLeft -= 1
                    fetching = false
                    // Re-enters addListener to launch a new fetch; the listener is already
                    // registered, so it is not added twice.
                    addListener(listener)
                } else {
                    fetching = false

                    Timber.e(result.exception, "Exception while downloading config")

                    launch(Dispatchers.Main) {
                        for (l in listeners) {
                            l.onConfigChanged(false, null)
                        }
                    }
                }
            }

            else -> {
            }
        }
    }

    // Loads the live stream endpoint of the watch tab and publishes the result
    private suspend fun checkForFastStream(config: Config) {
        val tabBar = config.configurations?.navigation?.tabBar ?: return
        // The first tab bar entry whose uri contains the watch path is used; later matches are
        // ignored.
        val tab = tabBar.firstOrNull { it.uri?.contains("://tab/watch") == true }

        if (tab == null) {
            return
        } else {
            val endpoint = tab.endpoint
            if (endpoint == null) {
                Timber.d("LiveConfig did not contain a endpoint for Live")
                FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException())
                return
            } else {
                val result = repository.apiClient.currentApiService.fetchWatchData(endpoint)
                state.emit(result)
            }
        }
    }
}
