/*
 * Turns alert push extras into display text. Each builder treats the "locKey" extra as the name of
 * a string resource and formats it with values from the extras. Each returns null when a required
 * extra is null or empty. It also returns null when the resource lookup or formatting throws, and
 * logs that exception with the extras.
 */
package com.cylara.news.old.weather.twcalerts

import android.content.Context
import android.os.Bundle
import timber.log.Timber

object TwcAlertsParser {

    fun buildEndTimeText(context: Context, location: String?, extras: Bundle): String? {
        val locKey = extras.getString("locKey", null)
        val endDate = extras.getString("endDate", null)
        val endTime = extras.getString("endTime", null)

        if (locKey.isNullOrEmpty() || endDate.isNullOrEmpty() || endTime.isNullOrEmpty()) {
            return null
        }

        return try {
            val res = context.resources
            val packageName = context.packageName
            // getIdentifier returns 0 when no string has the name held in locKey, and getString(0,
            // ...) then throws Resources.NotFoundException, which the catch turns into null.
            val stringResId = res.getIdentifier(locKey, "string", packageName)
            // Format arguments are positional, so the resource must expect location first, then
            // endDate, then endTime.
            context.getString(stringResId, location, endDate, endTime)
        } catch (e: Exception) {
            Timber.e(e, "NWS - Extras = $extras, Location = $location")
            null
        }
    }

    fun buildPrecipitationDistanceText(context: Context, location: String?, extras: Bundle): String? {
        val locKey = extras.getString("locKey", null)
        val radius = extras.getString("radius", null)

        if (locKey.isNullOrEmpty() || radius.isNullOrEmpty()) {
            return null
        }

        return try {
            val res = context.resources
            val packageName = context.packageName
            val stringResId = res.getIdentifier(locKey, "string", packageName)
            // Here radius comes first and location second, the reverse of the location-first order
            // in the end-time text.
            context.getString(stringResId, radius, location)
        } catch (e: Exception) {
            Timber.e(e, "Precipitation Distance - Extras = $extras, Location = $location")
            null
        }
    }

    fun buildPrecipitationTimeText(context: Context, extras: Bundle): String? {
        val locKey = extras.get("locKey") as String?
        val locAlias = extras.get("locAlias") as String?
        val startMin = extras.get("startMin")
        // startMin may arrive as a String or an Int: a string "15" is parsed to 15, and an Int is
        // used as it is.
        val startMinInt: Int = if (startMin is String)
            Integer.parseInt(startMin.toString())
        else
            startMin as Int

        if (locKey.isNullOrEmpty() || locAlias.isNullOrEmpty()) {
            return null
        }

        return try {
            val res = context.resources
            val packageName = context.packageName
            val stringResId = res.getIdentifier(locKey, "string", packageName)
            context.getString(stringResId, locAlias, startMinInt)
        } catch (e: Exception) {
            Timber.e(e, "Precipitation Time - Extras = $extras")
            null
        }
    }
}
