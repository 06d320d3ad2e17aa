/*
 * Holds one weather reading that Gson parses from JSON, with each property bound to the JSON key
 * in its @SerializedName, so the Kotlin name can change while the annotation keeps the wire key.
 * Every property is nullable and starts null, so a key missing from the payload leaves that field
 * null and callers must handle null for any of them. Most values arrive as text. windGust,
 * uvIndex, dewPoint and cloudCover are Int, and visibility, pressure and hourlySnow are Float, so
 * a non-numeric value under those keys makes Gson fail the parse. equals, hashCode and toString
 * cover every property, private ones included, and must all be updated whenever a property is
 * added or removed.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class Observation {
    @SerializedName("tempF")
    val tempF: String? = null

    @SerializedName("tempC")
    val tempC: String? = null

    @SerializedName("feelsLikeF")
    val feelsLikeF: String? = null

    /**
     * The JSON key here is feelsLike_c, unlike the camel-case keys around it. The property still
     * reads as feelsLikeC, and only the annotation decides which key fills it.
     */
    @SerializedName("feelsLike_c")
    val feelsLikeC: String? = null

    @SerializedName("hiTempF")
    val hiTempF: String? = null

    @SerializedName("hiTempC")
    val hiTempC: String? = null

    @SerializedName("loTempF")
    val loTempF: String? = null

    @SerializedName("loTempC")
    val loTempC: String? = null

    @SerializedName("mappedIcon")
    val mappedIcon: String? = null

    @SerializedName("icon")
    val icon: String? = null

    /**
     * Private properties such as this one are still filled by Gson and still take part in equals,
     * hashCode and toString. Two instances that differ only here are therefore unequal, even
     * though no caller can read the difference.
     */
    @SerializedName("iconCode")
    private val iconCode: String? = null

    @SerializedName("iconCodeDay")
    private val iconCodeDay: String? = null

    @SerializedName("iconCodeNight")
    private val iconCodeNight: String? = null

    @SerializedName("sky")
    val sky: String? = null

    @SerializedName("precip")
    val precip: String? = null

    @SerializedName("precipQty")
    private val precipQty: String? = null

    @SerializedName("precipNight")
    val precipNight: String? = null

    @SerializedName("precipType")
    val precipType: String? = null

    @SerializedName("phraseDay")
    private val phraseDay: String? = null

    @SerializedName("humidity")
    val humidity: String? = null

    @SerializedName("windSpeed")
    val windSpeed: String? = null

    @SerializedName("windDir")
    val windDir: String? = null

    @SerializedName("windAngle")
    val windAngle: String? = null

    /**
     * windSpeed stays text, but windGust is parsed as a number, so code that formats the two
     * together must handle two different types.
     */
    @SerializedName("windGust")
    val windGust: Int? = null

    @SerializedName("sunrise")
    val sunrise: String? = null

    @SerializedName("sunset")
    val sunset: String? = null

    @SerializedName("visibility")
    private val visibility: Float? = null

    @SerializedName("uvIndex")
    val uvIndex: Int? = null

    @SerializedName("dewPoint")
    val dewPoint: Int? = null

    @SerializedName("pressure")
    private val pressure: Float? = null

    @SerializedName("hourlySnow")
    private val hourlySnow: Float? = null

    @SerializedName("moonrise")
    val moonrise: String? = null

    @SerializedName("moonset")
    val moonset: String? = null

    @SerializedName("moonPhase")
    val moonPhase: String? = null

    @SerializedName("cloudCover")
    private val cloudCover: Int? = null

    @SerializedName("dayOfWk")
    val dayOfWk: String? = null

    /**
     * time and dayPart are nested objects that Gson builds from JSON objects. Comparing and
     * hashing them below relies on the equals and hashCode of Time and DayPart.
     */
    @SerializedName("time")
    val time: Time? = null

    @SerializedName("dayOrNight")
    val dayOrNight: String? = null

    @SerializedName("daypart")
    val dayPart: DayPart? = null

    @SerializedName("narrative")
    private val narrative: String? = null

    @SerializedName("phrase")
    val phrase: String? = null

    /**
     * Compares field by field. It returns true at once for the same reference and false for any
     * non-Observation, then returns false at the first field that differs. Two nulls count as
     * equal through Kotlin's null-safe !=.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Observation) return false

        if (tempF != other.tempF) return false
        if (tempC != other.tempC) return false
        if (feelsLikeF != other.feelsLikeF) return false
        if (feelsLikeC != other.feelsLikeC) return false
        if (hiTempF != other.hiTempF) return false
        if (hiTempC != other.hiTempC) return false
        if (loTempF != other.loTempF) return false
        if (loTempC != other.loTempC) return false
        if (mappedIcon != other.mappedIcon) return false
        if (icon != other.icon) return false
        if (iconCode != other.iconCode) return false
        if (iconCodeDay != other.iconCodeDay) return false
        if (iconCodeNight != other.iconCodeNight) return false
        if (sky != other.sky) return false
        if (precip != other.precip) return false
        if (precipQty != other.precipQty) return false
        if (precipNight != other.precipNight) return false
        if (precipType != other.precipType) return false
        if (phraseDay != other.phraseDay) return false
        if (humidity != other.humidity) return false
        if (windSpeed != other.windSpeed) return false
        if (windDir != other.windDir) return false
        if (windAngle != other.windAngle) return false
        if (windGust != other.windGust) return false
        if (sunrise != other.sunrise) return false
        if (sunset != other.sunset) return false
        // Floats are compared with equals(), not IEEE 754 semantics
        if ((visibility as Any?) != other.visibility) return false
        if (uvIndex != other.uvIndex) return false
        if (dewPoint != other.dewPoint) return false
        // As with visibility, the boxed comparison makes NaN equal to NaN and 0.0f unequal to
        // -0.0f. This matches the Float.hashCode used in hashCode below, so equal instances always
        // hash alike.
        if ((pressure as Any?) != other.pressure) return false
        if ((hourlySnow as Any?) != other.hourlySnow) return false
        if (moonrise != other.moonrise) return false
        if (moonset != other.moonset) return false
        if (moonPhase != other.moonPhase) return false
        if (cloudCover != other.cloudCover) return false
        if (dayOfWk != other.dayOfWk) return false
        if (time != other.time) return false
        if (dayOrNight != other.dayOrNight) return false
        if (dayPart != other.dayPart) return false
        if (narrative != other.narrative) return false
        if (phrase != other.phrase) return false

        return true
    }

    /**
     * Folds each property's hash into an Int with a multiply-by-31 step, in the same field order
     * as equals, and a null adds 0. An instance with every field null hashes to 0. One with only
     * tempF set to "a" gives 97 times 31 to the 40th power, wrapped by Int overflow.
     */
    override fun hashCode(): Int {
        var result = tempF?.hashCode() ?: 0
        result = 31 * result + (tempC?.hashCode() ?: 0)
        result = 31 * result + (feelsLikeF?.hashCode() ?: 0)
        result = 31 * result + (feelsLikeC?.hashCode() ?: 0)
        result = 31 * result + (hiTempF?.hashCode() ?: 0)
        result = 31 * result + (hiTempC?.hashCode() ?: 0)
        result = 31 * result + (loTempF?.hashCode() ?: 0)
        result = 31 * result + (loTempC?.hashCode() ?: 0)
        result = 31 * result + (mappedIcon?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (iconCode?.hashCode() ?: 0)
        result = 31 * result + (iconCodeDay?.hashCode() ?: 0)
        result = 31 * result + (iconCodeNight?.hashCode() ?: 0)
        result = 31 * result + (sky?.hashCode() ?: 0)
        result = 31 * result + (precip?.hashCode() ?: 0)
        result = 31 * result + (precipQty?.hashCode() ?: 0)
        result = 31 * result + (precipNight?.hashCode() ?: 0)
        result = 31 * result + (precipType?.hashCode() ?: 0)
        result = 31 * result + (phraseDay?.hashCode() ?: 0)
        result = 31 * result + (humidity?.hashCode() ?: 0)
        result = 31 * result + (windSpeed?.hashCode() ?: 0)
        result = 31 * result + (windDir?.hashCode() ?: 0)
        result = 31 * result + (windAngle?.hashCode() ?: 0)
        result = 31 * result + (windGust?.hashCode() ?: 0)
        result = 31 * result + (sunrise?.hashCode() ?: 0)
        result = 31 * result + (sunset?.hashCode() ?: 0)
        // visibility, pressure and hourlySnow hash through Float.hashCode, which agrees with the
        // boxed Float equality in equals.
        result = 31 * result + (visibility?.hashCode() ?: 0)
        result = 31 * result + (uvIndex?.hashCode() ?: 0)
        result = 31 * result + (dewPoint?.hashCode() ?: 0)
        result = 31 * result + (pressure?.hashCode() ?: 0)
        result = 31 * result + (hourlySnow?.hashCode() ?: 0)
        result = 31 * result + (moonrise?.hashCode() ?: 0)
        result = 31 * result + (moonset?.hashCode() ?: 0)
        result = 31 * result + (moonPhase?.hashCode() ?: 0)
        result = 31 * result + (cloudCover?.hashCode() ?: 0)
        result = 31 * result + (dayOfWk?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (dayOrNight?.hashCode() ?: 0)
        result = 31 * result + (dayPart?.hashCode() ?: 0)
        result = 31 * result + (narrative?.hashCode() ?: 0)
        result = 31 * result + (phrase?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in declaration order, private ones included. A null value prints as the
     * text null rather than being left out, so the output always has the same set of names.
     */
    override fun toString(): String {
        return "Observation(tempF=$tempF, tempC=$tempC, feelsLikeF=$feelsLikeF, feelsLikeC=$feelsLikeC, " +
                "hiTempF=$hiTempF, hiTempC=$hiTempC, loTempF=$loTempF, loTempC=$loTempC, mappedIcon=$mappedIcon, " +
                "icon=$icon, iconCode=$iconCode, iconCodeDay=$iconCodeDay, iconCodeNight=$iconCodeNight, " +
                "sky=$sky, precip=$precip, precipQty=$precipQty, precipNight=$precipNight, " +
                "precipType=$precipType, phraseDay=$phraseDay, humidity=$humidity, windSpeed=$windSpeed, " +
                "windDir=$windDir, windAngle=$windAngle, windGust=$windGust, sunrise=$sunrise, sunset=$sunset, " +
                "visibility=$visibility, uvIndex=$uvIndex, dewPoint=$dewPoint, pressure=$pressure, " +
                "hourlySnow=$hourlySnow, moonrise=$moonrise, moonset=$moonset, moonPhase=$moonPhase, " +
                "cloudCover=$cloudCover, dayOfWk=$dayOfWk, time=$time, dayOrNight=$dayOrNight, " +
                "dayPart=$dayPart, narrative=$narrative, phrase=$phrase)"
    }
}
