/*
 * One list entry, either a title or a location; location entries get title -1.
 */
package com.cylara.news.ui.locations

import com.cylara.news.model.room.Location

data class SavedRecentLocation(val isTitle:Boolean, val isSavedLocation:Boolean,val title:Int, val location: Location?) {
    constructor(isSavedLocation: Boolean, location: Location?) : this(false,isSavedLocation,-1, location)
}
