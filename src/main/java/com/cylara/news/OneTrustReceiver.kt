/*
 * Reacts to a consent broadcast that carries an integer status, where 0 counts as opt-out and any
 * other value as not. The opt-out flag goes to the Criteo SDK and to stored preferences, and the
 * raw status goes to comScore.
 */
package com.cylara.news

import android.content.Context
import android.content.Intent
import com.criteo.publisher.Criteo
import com.cylara.news.analytics.comscore.ComScoreManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class OneTrustReceiver : Hilt_OneTrustReceiver() {

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var comScoreManager: ComScoreManager


    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        Timber.d("onReceive Call")
        if (intent == null) {
            Timber.d("intent == null")
            return
        }

        // A missing extra reads as -1, so it is treated like consent: -1 != 0 gives didOptOut
        // false and stores "1YNN".
        val consentStatus = intent.getIntExtra("OTT_EVENT_STATUS", -1)
        val didOptOut = consentStatus == 0
        Criteo.getInstance().setUsPrivacyOptOut(didOptOut)
        preferenceStorage.setPrivacyOptOut(didOptOut)
        preferenceStorage.setUsPrivacyString(if (didOptOut) "1YYN" else "1YNN")

        comScoreManager.notifyConsentChange(consentStatus)
    }

}
