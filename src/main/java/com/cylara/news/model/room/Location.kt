/*
 * Room entity for a saved or current place keyed by placeId, with coordinates, display fields and
 * three alert toggles; most fields are var, so settings change on the same instance, and
 * Parcelable lets it travel in Bundles.
 */
package com.cylara.news.model.room

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class Location(
    @PrimaryKey
    @NonNull
    val placeId: String,
    /**
     * This is the index of the location.
     */
    @NonNull
    var index: Int,
    var latitude: Double,
    var longitude: Double,
    var name: String,
    var postalCode: String,
    val countryCode: String,
    var state: String,
    var isNWSAlertOn: Boolean,
    var isLightningAlertOn: Boolean,
    var isPrecipitationAlertOn: Boolean,
    var isSelected: Boolean,
    val isCurrentLocation: Boolean,
    val isSavedLocation: Boolean,
    var locationType: String,
    var lastUpdated: Long,
) : Parcelable {
    fun hasAnyAlertOn(): Boolean {
        return isNWSAlertOn || isLightningAlertOn || isPrecipitationAlertOn
    }

    /**
     * Adds the state after a comma only when it is non-empty: name Austin and state TX give
     * "Austin, TX", while an empty state gives just "Austin".
     */
    fun getDisplayName(): String {
        return if (state.isEmpty()) {
            name
        } else {
            name + ", " + state
        }
    }

    /**
     * Prints only the name and alert flags, keeping ids and coordinates out of logs.
     */
    override fun toString(): String {
        return "Location(name='$name', isNWSAlertOn=$isNWSAlertOn, isLightningAlertOn=$isLightningAlertOn" +
            ", isPrecipitationAlertOn=$isPrecipitationAlertOn)"
    }

    companion object
}
