package com.cylara.news.start

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Runs work the app enqueued, as WorkManager would once its constraints are met (Robolectric's
 * device never tells WorkManager that the network is up): the worker made by the app's own worker
 * factory, run off the main thread.
 */
object WorkRun {
    /**
     * [workerContext] is where a coroutine worker runs; a worker that updates a list widget needs
     * one with a Looper, because Robolectric's widget manager applies the views (and binds the
     * list's adapter) on the caller's thread, where a device's launcher applies them on its own.
     */
    fun runEnqueued(
        uniqueName: String,
        input: Data = Data.EMPTY,
        workerContext: CoroutineContext = Dispatchers.IO
    ): ListenableWorker.Result {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val manager = WorkManager.getInstance(app)
        // check fails with the name if the work is never enqueued.
        check(AppRun.waitUntil { manager.getWorkInfosForUniqueWork(uniqueName).get().isNotEmpty() }) { "$uniqueName not enqueued" }
        // The last entry for the unique name is the one that runs.
        val work = manager.getWorkInfosForUniqueWork(uniqueName).get().last()
        // One executor is both the worker's background executor and its task executor. finally
        // shuts it down.
        val executor = Executors.newSingleThreadExecutor()
        try {
            // The cast fails unless the Application implements Configuration.Provider.
            val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
            // The worker class name comes from the first tag with a dot; WorkManager tags work
            // with its worker's class name.
            val workerClass = work.tags.first { it.contains('.') }
            // Run attempt and generation are 0. The progress and foreground updaters throw, so a
            // worker that uses them fails.
            val worker = factory.createWorkerWithDefaultFallback(app, workerClass, WorkerParameters(
                work.id, input, work.tags, WorkerParameters.RuntimeExtras(), 0, 0, executor, workerContext,
                WorkManagerTaskExecutor(executor), factory,
                { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }
            ))
            // startWork's future is awaited on the executor's thread, off the main thread.
            return executor.submit<ListenableWorker.Result> { worker.startWork().get() }.get()
        } finally {
            executor.shutdown()
        }
    }
}
