/*
 * Models the weather screen destinations as subclasses of one abstract route, each holding the
 * data its screen needs.
 */
package com.cylara.news.weather.navigation

import com.cylara.news.model.room.Location

/**
 * Home passes a null routePath, and every other route passes an empty string.
 */
abstract class WeatherNavRoute(val routePath: String?) {

    class Home protected constructor(): WeatherNavRoute(null)

    class Settings(val detail: WeatherSettingsDetail?) : WeatherNavRoute("") {}

    class SaveLocation(val location: Location) : WeatherNavRoute("") {}

    class TenDay(val dayIndex: Int) : WeatherNavRoute("")

    class NwsDetail(val id: String) : WeatherNavRoute("")
}
