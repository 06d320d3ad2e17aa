/*
 * Holds a tab-bar entry from config: title, uri, url, endpoint and a nested TopNavItem list, each
 * null if its key is absent.
 */
package com.cylara.news.network.model.config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TabBarItem @JvmOverloads constructor(
    @SerializedName("title") val title: String? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("endpoint") val endpoint: String? = null,
    @SerializedName("topNav") val topNav: ArrayList<TopNavItem>? = null
) : Parcelable
