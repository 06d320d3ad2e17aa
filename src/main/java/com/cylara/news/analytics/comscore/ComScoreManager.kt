/*
 * Sets up comScore analytics once per manager and keeps its consent label current.
 * initializeComScore reads the OneTrust consent status. On an IO coroutine it then computes the
 * cs_ucfr label for US users, registers the publisher client and starts Analytics.
 * notifyConsentChange later recomputes that label for the same publisher id and reports it only
 * when it changes. buildStreamingLabels is independent of both and maps content details into a
 * label map for streaming.
 */
package com.cylara.news.analytics.comscore

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.streaming.StreamingAnalytics
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.utils.MarketUtils
import com.cylara.news.videoplayer.ads.AdvertisingIdInfo
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ComScoreManager(
    private val context: Context,
    private val preferenceStorage: PreferenceStorage,
    private val configUtils: ConfigUtils
) {
    val streamingAnalytics = StreamingAnalytics()

    // Value of the comScore "cs_ucfr" label for the given consent status
    private suspend fun toComscoreCcpaValue(consentStatus: Int): String {
        // The advertising id lookup runs on the IO dispatcher; any exception is logged and
        // replaced by AdvertisingIdInfo.EMPTY, so a label is still computed.
        val advertisingIdInfo = withContext(Dispatchers.IO) {
            try {
                AdvertisingIdInfo.from(AdvertisingIdClient.getAdvertisingIdInfo(context))
            } catch (e: Exception) {
                Timber.e(e, "Failed to get advertising Information")
                AdvertisingIdInfo.EMPTY
            }
        }

        // The result is empty only when the status is 1 and limit ad tracking is on; a status of
        // 0, for example, gives "0" whatever the ad setting.
        return if (consentStatus == 1 && advertisingIdInfo.isLimitAdTrackingEnabled) "" else "0"
    }


    fun buildStreamingLabels(
        stationName: String,
        programName: String,
        contentId: String,
        dateString: String?,
        length: Long,
        marketName: String
    ): HashMap<String, String> {
        // A null or empty input gives "*null". A parsed value keeps only its day, formatted in the
        // device's default time zone, so an input near midnight at another offset can land on a
        // different day.
        val date = if (!dateString.isNullOrEmpty()) {
            // Input must match this pattern exactly, with an ISO 8601 zone offset (as the feeds'
            // dates carry it, "-05:00"); other input makes parse throw a ParseException.
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            parser.parse(dateString)?.let { formatter.format(it) } ?: "*null"
        } else "*null"

        val labels = hashMapOf<String, String>()

        // RSN markets swap the two labels, with c3 taking the market and c4 the station; all other
        // markets use the reverse.
        if (MarketUtils.isRsnMarket()) {
            labels["c3"] = marketName
            labels["c4"] = stationName
        } else {
            labels["c3"] = stationName
            labels["c4"] = marketName
        }

        labels["c6"] = "*null"
        labels["ns_st_ci"] = contentId
        labels["ns_st_cl"] = length.toString()
        labels["ns_st_st"] = configUtils.getState()
        labels["ns_st_pu"] = if (MarketUtils.isTelemundo()) { "Example Spanish Network" } else { "Example Broadcast Group" }
        labels["ns_st_pr"] = programName
        labels["ns_st_ep"] = "*null"
        labels["ns_st_sn"] = "*null"
        labels["ns_st_en"] = "*null"
        labels["ns_st_ge"] = "Local News"
        labels["ns_st_ia"] = "0"
        labels["ns_st_ce"] = "0"
        labels["ns_st_ddt"] = date
        labels["ns_st_tdt"] = date

        return labels
    }

    var initialized = false

    fun initializeComScore(applicationName: String) {
        if (initialized) return
        val otPublisherSDK = OTPublishersHeadlessSDK(context)
        val advertisingConsentStatus = otPublisherSDK.getConsentStatusForGroupId("SPD_BG")

        CoroutineScope(Dispatchers.IO).launch {
            val labels = hashMapOf<String, String>()
            // Only an exact "US" country code adds cs_ucfr; otherwise the client starts with no
            // persistent labels.
            if (preferenceStorage.getCountryCode() == "US") {
                labels["cs_ucfr"] =
                    toComscoreCcpaValue(advertisingConsentStatus)
            }
            // This publisher id string must match the one that notifyConsentChange looks up.
            val publisherConfiguration = PublisherConfiguration.Builder()
                .publisherId("COMSCORE_PUBLISHER_ID")
                .persistentLabels(labels)
                .build()

            Analytics.getConfiguration().addClient(publisherConfiguration)
            Analytics.getConfiguration().setApplicationName(applicationName)
            Analytics.start(context)
            initialized = true
        }
    }

    fun notifyConsentChange(consentStatus: Int) {
        // Expects initializeComScore's coroutine to have registered this publisher id already. A
        // client started without cs_ucfr has no stored value, so the first call here always sets
        // the label and notifies.
        val publisherConfig = Analytics.getConfiguration().getPublisherConfiguration("COMSCORE_PUBLISHER_ID")
        CoroutineScope(Dispatchers.IO).launch {
            val newUCFR = toComscoreCcpaValue(consentStatus)
            if (publisherConfig.persistentLabels?.get("cs_ucfr") != newUCFR) {
                publisherConfig.setPersistentLabel("cs_ucfr", newUCFR)
                Analytics.notifyHiddenEvent()
            }
        }
    }
}
