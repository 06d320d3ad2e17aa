/*
 * Builds a context whose configuration uses US Spanish or US English, and also makes that locale
 * the JVM default.
 */
package com.cylara.news.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleManager {
    fun createLocalizedContext(context: Context, isSpanishMode: Boolean): Context {
        val languageCode = if (isSpanishMode) "es" else "en"
        val locale = Locale(languageCode, "US")
        // Changes the process-wide default, not just the returned context.
        Locale.setDefault(locale)

        val config = android.content.res.Configuration()
        config.setLocale(locale)

        return context.createConfigurationContext(config)
    }
}
