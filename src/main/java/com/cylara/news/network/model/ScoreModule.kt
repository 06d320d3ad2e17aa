/*
 * A score module with an id and its feed items, grouped under string keys by Gson; the groups may
 * be null.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class ScoreModule(
    @SerializedName("id") private var id: Int,
    @SerializedName("items") private var transferHolder: Map<String, List<NewsFeedItem>>?
) : BaseRSNModel()
