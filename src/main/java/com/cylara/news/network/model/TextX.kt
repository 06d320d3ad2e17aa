/*
 * Text record that Gson parses, with getters for the description and the language code.
 * Instruction and overview are typed Any, so Gson fills them with whatever structure the JSON
 * holds, and they have no getters.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class TextX(
    @SerializedName("description") private val description: String? = null,
    @SerializedName("instruction") private val instruction: Any? = null,
    @SerializedName("languageCode") private val languageCode: String? = null,
    @SerializedName("overview") private val overview: Any? = null
) {

    fun getDescription(): String? = description

    fun getLanguageCode(): String? = languageCode

}
