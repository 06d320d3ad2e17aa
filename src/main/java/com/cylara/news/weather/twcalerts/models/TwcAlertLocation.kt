/*
 * Holds one alert location as a value type, with equality and hash built from id, coordinates and
 * alias.
 */
package com.cylara.news.weather.twcalerts.models

class TwcAlertLocation {

    /**
     * locationId and alias must be assigned before equals, hashCode or toString is called, because
     * reading an unset lateinit property throws.
     */
    lateinit var locationId: String
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    lateinit var alias: String

    /**
     * The coordinates are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0,
     * which matches Double.hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwcAlertLocation) return false
        if (locationId != other.locationId) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (alias != other.alias) return false
        return true
    }

    override fun hashCode(): Int {
        var result = locationId.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + alias.hashCode()
        return result
    }

    override fun toString(): String {
        return "TwcAlertLocation(id=$locationId, lat=$latitude, lng=$longitude, alias=$alias)"
    }

    companion object
}
