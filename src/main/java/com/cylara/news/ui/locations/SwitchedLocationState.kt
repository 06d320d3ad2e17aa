package com.cylara.news.ui.locations

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.cylara.news.model.room.Location

/**
 * Which locations are saved (those the Locations page lists), as the location view model reads
 * them from the database.
 */
object SwitchedLocationState {
    /**
     * Snapshot state, so composables that read it recompose when it is set. The set is read-only,
     * so a change must assign a new set.
     */
    var savedPlaceIds by mutableStateOf(emptySet<String>())

    /**
     * Matches on placeId alone; the other fields of the location are ignored.
     */
    fun isLocationSaved(location: Location): Boolean = location.placeId in savedPlaceIds
}
