/*
 * NewsFeedItem holding one Gson-filled text string, read through getText.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class Text : NewsFeedItem() {

    @SerializedName("text")
    private var text: String? = null

    fun getText() = text

}
