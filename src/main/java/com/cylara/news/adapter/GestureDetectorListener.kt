package com.cylara.news.adapter

import android.view.GestureDetector
import android.view.MotionEvent

internal class GestureDetectorListener : GestureDetector.SimpleOnGestureListener() {

    /**
     * Any long press is ignored, per the note below.
     */
    override fun onLongPress(event: MotionEvent) {
        // No long-press listener is attached, so reaching this handler does nothing.
        event.x
        event.y
        super.onLongPress(event)
    }
    /**
     * Returning true accepts the tap-up as a single tap.
     */
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return true
    }
}
