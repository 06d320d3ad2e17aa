/*
 * Holds Gson-parsed navigation config: three Hamburger lists, a contact string, tab-bar items and
 * TeamPicker entries.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.TeamPicker

/**
 * Every parameter defaults to null, so a missing JSON key leaves its field null.
 */
data class Navigation @JvmOverloads constructor(
    @SerializedName("trending") val trending: ArrayList<Hamburger>? = null,
    @SerializedName("primary") val primary: ArrayList<Hamburger>? = null,
    @SerializedName("secondary") val secondary: ArrayList<Hamburger>? = null,
    @SerializedName("contact") val contact: String? = null,
    @SerializedName("tabBar") val tabBar: ArrayList<TabBarItem>? = null,
    @SerializedName("teamPicker") val teamPicker: ArrayList<TeamPicker>? = null
)
