package com.cylara.news.player

class FwConfigProvider {
    enum class FwEnvironment {
        DEV, PROD
    }

    companion object {
        /**
         * Shared by every caller through the companion object; LinkedHashMap keeps entries in
         * insertion order.
         */
        val fwConfigs: LinkedHashMap<String, String> = LinkedHashMap()
    }
}
