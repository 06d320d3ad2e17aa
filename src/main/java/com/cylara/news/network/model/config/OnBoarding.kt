/*
 * Lists strings for install and upgrade onboarding; either list stays null when its key is absent.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class OnBoarding @JvmOverloads constructor(
    @SerializedName("install") val install: ArrayList<String>? = null,
    @SerializedName("upgrade") val upgrade: ArrayList<String>? = null
)
