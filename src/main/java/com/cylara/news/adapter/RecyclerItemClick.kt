/*
 * Touch listener that lets every event through to the list's children and scrolling.
 */
package com.cylara.news.adapter

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerItemClick : RecyclerView.OnItemTouchListener {
    interface Listener

    /**
     * Returning false means RecyclerView never routes the gesture to this listener's
     * `onTouchEvent`.
     */
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        recyclerView.findChildViewUnder(event.x, event.y)
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
