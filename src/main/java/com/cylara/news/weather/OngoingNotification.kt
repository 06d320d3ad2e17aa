/*
 * Contract for an ongoing notification: it is initialized with storage, attached to NbcNews, and
 * registered for location updates through its receiver and intent filter.
 */
package com.cylara.news.weather

import android.content.Context
import android.content.IntentFilter
import com.cylara.news.GpsLocationReceiver
import com.cylara.news.NbcNews
import com.cylara.news.PreferenceStorage

interface OngoingNotification {

    fun initialize(context: Context, storage: PreferenceStorage)

    fun attach(nbcNews: NbcNews)

    val locationReceiver: GpsLocationReceiver

    fun register(context: Context)

    val intentFilter: IntentFilter
}
