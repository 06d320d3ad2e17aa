/*
 * Holds a flag's android value, which stays null when the key is absent, as distinct from false.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Flag(@SerializedName("android") val android: Boolean? = null)
