/*
 * Holds the parts of one forecast screen as mutable properties and gives value-based equality,
 * hashing and a text form over all nine of them. Every property is a var, so changing one after
 * the instance is stored in a hash-based set or map changes its hashCode and the instance can no
 * longer be found there.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.model.Article
import com.cylara.news.model.GalleryUiModel
import com.cylara.news.network.model.MeetTheTeam
import com.cylara.news.network.model.Meta
import com.cylara.news.ui.weather.alerts.WeatherAlertsUIModel
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.cylara.news.ui.weather.video.VideoUiModel

class ForecastUiModel(
    var currentConditionsUIModel: CurrentConditionsUIModel? = null,
    var weatherAlerts: WeatherAlertsUIModel? = null,
    var hourlyUiModels: ArrayList<Any>? = null,
    var tenDayConditionVM: List<Any> = listOf(),
    var videoForecast: VideoUiModel? = null,
    var breakingContent: Article? = null,
    var mapGallery: GalleryUiModel? = null,
    var meetTheTeam: MeetTheTeam? = null,
    var meta: Meta? = null,
) {

    /**
     * Two models are equal when every property matches under ==, which handles nulls. Two
     * instances built with all defaults are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForecastUiModel) return false

        if (currentConditionsUIModel != other.currentConditionsUIModel) return false
        if (weatherAlerts != other.weatherAlerts) return false
        // ArrayList equality compares elements in order using their own equals, so the same items
        // in a different order do not match.
        if (hourlyUiModels != other.hourlyUiModels) return false
        if (tenDayConditionVM != other.tenDayConditionVM) return false
        if (videoForecast != other.videoForecast) return false
        if (breakingContent != other.breakingContent) return false
        if (mapGallery != other.mapGallery) return false
        if (meetTheTeam != other.meetTheTeam) return false
        if (meta != other.meta) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0, and each step multiplies by 31 before adding the next hash. With
        // every property null except meta, tenDayConditionVM must also be empty to reach this
        // result; all the 31 * 0 steps stay 0, except that the empty list adds 1.
        var result = currentConditionsUIModel?.hashCode() ?: 0
        result = 31 * result + (weatherAlerts?.hashCode() ?: 0)
        result = 31 * result + (hourlyUiModels?.hashCode() ?: 0)
        // tenDayConditionVM is non-null, so it needs no null fallback; the default empty list
        // hashes to 1.
        result = 31 * result + tenDayConditionVM.hashCode()
        result = 31 * result + (videoForecast?.hashCode() ?: 0)
        result = 31 * result + (breakingContent?.hashCode() ?: 0)
        result = 31 * result + (mapGallery?.hashCode() ?: 0)
        result = 31 * result + (meetTheTeam?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ForecastUiModel(currentConditionsUIModel=$currentConditionsUIModel, weatherAlerts=$weatherAlerts, hourlyUiModels=$hourlyUiModels, tenDayConditionVM=$tenDayConditionVM, videoForecast=$videoForecast, breakingContent=$breakingContent, mapGallery=$mapGallery, meetTheTeam=$meetTheTeam, meta=$meta)"
    }

}
