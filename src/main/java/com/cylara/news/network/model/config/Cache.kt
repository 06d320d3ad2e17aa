package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Durations stay null when absent, so callers need their own default. refresh is an Int;
 * weatherPersistentNotification is a private Int, not readable outside.
 */
data class Cache(
    @SerializedName("home")
    val home: Long? = null,
    @SerializedName("latest")
    val latest: Long? = null,
    @SerializedName("config")
    val config: Long? = null,
    @SerializedName("refresh")
    val refresh: Int? = null,
    @SerializedName("weatherPersistentNotification")
    private val weatherPersistentNotification: Int? = null,
    @SerializedName("videoHub")
    val videoHub: Long? = null,
    @SerializedName("bookmarks")
    val bookmarks: Long? = null
)
