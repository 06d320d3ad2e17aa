/*
 * Turns a tap on an end-card thumbnail into a next-video request: it stops the card's countdown,
 * then passes the article at the matching viewModels slot to the card's listener, if one is set.
 */
package com.cylara.news.player.view

import android.view.View

internal class EndCardClickListener(
    private val endCardLayout: EndVideoCardLayout,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        // Positions 1 to 3 pick that index; any other position, such as 4 for the main thumbnail,
        // picks index 0, the next video.
        when (position) {
            1 -> {
                endCardLayout.toggleTimer(false)
                endCardLayout.onEndCardItemListener?.onNextVideoClick(
                    endCardLayout.viewModels[1].article!!
                )
            }

            2 -> {
                endCardLayout.toggleTimer(false)
                endCardLayout.onEndCardItemListener?.onNextVideoClick(
                    endCardLayout.viewModels[2].article!!
                )

            }
            3 -> {
                endCardLayout.toggleTimer(false)
                endCardLayout.onEndCardItemListener?.onNextVideoClick(
                    endCardLayout.viewModels[3].article!!
                )
            }
            else -> {
                endCardLayout.toggleTimer(false)
                endCardLayout.onEndCardItemListener?.onNextVideoClick(
                    endCardLayout.viewModels[0].article!!
                )
            }
        }
    }

}
