package com.cylara.news

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Configuration
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.auth.AuthRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.mmp.BranchAnalytics
import com.cylara.news.news.ProcessLifeCycleObserver
import com.cylara.news.utils.LocaleManager
import com.cylara.news.utils.MarketUtils
import com.cylara.news.weather.OngoingNotification
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.HiltAndroidApp
import io.branch.referral.Branch
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The application: owns the singleton component (through [Hilt_NbcNews]), answers the market
 * questions of [MarketUtils] and runs the start-up steps the rest of the app assumes have run.
 */
@HiltAndroidApp
open class NbcNews : Hilt_NbcNews(), MarketUtils, Configuration.Provider {

    @Inject
    lateinit var ongoingNotification: OngoingNotification

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var authRepository: AuthRepository

    /**
     * Refreshes the config while the app is in the foreground; observes the whole process.
     */
    @Inject
    lateinit var processLifeCycleObserver: ProcessLifeCycleObserver

    /**
     * Injected so the Branch session exists before the first analytics event is sent.
     */
    @Inject
    lateinit var branch: Branch

    /**
     * Starts with the application name of the served config; the process observer passes consent
     * changes on once it has started.
     */
    @Inject
    lateinit var comScoreManager: ComScoreManager

    @Inject
    lateinit var configUtils: ConfigUtils

    /**
     * The location-provider receiver and its filter come from the ongoing notification; both are
     * built on first use, after the database they read is initialized.
     */
    @Suppress("UNCHECKED_CAST")
    val locationReceiver: GpsLocationReceiver by lazy(NbcNewsSupplier(this, 0) as () -> GpsLocationReceiver)

    @Suppress("UNCHECKED_CAST")
    val intentFilter: IntentFilter by lazy(NbcNewsSupplier(this, 1) as () -> IntentFilter)

    /**
     * Runs before onCreate, so MarketUtils.source is not set yet. The market is read straight from
     * the base context's resources.
     */
    override fun attachBaseContext(base: Context) {
        // The app's resources follow the market's language, not the device's.
        super.attachBaseContext(LocaleManager.createLocalizedContext(base, isSpanishMarket(base)))
    }

    override fun onCreate() {
        // MarketUtils answers from here; it must be set before anything asks it, injection included.
        MarketUtils.source = this
        if (BuildConfig.DEBUG) {
            // Release builds plant no tree here, so Timber calls log nothing unless a tree is
            // planted elsewhere.
            Timber.plant(Timber.DebugTree())
        }
        // The receivers and suppliers that read the database at construction expect it ready.
        NbcRoomDatabase.initialize(this)
        // Hilt injects the @Inject fields here. Every use of an injected field must come after
        // this call.
        super.onCreate()

        BranchAnalytics.context = this
        authRepository.initialize()
        ongoingNotification.attach(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifeCycleObserver)
        // Not exported, so other apps' broadcasts do not reach it. The lazy receiver and filter
        // are built here, after the database is initialized.
        ContextCompat.registerReceiver(this, locationReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // The consent SDK broadcasts a changed choice under the group's id.
        ContextCompat.registerReceiver(this, OneTrustReceiver(), IntentFilter("SPD_BG"), ContextCompat.RECEIVER_NOT_EXPORTED)
        // This scope lives as long as the process. first() stops collecting after the first
        // non-null config.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            configUtils.configurations.filterNotNull().first()
            // Called only once a config has arrived, so the app name comes from the served config.
            comScoreManager.initializeComScore(configUtils.getAppName())
        }
    }

    /**
     * WorkManager builds workers through this factory, so workers can take Hilt-injected
     * dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun getFlavor(): String = BuildConfig.FLAVOR

    override fun getLanguage(): String = getString(R.string.market_language)

    override fun getVersionName(): String = BuildConfig.VERSION_NAME

    override fun isDebug(): Boolean = BuildConfig.DEBUG

    /**
     * Any market that is neither Telemundo nor RSN counts as NBC.
     */
    override fun isNBC(): Boolean = !isTelemundo() && !isRsnMarket()

    override fun isRsnMarket(): Boolean = resources.getBoolean(R.bool.isRsnMarket)

    override fun isTablet(): Boolean = resources.getBoolean(R.bool.isATablet)

    /**
     * Telemundo is exactly the Spanish-language market.
     */
    override fun isTelemundo(): Boolean = isSpanishMarket(this)

    companion object {
        private const val SPANISH = "es"

        // An exact match on "es". Any other market_language value, such as "es-US", is not
        // Spanish.
        private fun isSpanishMarket(context: Context): Boolean =
            context.getString(R.string.market_language) == SPANISH

        /** The first lazy instance ([locationReceiver]); called by [NbcNewsSupplier]. */
        @JvmStatic
        fun createLazyInstance(nbcNews: NbcNews): GpsLocationReceiver =
            nbcNews.ongoingNotification.locationReceiver

        /** The other lazy instance ([intentFilter]); called by [NbcNewsSupplier]. */
        @JvmStatic
        fun createOtherLazyInstance(nbcNews: NbcNews): IntentFilter =
            nbcNews.ongoingNotification.intentFilter
    }
}
