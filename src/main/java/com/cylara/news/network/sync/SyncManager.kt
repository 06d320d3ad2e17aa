/*
 * Keeps bookmark syncing running across the app's process lifecycle. enableSync runs a one-time
 * sync and, once the app is resumed, a periodic loop that first waits for that sync to end. A
 * lifecycle observer re-runs the one-time sync on start if none has succeeded yet or the interval
 * has passed. It restarts the loop on resume and cancels it on pause. Both jobs share one IO
 * scope, and the syncEnabled flag stops new syncs after disableSync.
 */
package com.cylara.news.network.sync

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.cylara.news.data.repository.BookmarkRepository
import javax.inject.Singleton
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Centralized sync manager for all syncable content.
 */
@Singleton
class SyncManager<T : Syncable>(
    private val syncable: BookmarkRepository,
    private val lifecycleOwner: ProcessLifecycleOwner
) {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope and the other jobs.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var periodicJob: Job? = null
    private var triggerJob: Job? = null

    /**
     * Set only after a one-time sync succeeds, so onStart forces a sync until one has.
     */
    private var oneTimeSyncDone = false
    private var syncEnabled: Boolean = false

    /**
     * Disable sync and clear bookmarks
     */
    fun disableSync() {
        syncEnabled = false

        triggerJob?.cancel()
        triggerJob = null

        periodicJob?.cancel()
        periodicJob = null

        // Clearing runs on the IO scope, so it may finish after this method returns.
        scope.launch {
            syncable.clearBookmarks()
        }

        // Reset so that the first onStart after re-enabling syncs regardless of the interval.
        oneTimeSyncDone = false
    }

    /**
     * Enable sync: one sync now, and the periodic loop while the app is in the foreground
     */
    fun enableSync() {
        // Repeated calls return here, so running jobs are not restarted.
        if (syncEnabled) return
        syncEnabled = true
        triggerSync()
        // When the app is not yet resumed, onResume starts the loop later.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            startPeriodicSyncAfterTrigger()
        }
    }

    /**
     * Lets a running one-time sync finish, then starts the periodic loop on the main thread if the
     * app is still resumed.
     */
    private fun startPeriodicSyncAfterTrigger() {
        scope.launch {
            // Waiting keeps the loop from syncing at the same time as the one-time sync.
            triggerJob?.takeIf { it.isActive }?.join()
            withContext(Dispatchers.Main) {
                // Checked again because the app may have paused while the one-time sync ran.
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    startPeriodicSync()
                }
            }
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
                if (syncEnabled) {
                    if (!oneTimeSyncDone) {
                        triggerSync()
                    } else {
                        // With a 15-minute interval, a last sync 20 minutes ago gives 20 ≥ 15, so
                        // it syncs; 10 minutes ago skips.
                        val elapsed = System.currentTimeMillis() - syncable.getLastSyncTime()
                        if (elapsed >= syncable.getSyncIntervalMillis()) {
                            triggerSync()
                        }
                    }
                }
            }

            override fun onResume(owner: androidx.lifecycle.LifecycleOwner) {
                if (syncEnabled) {
                    startPeriodicSyncAfterTrigger()
                }
            }

            override fun onPause(owner: androidx.lifecycle.LifecycleOwner) {
                periodicJob?.cancel()
                periodicJob = null
            }
        })
    }

    /**
     * One-time sync, replacing any sync started earlier
     */
    fun triggerSync() {
        if (!syncEnabled) return

        // Replacing the job means only the latest one-time sync can set oneTimeSyncDone.
        triggerJob?.cancel()
        triggerJob = scope.launch {
            try {
                syncable.sync()
                oneTimeSyncDone = true
            } catch (e: Exception) {
                Timber.e(e, "[Bookmarks] One time sync failed")
            }
        }
    }

    /**
     * Start periodic sync loop
     */
    private fun startPeriodicSync() {
        if (!syncEnabled) return
        periodicJob?.cancel()
        periodicJob = null

        // Stamping now makes an overdue loop wait a full interval instead of syncing at once: last
        // sync 20 minutes ago with a 15-minute interval gives a 15-minute delay, not zero.
        if(System.currentTimeMillis() - syncable.getLastSyncTime() > syncable.getSyncIntervalMillis()) {
            syncable.updateLastSyncTime(System.currentTimeMillis())
        }

        periodicJob = scope.launch {
            while (isActive) {
                val now = System.currentTimeMillis()
                val nextSyncTime = syncable.getLastSyncTime() + syncable.getSyncIntervalMillis()
                // Clamped so an overdue time syncs at once: next at 1000 and now at 1300 gives 0.
                val delayMillis = max(0L, nextSyncTime - now)
                delay(delayMillis)

                try {
                    // Rechecked after waking, since sync may have been disabled during the delay.
                    if (syncEnabled) {
                        syncable.sync()
                    } else {
                        break
                    }
                } catch (e: Exception) {
                    Timber.e(e, "[Bookmarks] Periodic sync failed")
                    // Wait a full interval before the next attempt
                    syncable.updateLastSyncTime(System.currentTimeMillis())
                }
            }
        }
    }
}
