/*
 * Gson-mapped entry with a title, url and uri. Its children list holds further Hamburger entries,
 * so entries nest as a tree, and a null or empty list ends a branch.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Hamburger(
    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("children") val children: ArrayList<Hamburger>? = null,
)
