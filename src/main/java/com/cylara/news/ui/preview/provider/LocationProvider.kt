/*
 * Supplies previews with one sample Location. The sample sits in the companion object, so other
 * code can reference it directly.
 */
package com.cylara.news.ui.preview.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cylara.news.model.room.Location

class LocationProvider : PreviewParameterProvider<Location> {
    companion object {
        /**
         * Built once, when the companion is first used, so its uuid keeps that moment's timestamp.
         * It has an alert on, the NWS alert off, selection off and location on.
         */
        val sampleLocation = Location(
            placeId = "TwcLocation 2",
            displayName = "NewYork, NY",
            hasAnyAlert = true,
            hasNWSAlert = false,
            notificationToggle = true,
            isSelected = false,
            isLocationOn = true,
            uuid = System.currentTimeMillis().toString(),
        )

    }

    override val values: Sequence<Location>
        get() = sequenceOf(sampleLocation)

}
