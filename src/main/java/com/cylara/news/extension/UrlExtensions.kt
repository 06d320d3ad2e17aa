package com.cylara.news.extension

import android.content.Context
import com.cylara.news.browser.BrowserActivity

/**
 * Opens [url] in the in-app browser with [title] shown in its toolbar. The page is marked as
 * opened from the weather alerts (args_from_weather_alerts), which the browser passes on to its
 * web view client.
 */
fun Context.openUrl(title: String, url: String) {
    // Every URL opened this way is flagged as from the weather alerts and shows its title.
    startActivity(
        BrowserActivity.createIntent(
            this,
            url = url,
            title = title,
            showTitle = true,
            fromWeatherAlerts = true
        )
    )
}
