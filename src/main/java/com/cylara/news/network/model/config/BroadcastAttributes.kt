/*
 * Gson sets inlinePlay by reflection despite the private setter; outside code can only read it.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

class BroadcastAttributes {
    @SerializedName("inlinePlay")
    var inlinePlay: Boolean? = null
        private set
}
