/*
 * Handles two picture-in-picture callbacks, selected by index. Index 0 turns the given Intent into
 * a view request for the watch tab URI built from the market scheme, then starts it. Any other
 * index passes a full-screen flag to the player's video processor.
 */
package com.cylara.news

import android.content.Intent
import android.net.Uri
import com.veldato.nbcots.nbcwashington.android.R

class PipActionHandler(
    val activity: PIPActivity,
    val index: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val i = p1 as Intent
                i.action = Intent.ACTION_VIEW
                i.data =
                    Uri.parse(
                        activity.getString(R.string.market_scheme) +
                            "://tab/watch",
                    )
                // The extra marks this launch as coming from a background picture-in-picture
                // session.
                activity.startActivity(i.putExtra("isPipFromBackground", true))
            }

            else -> {
                val fs = p1 as Boolean
                // The processor is notified before its isFullScreen field is updated.
                activity.playerViewModel.videoProcessor.onFullScreenChanged(fs)
                activity.playerViewModel.videoProcessor.isFullScreen = fs
            }
        }
    }
}
