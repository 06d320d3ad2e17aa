/*
 * Keeps one process-wide, insertion-ordered map from environment to FwConfig, initially empty.
 */
package com.cylara.news.player

import com.cylara.news.videoplayer.ads.FwConfig

class FwConfigProvider {
    enum class FwEnvironment {
        DEV, PROD
    }

    companion object {
        val fwConfigs: LinkedHashMap<FwEnvironment, FwConfig> = LinkedHashMap()
    }
}
