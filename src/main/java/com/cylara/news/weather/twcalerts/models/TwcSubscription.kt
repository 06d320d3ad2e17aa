/*
 * Turns a device's alert subscription into the JSON object returned by toJson. The subscription
 * holds a site code, address, device id and push settings. Each push setting becomes an item
 * holding its type, the fields that type uses, and its locations. pcl and plv are written as fixed
 * numbers rather than taken from fields. Equality and hashing cover the four constructor values.
 */
package com.cylara.news.weather.twcalerts.models

import org.json.JSONArray
import org.json.JSONObject

internal class TwcSubscription(
    private val siteCode: String,
    private val address: String,
    private val deviceId: String,
    private val pushSettings: ArrayList<TwcPushSetting>,
) {

    companion object

    fun toJson(): JSONObject {
        val subscription = JSONObject()
        subscription.put("siteCode", siteCode)
        subscription.put("address", address)
        subscription.put("deviceId", deviceId)

        // These two constants are written into every subscription, whatever the constructor values
        // are.
        subscription.put("pcl", 3)
        subscription.put("plv", 4)

        val subscriptions = ArrayList<JSONObject>(pushSettings.size)
        for (setting in pushSettings) {
            val settingItem = JSONObject()

            val type = setting.type
            val subTypes = setting.subTypes
            val maxRange = setting.maxRange

            // With org.json, putting a null value removes the key, so a null type, maxRange or
            // subTypes leaves that field out of the item.
            settingItem.put("type", type)
            // Each type writes only its own fields. For example, type 7 with subTypes "a" gives
            // {"type":7,"subTypes":"a","locs":[...]}, and any other type writes just type and
            // locs.
            when (type) {
                3 -> {
                    settingItem.put("maxRange", maxRange)
                    settingItem.put("subTypes", subTypes)
                }
                5 -> {
                    settingItem.put("maxRange", maxRange)
                    settingItem.put("minDbz", null)
                }
                7 -> {
                    settingItem.put("subTypes", subTypes)
                }
                8 -> {
                    settingItem.put("freq", setting.freq)
                    settingItem.put("maxStartTime", setting.maxStartTime)
                }
            }
            // locations is lateinit, so it must be assigned before serializing, as Builder.build
            // does.
            val locations = setting.locations

            val locationItems = ArrayList<JSONObject>(locations.size)
            for (location in locations) {
                val locationItem = JSONObject()

                locationItem.put("id", location.locationId)
                locationItem.put("lat", location.latitude)
                locationItem.put("lng", location.longitude)
                locationItem.put("alias", location.alias)
                locationItems.add(locationItem)
            }
            // Locations and settings keep their list order in the JSON arrays.
            settingItem.put("locs", JSONArray(locationItems))
            subscriptions.add(settingItem)
        }
        subscription.put("pushSettings", JSONArray(subscriptions))

        return subscription
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwcSubscription) return false
        if (siteCode != other.siteCode) return false
        if (address != other.address) return false
        if (deviceId != other.deviceId) return false
        if (pushSettings != other.pushSettings) return false
        return true
    }

    override fun hashCode(): Int {
        var result = siteCode.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + deviceId.hashCode()
        // pcl and plv are fixed values
        result = 31 * result + 3
        result = 31 * result + 4
        result = 31 * result + pushSettings.hashCode()
        return result
    }

    override fun toString(): String {
        return "TwcSubscription(siteCode=$siteCode, address=$address, deviceId=$deviceId, pcl=3, plv=4, pushSettings=$pushSettings)"
    }

}
