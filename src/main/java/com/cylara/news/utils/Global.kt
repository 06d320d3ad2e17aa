/*
 * Holds one process-wide mutable current location, which stays null until some caller sets it.
 */
package com.cylara.news.utils

import com.cylara.news.model.room.Location

object Global {
    var currentLocation: Location? = null
}
