package com.cylara.news.data.util

import com.cylara.news.data.repository.WatchRepository
import com.cylara.news.data.room.dao.FastGuideItemDao
import com.cylara.news.model.room.DefaultFastGuideItemModel
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.config.WatchData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import timber.log.Timber

class WatchScheduleDaemon(
    private val fastGuideDao: FastGuideItemDao,
    private val watchRepository: WatchRepository,
    watchConfigState: StateFlow<ApiResult<WatchData>>
) {

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Replays the latest config to both the init collector and fastGuideFlow, and starts at once
     * so none is missed.
     */
    private val watchConfigFlow: SharedFlow<ApiResult<WatchData>> = watchConfigState.shareIn(scope, SharingStarted.Eagerly, 1)

    @OptIn(ExperimentalCoroutinesApi::class)
    val fastGuideFlow: Flow<ApiResult<List<DefaultFastGuideItemModel>>> =
        watchConfigFlow.flatMapLatest { config ->
            when (config) {
                is ApiResult.Success -> {
                    // The time is read once per config emission, so the set of upcoming items is
                    // fixed to that moment until the next config arrives. An empty result is
                    // reported as Loading, not as an empty Success.
                    fastGuideDao.observeUpcoming(System.currentTimeMillis()).map { list ->
                        if (list.isNotEmpty()) ApiResult.Success(list) else ApiResult.Loading
                    }
                }
                ApiResult.Loading -> flowOf(ApiResult.Loading)
                is ApiResult.Error -> flowOf(ApiResult.Error(config.exception, null))
            }
        }.shareIn(scope, SharingStarted.Eagerly, 1)

    private var configRaw: WatchData? = null

    private var refreshJob: Job? = null

    init {
        scope.launch {
            // Clears rows from any earlier run before the first config is handled, so
            // fastGuideFlow never shows a stale schedule.
            fastGuideDao.deleteAll()
            watchConfigFlow
                .collect { result ->
                    if (result is ApiResult.Success) {
                        val newVal = result.data?.lastPathSegment
                        val oldVal = configRaw?.lastPathSegment
                        // The stored config changes only when its lastPathSegment differs, but
                        // every Success still triggers a refresh check.
                        if (oldVal != newVal) configRaw = result.data
                        refreshScheduleIfNeeded()
                    }
                }
        }
    }

    private suspend fun fetchAndStoreSchedule(channel: String) {
        // Only failed requests count toward the retry limit
        var attempt = 0
        while (attempt < 3) {
            when (val result = watchRepository.apiClient.watchApi().getSchedule(channel)) {
                is ApiResult.Success -> {
                    // The !! casts throw on missing fields, which ends this refresh job.
                    val items: List<DefaultFastGuideItemModel> = result.data.data!!.items.mapIndexedNotNull { index, item ->
                        item?.let {
                            DefaultFastGuideItemModel(
                                id = item.id!! + index,
                                title = item.title!!,
                                timeStart = item.timeStart!! * 1000L,
                                timeEndInMillis = item.timeEnd!! * 1000L,
                                duration = item.duration!!,
                                chapterSid = item.chapterSid ?: 0,
                                chapterPosition = item.chapterPosition ?: 0
                            )
                        }
                    }
                    val nowMillis = System.currentTimeMillis()
                    fastGuideDao.replaceAll(items)
                    return
                }

                is ApiResult.Error -> {
                    // Waits 5 s between failures and does not wait after the third.
                    attempt++
                    if (attempt == 3) Timber.d("Unable to resolve Watch schedule")
                    else delay(TimeUnit.SECONDS.toMillis(5L))
                }

                ApiResult.Loading -> Unit
            }
        }
    }

    fun refreshScheduleIfNeeded() {
        val currentJob = refreshJob
        // Only one refresh runs at a time. The timer is launched on the scope, not inside this
        // job, so refreshJob ends as soon as the fetch finishes and the timer can start the next
        // refresh.
        if (currentJob != null && currentJob.isActive) {
            return
        }

        refreshJob = scope.launch(Dispatchers.IO) {
            val channel = configRaw ?: return@launch

            val currentItem = fastGuideDao.getCurrent(System.currentTimeMillis())
            val needFetch = currentItem?.let {
                // Fetch when nothing is airing or the current item ends within 15 s. For example,
                // an item ending in 10,000 ms triggers a fetch; one ending in 20,000 ms only
                // prunes expired rows.
                it.timeEndInMillis - System.currentTimeMillis() <= TimeUnit.SECONDS.toMillis(15L)
            } ?: true

            if (needFetch) {
                fetchAndStoreSchedule(channel.lastPathSegment!!)
            } else {
                fastGuideDao.deleteExpired(System.currentTimeMillis())
            }

            scheduleRefreshTimer()
        }
    }

    private fun scheduleRefreshTimer() {
        scope.launch {
            val currentItem = fastGuideDao.getCurrent(System.currentTimeMillis())
            // With no current item, no timer is set, and the next refresh comes only from a config
            // update or refreshSchedule.
            if (currentItem != null) {
                val delayTime = currentItem.timeEndInMillis - System.currentTimeMillis()
                if (delayTime > 0) {
                    delay(delayTime)
                    refreshScheduleIfNeeded()
                } else {
                    refreshScheduleIfNeeded()
                }
            }
        }
    }

    fun refreshSchedule() {
        scope.launch {
            refreshScheduleIfNeeded()
        }
    }
}
