/*
 * Checks that match a location by the exact placeId string it was stored with.
 */
@file:JvmName("LocationKt")

package com.cylara.news.model.room

fun Location.isTwcLocation1(): Boolean = this.placeId == "TwcLocation 1"

fun Location.isTwcLocation2(): Boolean = this.placeId == "TwcLocation 2"
