package com.cylara.news.utils

/**
 * The market a build serves, named by its flavor. Market-specific answers come from the running
 * app ([MarketUtils.source]).
 */
class MarketProvider(val flavor: String) {
    /**
     * Read from the running app on every access. The flavor plays no part in it.
     */
    val isRsnMarket: Boolean
        get() = MarketUtils.source.isRsnMarket()
}

fun String.getMarket(): MarketProvider = MarketProvider(this)
