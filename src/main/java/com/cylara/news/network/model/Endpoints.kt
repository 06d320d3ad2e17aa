/*
 * Holds a set of endpoint strings that Gson reads from JSON, one nullable field per key named in
 * its @SerializedName annotation. Every field defaults to null, so a key missing from the payload
 * leaves that endpoint null and callers must check it before use.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Fields declared private, such as home, latest and templates, get no public getter, so only code
 * inside this class can read them even after Gson fills them.
 */
data class Endpoints(
    @SerializedName("content")
    val content: String? = null,

    @SerializedName("home")
    private val home: String? = null,

    @SerializedName("latest")
    private val latest: String? = null,

    @SerializedName("search")
    val search: String? = null,

    @SerializedName("submitMedia")
    private val submitMedia: String? = null,

    @SerializedName("term")
    val term: String? = null,

    @SerializedName("weather")
    val weather: String? = null,

    @SerializedName("mediaSubmission")
    private val mediaSubmission: String? = null,

    @SerializedName("templates")
    private val templates: String? = null,

    @SerializedName("register")
    val register: String? = null,

    @SerializedName("subscription")
    val subscription: String? = null,

    @SerializedName("unregister")
    val unregister: String? = null,

    @SerializedName("breaking")
    val breaking: String? = null,

    @SerializedName("weatherSearch")
    val weatherSearch: String? = null,

    @SerializedName("bookmarks")
    val bookmarks: String? = null,

    @SerializedName("bookmark")
    val bookmark: String? = null,

    @SerializedName("unbookmark")
    val unbookmark: String? = null
)
