/*
 * Lists the condition entry kinds, each with vertical and horizontal span flags that default to
 * false.
 */
package com.cylara.news.ui.weather.tenday

import com.cylara.news.utils.MarketUtils

public enum class Condition(
    public val spanVertical: Boolean = false,
    public val spanHorizontal: Boolean = false,
) {
    CONDTYPE_PRECIP,
    CONDTYPE_FEELSLIKE,
    CONDTYPE_SUNSET(spanHorizontal = true),
    /**
     * Checked once when the enum is first loaded, so this span stays fixed for the life of the
     * process.
     */
    CONDTYPE_AD(spanVertical = MarketUtils.isTablet(), spanHorizontal = true),
    CONDTYPE_HUMIDITY,
    CONDTYPE_WIND,
    CONDTYPE_UV,
    CONDTYPE_MOON,
    ;

    public companion object
}
