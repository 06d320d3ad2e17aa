package com.cylara.news.player.utils

import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils

class PlayerUtils(
    private val preferenceStorage: PreferenceStorage,
    private val configUtils: ConfigUtils
) {

    var cachedAutoPlay: Boolean? = null

    fun isAutoPlayEnabled(): Boolean {
        // -1 means the user never chose, so fall back to the remote config
        val auto = preferenceStorage.autoPlayPreference()
        // Any stored value other than -1 is a user choice, and only 1 counts as enabled, so 0 or
        // any other value disables autoplay.
        return if (auto != -1) auto == 1 else configUtils.isAutoPlayEnabled()
    }

}
