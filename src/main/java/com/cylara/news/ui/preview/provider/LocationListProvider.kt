/*
 * Builds one preview list of six sample saved locations whose alert flags vary. createLocation
 * fills in the shared fields. The values getter rebuilds the whole list on every access.
 */
package com.cylara.news.ui.preview.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cylara.news.model.room.Location

class LocationListProvider : PreviewParameterProvider<List<Location>> {
    companion object {

        /**
         * The name goes to displayName, and the two flags go to hasAnyAlert and hasNWSAlert. Every
         * location gets its notification toggle on. Each uuid is the current time in milliseconds
         * as text, so locations built within the same millisecond share a uuid.
         */
        private fun createLocation(
            placeId: String,
            name: String,
            hasAnyAlertOn: Boolean,
            isNWSAlertOn: Boolean,
        ) = Location(
            placeId = placeId,
            displayName = name,
            hasAnyAlert = hasAnyAlertOn,
            hasNWSAlert = isNWSAlertOn,
            notificationToggle = true,
            uuid = System.currentTimeMillis().toString(),
        )
    }

    override val values: Sequence<List<Location>>
        get() {
            // Only the second entry has hasAnyAlert on. The last four have the NWS alert on, and
            // the first has neither flag set.
            val item = listOf(
                createLocation(
                    "TwcLocation 1",
                    "Your Location",
                    false,
                    isNWSAlertOn = false
                ),
                createLocation(
                    "TwcLocation 2",
                    "NewYork, NY",
                    true,
                    isNWSAlertOn = false
                ),
                createLocation(
                    "1",
                    "San Francisco, CA",
                    false,
                    isNWSAlertOn = true
                ),
                createLocation(
                    "2",
                    "San Antanio, US",
                    false,
                    isNWSAlertOn = true
                ),
                createLocation(
                    "3",
                    "New Jerssy, US",
                    false,
                    isNWSAlertOn = true
                ),
                createLocation(
                    "4",
                    "New Mexico, US",
                    false,
                    isNWSAlertOn = true
                ),
            )
            // The sequence holds one list, so previews get a single variant.
            return sequenceOf(item)
        }
}
