/*
 * Gathers the config sections found under one JSON object. Gson maps each section by its
 * @SerializedName and leaves it null when the key is absent, so callers must null-check every
 * section. The contact, onboarding, tve and ugc sections are private.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.Endpoints
import java.util.ArrayList

/**
 * onBoarding is filled from the lowercase "onboarding" key, because the annotation sets the JSON
 * key, not the property name. teams is parsed into a java.util.ArrayList.
 */
data class Configurations(
    @SerializedName("comscoreApplicationName")
    val comscoreApplicationName: String? = null,
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("adobe")
    val adobe: Adobe? = null,
    @SerializedName("advertising")
    val advertising: Advertising? = null,
    @SerializedName("assets")
    val assets: Assets? = null,
    @SerializedName("cache")
    val cache: Cache? = null,
    @SerializedName("ccpa")
    val ccpa: Ccpa? = null,
    @SerializedName("contact")
    private val contact: Contact? = null,
    @SerializedName("endpoints")
    val endpoints: Endpoints? = null,
    @SerializedName("navigation")
    val navigation: Navigation? = null,
    @SerializedName("onboarding")
    private val onBoarding: OnBoarding? = null,
    @SerializedName("weather")
    val weather: Weather? = null,
    @SerializedName("tve")
    private val tve: Tve? = null,
    @SerializedName("ugc")
    private val ugc: Ugc? = null,
    @SerializedName("urls")
    val urls: Urls? = null,
    @SerializedName("teams")
    val teams: ArrayList<Team>? = null,
    @SerializedName("modal")
    val modal: Modal? = null
)
