package com.cylara.identity.network.responses

/**
 * A calendar date without time zone; 0 in a part means that part is unset.
 */
data class SimpleDate(
    val year: Int,
    val month: Int,
    val day: Int,
) {
    /**
     * of() and create() take their parts in different orders: year, month, day versus month, day,
     * year.
     */
    companion object {
        /**
         * Null when any part is missing or 0, so an incomplete birth date counts as unfilled.
         */
        fun of(year: Int?, month: Int?, day: Int?): SimpleDate? {
            if (year == null || month == null || day == null) return null
            // An explicit 0 counts as missing, the same as null.
            if (year == 0 || month == 0 || day == 0) return null
            return SimpleDate(year = year, month = month, day = day)
        }

        /**
         * Missing parts become 0.
         */
        fun create(month: Int?, day: Int?, year: Int?): SimpleDate =
            SimpleDate(year = year ?: 0, month = month ?: 0, day = day ?: 0)
    }
}
