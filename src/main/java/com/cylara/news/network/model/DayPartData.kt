/*
 * Holds one day part of a weather forecast as Gson deserializes it from JSON, with each property
 * bound to the key named in its SerializedName annotation. Every property is nullable and defaults
 * to null, so a key missing from the response leaves its field null rather than failing the parse.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which lets Gson build an instance before setting the fields it finds. Related readings are typed
 * unevenly: temperature and precipChance are Int, while the heat-index, wind-chill, windSpeed and
 * uvIndex values are String, and qpf and qpfSnow are Float. Callers must convert each one
 * separately before comparing or formatting them.
 */
data class DayPartData(
    @SerializedName("dayOrNight")
    val dayOrNight: String? = null,
    @SerializedName("daypartName")
    val dayPartName: String? = null,
    @SerializedName("temperature")
    val temperature: Int? = null,
    @SerializedName("temperatureHeatIndex")
    val temperatureHeatIndex: String? = null,
    @SerializedName("temperatureHeatIndexC")
    val temperatureHeatIndexC: String? = null,
    @SerializedName("temperatureWindChill")
    val temperatureWindChill: String? = null,
    @SerializedName("temperatureWindChillC")
    val temperatureWindChillC: String? = null,
    @SerializedName("mappedIcon")
    val mappedIcon: String? = null,
    @SerializedName("iconCode")
    val iconCode: Int? = null,
    @SerializedName("iconCodeExtend")
    val iconCodeExtend: Int? = null,
    @SerializedName("qualifierCode")
    val qualifierCode: String? = null,
    @SerializedName("qualifierPhrase")
    val qualifierPhrase: String? = null,
    @SerializedName("precipType")
    val precipType: String? = null,
    @SerializedName("precipChance")
    val precipChance: Int? = null,
    @SerializedName("windSpeed")
    val windSpeed: String? = null,
    @SerializedName("windDirection")
    val windDirection: Int? = null,
    @SerializedName("windDirectionCardinal")
    val windDirectionCardinal: String? = null,
    @SerializedName("windPhrase")
    val windPhrase: String? = null,
    @SerializedName("thunderIndex")
    val thunderIndex: Int? = null,
    @SerializedName("thunderCategory")
    val thunderCategory: String? = null,
    @SerializedName("qpf")
    val qpf: Float? = null,
    @SerializedName("qpfSnow")
    val qpfSnow: Float? = null,
    @SerializedName("snowRange")
    val snowRange: String? = null,
    @SerializedName("narrative")
    val narrative: String? = null,
    @SerializedName("cloudCover")
    val cloudCover: Int? = null,
    @SerializedName("wxPhraseShort")
    val wxPhraseShort: String? = null,
    @SerializedName("wxPhraseLong")
    val wxPhraseLong: String? = null,
    @SerializedName("relativeHumidity")
    val relativeHumidity: Int? = null,
    @SerializedName("uvIndex")
    val uvIndex: String? = null,
    @SerializedName("uvDescription")
    val uvDescription: String? = null
)
