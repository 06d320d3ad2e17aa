package com.cylara.news.utils

import com.cylara.news.BuildConfig

interface MarketUtils {
    fun getFlavor(): String
    fun getLanguage(): String
    fun getVersionName(): String
    fun isDebug(): Boolean
    fun isNBC(): Boolean
    fun isRsnMarket(): Boolean
    fun isTablet(): Boolean
    fun isTelemundo(): Boolean

    /**
     * Build-time values are read from BuildConfig; market-specific answers delegate to source.
     */
    companion object : MarketUtils {
        private val debug = lazy { BuildConfig.DEBUG }
        private val versionName: String by lazy { BuildConfig.VERSION_NAME }
        private val flavor: String by lazy { BuildConfig.FLAVOR }
        /**
         * Resolved on first use from the build flavor; not read by the shown members.
         */
        private val market: MarketProvider by lazy { BuildConfig.FLAVOR.getMarket() }
        /**
         * Must be assigned before getLanguage, isNBC, isRsnMarket, isTablet or isTelemundo, or
         * they throw UninitializedPropertyAccessException.
         */
        lateinit var source: MarketUtils

        override fun getFlavor(): String {
            return flavor
        }

        override fun getLanguage(): String {
            return source.getLanguage()
        }

        override fun getVersionName(): String {
            return versionName
        }

        override fun isDebug(): Boolean {
            return debug.value
        }

        override fun isNBC(): Boolean {
            return source.isNBC()
        }

        override fun isRsnMarket(): Boolean {
            return source.isRsnMarket()
        }

        override fun isTablet(): Boolean {
            return source.isTablet()
        }

        override fun isTelemundo(): Boolean {
            return source.isTelemundo()
        }
    }
}
