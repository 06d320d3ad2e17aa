package com.cylara.news.weather.twcalerts

/**
 * The Weather Channel alerts management class
 */
interface TwcAlertsManager {
    /**
     * Asks for the current alerts to be fetched again.
     */
    fun refreshAlerts()

    companion object
}
