/*
 * Holds one push alert setting, built through its Builder. The Builder copies every location, plus
 * only the fields that apply to the chosen numeric type.
 */
package com.cylara.news.weather.twcalerts.models

class TwcPushSetting {

    class Builder(val type: Int) {

        var subTypes: String? = null
        var freq: Int? = null
        var maxRange: Int? = null
        var maxStartTime: Int? = null
        var locations: ArrayList<TwcAlertLocation> = ArrayList()

        /**
         * The locations are copied into a new list, so later changes to the builder's list do not
         * reach the built setting.
         */
        fun build(): TwcPushSetting {
            val setting = TwcPushSetting()
            setting.locations = ArrayList()
            setting.locations.addAll(locations)
            // For any type other than 8, 7, 5 or 3, type stays null and only the locations are
            // set. For example, Builder(5) with freq 10 gives type 5 and maxRange, and freq stays
            // null.
            when (type) {
                8 -> {
                    setting.type = type
                    setting.freq = freq
                    setting.maxStartTime = maxStartTime
                }
                7 -> {
                    setting.type = type
                    setting.subTypes = subTypes
                }
                5 -> {
                    setting.type = type
                    setting.maxRange = maxRange
                }
                3 -> {
                    setting.type = type
                    setting.maxRange = maxRange
                    setting.subTypes = subTypes
                }
            }
            return setting
        }

    }

    var type: Int? = null
    var subTypes: String? = null
    var freq: Int? = null
    var maxRange: Int? = null
    var maxStartTime: Int? = null
    lateinit var locations: ArrayList<TwcAlertLocation>

    companion object
}
