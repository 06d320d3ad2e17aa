/*
 * Routes two-argument player callbacks either to pre-roll ad handling or to a saved-location limit
 * check, chosen by kind. The constructor used fixes kind. The one taking the list state first
 * gives kind 1, and the one taking the callback first gives kind 0. Both fill the same three
 * fields.
 */
package com.cylara.news.player

import androidx.compose.runtime.MutableState

import com.cylara.news.model.room.Location
import com.cylara.news.videoplayer.ads.PreRollState
import com.cylara.news.weather.navigation.WeatherNavRoute

import kotlin.Unit
import kotlin.jvm.functions.Function2

import timber.log.Timber

class PlayerActionHandler : Function2<Any?, Any?, Unit> {
    private val kind: Int
    private val listState: MutableState<Any?>
    private val callback: (Any?) -> Unit
    private val adState: MutableState<Any?>

    constructor(
        listState: MutableState<Any?>,
        callback: (Any?) -> Unit,
        adState: MutableState<Any?>,
    ) {
        kind = 1
        this.listState = listState
        this.callback = callback
        this.adState = adState
    }

    constructor(
        callback: (Any?) -> Unit,
        listState: MutableState<Any?>,
        adState: MutableState<Any?>,
    ) {
        kind = 0
        this.callback = callback
        this.listState = listState
        this.adState = adState
    }

    /**
     * The arguments are cast for the chosen kind. A kind-0 handler must get a PreRollState and a
     * nullable AdInfo, and a kind-1 handler a Location and a Boolean; a mismatch throws
     * ClassCastException.
     */
    override fun invoke(preRollState: Any?, extra: Any?) {
        when (kind) {
            0 -> invokeAdStatus(
                preRollState = preRollState as PreRollState,
                extra = extra as AdInfo?,
            )

            else -> invokeSaveLocation(
                location = preRollState as Location,
                checked = extra as Boolean,
            )
        }
    }

    private fun invokeAdStatus(
        preRollState: PreRollState,
        extra: AdInfo?,
    ) {
        Timber.d("fjf vas adInteractor $preRollState")
        // Only ordinals 3, 2 and 6 act, and every other state is just logged. Ordinal 3 reports
        // true and stores the ad info in adState; 2 and 6 report false and set listState to true.
        when (preRollState.ordinal) {
            3 -> {
                callback(true)
                adState.value = extra
            }

            2,
            6,
            -> {
                callback(false)
                listState.value = true
            }

            else -> {
            }
        }
    }

    private fun invokeSaveLocation(
        location: Location,
        checked: Boolean,
    ) {
        // For example, with 10 saved entries and checked false, adState becomes true and no route
        // is sent. With 9 entries, or with checked true at any count, the callback gets a
        // SaveLocation route. listState must hold a list here, as the !! throws on null.
        val count = (listState.value as List<*>?)?.size
        if (count!! >= 10 && !checked) {
            adState.value = true
        } else {
            callback.invoke(WeatherNavRoute.SaveLocation(location))
        }
    }
}
