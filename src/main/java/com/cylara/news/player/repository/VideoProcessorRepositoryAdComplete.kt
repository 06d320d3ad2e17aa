/*
 * Ends the ad roll by emitting EndPreRoll with the ad state's wrapped video state, which the
 * collector then republishes.
 */
package com.cylara.news.player.repository

import com.cylara.news.player.event.EndPreRoll
import com.cylara.news.player.state.AdRollState

internal suspend fun VideoProcessorRepository.onAdComplete(adState: AdRollState) {
    eventFlow.emit(
        value = EndPreRoll(state = adState.videoState)
    )
}
