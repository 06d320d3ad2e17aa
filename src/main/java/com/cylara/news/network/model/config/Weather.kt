/*
 * Gson-mapped weather configuration: an SDK key, search and data endpoints, and nested models for
 * default location, notifications, interactive radar and the default module layout. equals,
 * hashCode and toString each cover all nine fields, including the private clientID and language.
 * Nested models are compared through their own equals.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

class Weather {
    /**
     * Boxed Int? so an absent key stays null rather than 0. A null here hashes as 0, the same as a
     * stored 0, but equals still tells the two apart.
     */
    @SerializedName("clientID")
    private val clientID: Int? = null

    @SerializedName("language")
    private val language: String? = null

    @SerializedName("sdkKey")
    val sdkKey: String? = null

    @SerializedName("searchEndpoint")
    val searchEndpoint: String? = null

    @SerializedName("dataEndpoint")
    val dataEndpoint: String? = null

    @SerializedName("defaultLocation")
    val defaultLocation: DefaultLocation? = null

    @SerializedName("notifications")
    val notifications: Notifications? = null

    @SerializedName("interactiveRadar")
    val interactiveRadar: InteractiveRadar? = null

    /**
     * WeatherModules compares its module list by order, so the same modules in a different order
     * make two Weather objects unequal.
     */
    @SerializedName("defaultLayout")
    val defaultLayout: WeatherModules? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Weather) return false

        if (clientID != other.clientID) return false
        if (language != other.language) return false
        if (sdkKey != other.sdkKey) return false
        if (searchEndpoint != other.searchEndpoint) return false
        if (dataEndpoint != other.dataEndpoint) return false
        if (defaultLocation != other.defaultLocation) return false
        if (notifications != other.notifications) return false
        if (interactiveRadar != other.interactiveRadar) return false
        if (defaultLayout != other.defaultLayout) return false

        return true
    }

    /**
     * With only clientID = 5 set, the result is 5 multiplied by 31 eight times, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = clientID?.hashCode() ?: 0
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (sdkKey?.hashCode() ?: 0)
        result = 31 * result + (searchEndpoint?.hashCode() ?: 0)
        result = 31 * result + (dataEndpoint?.hashCode() ?: 0)
        result = 31 * result + (defaultLocation?.hashCode() ?: 0)
        result = 31 * result + (notifications?.hashCode() ?: 0)
        result = 31 * result + (interactiveRadar?.hashCode() ?: 0)
        result = 31 * result + (defaultLayout?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Weather(clientID=$clientID, language=$language, sdkKey=$sdkKey, searchEndpoint=$searchEndpoint, dataEndpoint=$dataEndpoint, defaultLocation=$defaultLocation, notifications=$notifications, interactiveRadar=$interactiveRadar, defaultLayout=$defaultLayout)"
    }


}
