/*
 * Keeps a periodic config refresh scheduled and handles app-open, push opt-in and consent tracking
 * as lifecycle events arrive. configRefreshTask runs on a main-looper Handler. ON_CREATE posts it
 * at once, ON_START schedules it for what remains of the refresh interval since the stored fetch
 * time, and ON_STOP cancels it. configListener re-arms it for a full interval after every config
 * change notice. wasStopped links ON_STOP to the next ON_RESUME, so consent is re-sent only after
 * a stop.
 */
package com.cylara.news.news

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.LoggableLifeCycleEventObserver
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.config.ConfigChangeListener
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import com.cylara.news.mmp.BranchAnalytics
import com.cylara.news.mmp.events.BranchAnalyticsEvent
import com.cylara.news.network.model.config.Config
import com.cylara.news.utils.logScreenView
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import java.util.Calendar
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ProcessLifeCycleObserver(
    context: Context,
    @JvmField val configFetchHandler: ConfigFetchHandler,
    private val preferenceStorage: PreferenceStorage,
    private val analyticsManager: AnalyticsManager,
    private val configUtils: ConfigUtils,
    private val comScoreManager: ComScoreManager
) : LoggableLifeCycleEventObserver() {

    private val appContext: Context = context

    private val handler = Handler(Looper.getMainLooper())
    private val lastConfigUpdate = Calendar.getInstance()

    private var wasStopped = false
    private val notificationManager = NotificationManagerCompat.from(context)

    private val configRefreshTask = ObserverUnregisterTask(this)

    @JvmField val configListener = object : ConfigChangeListener {
        override fun onConfigChanged(updated: Boolean, config: Config?) {
            if (updated) {
                // lastConfigUpdate is refreshed from storage only when the config actually
                // changed, and here it feeds the debug log.
                lastConfigUpdate.timeInMillis = preferenceStorage.lastConfigUpdateTime()
                Timber.d("Last config update time %s", lastConfigUpdate.time.toString())
            }
            val waitingTime = configUtils.configRefreshInterval()
            // Removing the pending run first means each notice restarts the full interval, rather
            // than adding a second pending run.
            handler.removeCallbacks(configRefreshTask)
            handler.postDelayed(configRefreshTask, waitingTime)
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                handler.removeCallbacks(configRefreshTask)
                handler.postDelayed(configRefreshTask, 0)
            }

            Lifecycle.Event.ON_START -> {
                Timber.d("App ON_START")
                preferenceStorage.lastConfigUpdateTime().let { configFetchTime ->
                    if (configFetchTime >= 0L) {
                        // This is the part of the interval still left. For example, with a 30 min
                        // interval, a fetch 10 min ago gives 20 min, while a fetch 40 min ago
                        // gives -10, which is clamped to 0. A negative stored time skips
                        // scheduling.
                        var waitingTime = configUtils.configRefreshInterval() - (System.currentTimeMillis() - configFetchTime)
                        if (waitingTime < 0) {
                            waitingTime = 0
                        }
                        Timber.d("Next config call will be in %d secs", TimeUnit.MILLISECONDS.toSeconds(waitingTime))
                        handler.postDelayed(configRefreshTask, waitingTime)
                    }
                }

                /* Track app open. */
                analyticsManager.trackAppOpen()
            }

            Lifecycle.Event.ON_RESUME -> {
                logScreenView("App ON_RESUME")

                // push notification opt-in state for mmp
                val event = if (notificationManager.areNotificationsEnabled()) {
                    "push_opt_in"
                } else {
                    "push_opt_out"
                }
                BranchAnalytics.logEvent(BranchAnalyticsEvent.Custom(event))

                if (preferenceStorage.countryCode() == "US") {
                    // This runs only for country code US, only once ComScore is initialized, and
                    // only on a resume after ON_STOP. A new SDK instance reads the consent status
                    // for SPD_BG each time.
                    if (comScoreManager.initialized && wasStopped) {
                        comScoreManager.notifyConsentChange(OTPublishersHeadlessSDK(appContext).getConsentStatusForGroupId("SPD_BG"))
                    }
                }
                wasStopped = false
            }

            Lifecycle.Event.ON_STOP -> {
                Timber.d("App ON_STOP\n")
                handler.removeCallbacks(configRefreshTask)
                // Pending refreshes are dropped here, and the next ON_START reschedules from the
                // stored fetch time.
                preferenceStorage.setAppStopTime(System.currentTimeMillis())
                wasStopped = true
            }

            else -> {
            }
        }
    }

}
