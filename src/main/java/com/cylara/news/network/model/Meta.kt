/*
 * Holds the descriptive fields of a feed or item, which Gson maps from the JSON keys in the
 * annotations. Every annotated field is optional and defaults to null.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only name and context can be changed after parsing. context has no SerializedName, so Gson
 * matches it by its field name, and it defaults to an empty string rather than null.
 */
data class Meta(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("taxonomy")
    val taxonomy: String? = null,
    @SerializedName("networkObjectID")
    val networkObjectID: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("attributes")
    val attributes: Attributes? = null,
    @SerializedName("sponsor")
    val sponsor: Sponsor? = null,
    @SerializedName("section")
    val section: String? = null,
    @SerializedName("subsection")
    val subSection: String? = null,
    @SerializedName("subsubsection")
    val subSubSection: String? = null,
    var context: String = "",
)
