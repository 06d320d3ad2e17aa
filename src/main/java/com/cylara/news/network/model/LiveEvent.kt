/*
 * A live event read from feed JSON; Gson fills title, sport and league, while other code can only
 * read them.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class LiveEvent : NewsFeedItem() {
    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("sport")
    var sport: String? = null
        private set

    @SerializedName("league")
    var league: String? = null
        private set
}
