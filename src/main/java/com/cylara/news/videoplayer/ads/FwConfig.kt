package com.cylara.news.videoplayer.ads

/**
 * The FreeWheel account a preroll request goes to: network id, the fallback asset ids (numeric and
 * custom), the ad server URL, and the GPP consent string and section ids passed with requests.
 */
data class FwConfig(
    val networkId: Int,
    val intFallbackId: Int,
    val serverUrl: String,
    val stringFallbackId: String,
    val gppString: String?,
    val gppSectionId: String?
) {
    /**
     * The ad profile a stream request names: "<network id>:<profile>", the profile chosen by
     * server-side insertion and by the visitor's consent (secure) state.
     */
    fun getProfile(secure: Boolean, ssai: Boolean): String =
        "$networkId:" + (if (ssai) "ssai" else "csai") + "_android" + (if (secure) "_secure" else "")
}
