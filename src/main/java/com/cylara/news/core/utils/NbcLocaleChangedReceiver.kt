/*
 * Receives broadcasts, ignores any whose action is not a locale change, and rebuilds the localized
 * context with the market flag from MarketUtils.
 */
package com.cylara.news.core.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cylara.news.utils.LocaleManager
import com.cylara.news.utils.MarketUtils

/**
 * Re-localizes the context through [LocaleManager] when the system locale changes.
 */
class NbcLocaleChangedReceiver : BroadcastReceiver() {
    override fun onReceive(appContext: Context, intent: Intent?) {
        // A null intent or null action yields false from the case-insensitive equals, so the
        // broadcast is ignored.
        if (intent?.action.equals(Intent.ACTION_LOCALE_CHANGED, true).not()) return
        LocaleManager.createLocalizedContext(appContext, MarketUtils.isTelemundo())
    }
}
