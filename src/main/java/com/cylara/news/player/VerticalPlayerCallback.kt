/*
 * Handles two player callbacks on a VerticalPlayerViewModel, chosen by kind. Kind 0 registers a
 * view as a friendly ad obstruction with the ad context. Any other kind turns a control event into
 * a caption toggle or a tracking-flag update.
 */
package com.cylara.news.player

import android.view.View

import com.cylara.news.VerticalPlayerViewModel


import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration

class VerticalPlayerCallback(
    private val viewModel: VerticalPlayerViewModel,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> invokeBind(
                view = p1 as View,
                friendlyObstructionSettings = p2 as String,
            )

            else -> invokeTrackingEvents(
                state = p1 as VerticalControls,
                close = p2 as Boolean,
            )
        }
    }

    private fun invokeBind(
        view: View,
        friendlyObstructionSettings: String,
    ) {
        // Nothing happens unless configUtils allows obstructions. With a null adContext, both the
        // extension load and the obstruction are skipped by the safe calls; VerticalPlayerEffect
        // kind 0 is what stores adContext on this view model.
        if (viewModel.videoProcessor.configUtils.shouldAddObstructions()) {
            viewModel.adContext?.loadExtension("tv.freewheel.extension.openmeasurement.OpenMeasurementExtension")
            val obstruction = FWOMSDKFriendlyObstructionConfiguration(
                view,
                IConstants.FWFriendlyObstructionPurpose.OTHER,
                friendlyObstructionSettings,
            )
            viewModel.adContext?.addFriendlyObstruction(obstruction)
        }
    }

    private fun invokeTrackingEvents(
        state: VerticalControls,
        close: Boolean,
    ) {
        // Type 2 toggles closed captions, and type 0 passes close with false to setTrackingFlags.
        // Every other type is ignored. The view model is used through its PlayerFragmentViewModel
        // type.
        val type = state.type
        val playerViewModel: PlayerFragmentViewModel = viewModel
        if (type == 2) {
            playerViewModel.videoProcessor.toggleClosedCaptions()
        } else if (type == 0) {
            playerViewModel.setTrackingFlags(close, false)
        }
    }
}
