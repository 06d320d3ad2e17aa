/*
 * Describes the app's market and build traits. The companion itself implements the interface: it
 * answers flavor, version name and debug from BuildConfig, and forwards language, NBC, RSN, tablet
 * and Telemundo checks to source. currentMarket resolves the market from the build flavor on first
 * access.
 */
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

    companion object : MarketUtils {
        /**
         * Each BuildConfig value is read once, on the first call of its getter.
         */
        private val debug = lazy { BuildConfig.DEBUG }
        private val versionName = lazy { BuildConfig.VERSION_NAME }
        private val flavor = lazy { BuildConfig.FLAVOR }
        /**
         * Resolved on first use from the build flavor.
         */
        val currentMarket: MarketProvider by lazy { BuildConfig.FLAVOR.getMarket() }
        /**
         * Every forwarded check calls through this, so calling one before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var source: MarketUtils

        override fun getFlavor(): String {
            return flavor.value
        }

        override fun getLanguage(): String {
            return source.getLanguage()
        }

        override fun getVersionName(): String {
            return versionName.value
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

        /** Debug builds also list the market's test push tag. */
        fun isDebugMarket(): Boolean {
            // Returns exactly isDebug(), so it follows the build's debug flag.
            return isDebug()
        }
    }
}
