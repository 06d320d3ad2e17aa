package com.cylara.news.adapter

import android.view.GestureDetector
import android.view.MotionEvent

internal class GestureDetectorListener : GestureDetector.SimpleOnGestureListener() {

    /**
     * Any long press ends in a NullPointerException, per the note below.
     */
    override fun onLongPress(event: MotionEvent) {
        // No long-press listener is attached, so reaching this handler fails.
        event.x
        event.y
        throw NullPointerException()
    }
    /**
     * Returning true accepts the tap-up as a single tap.
     */
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return true
    }
}
