/*
 * A feed section that Gson fills with an optional integer read from the "selected" key.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class VerticalVideoSection : Section() {
    @SerializedName("selected")
    private var selected: Int? = null
}
