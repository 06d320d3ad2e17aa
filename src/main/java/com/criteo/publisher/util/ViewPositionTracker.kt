/*
 * Reports each change in a view's position or size, in dp, to one listener per view. trackPosition
 * reuses or creates a task for the view and swaps in the listener. The task listens for global
 * layout passes and runs a check on the UI thread that reposts itself. Each check compares the
 * view against the last reported position and notifies only on a difference.
 */
package com.criteo.publisher.util

import android.view.View
import android.view.ViewTreeObserver
import com.criteo.publisher.concurrent.RunOnUiThreadExecutor
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Allows to track periodically the view position and notify the listener each time that the
 * position changed.
 *
 * This class accept only one listener by view. If an other listener is used, the previous one is
 * simply discarded and never called again.
 */
open class ViewPositionTracker(
        private val runOnUiThreadExecutor: RunOnUiThreadExecutor,
        private val deviceUtil: DeviceUtil
) {

    /**
     * Weak keys let an entry vanish once its view is collected, and tasks hold the view only
     * weakly, so the value does not keep its own key alive.
     */
    private val tasksByView = WeakHashMap<View, PositionTrackingTask>()
    private val lock = Any()

    fun trackPosition(view: View, listener: PositionListener) {
        synchronized(lock) {
            // A second call for the same view reuses its task, so the view gets no second polling
            // loop.
            val task = tasksByView.getOrPut(view) {
                PositionTrackingTask(WeakReference(view), runOnUiThreadExecutor, deviceUtil)
            }

            task.listener = listener
            // Replays the last measured position to the new listener; nothing is sent if no check
            // has run yet.
            task.updateListenerLastPosition()
        }
    }

    interface PositionListener {
        fun onPositionChanged(x: Int, y: Int, width: Int, height: Int)
    }

    private class PositionTrackingTask(
            private val viewRef: WeakReference<View>,
            private val runOnUiThreadExecutor: RunOnUiThreadExecutor,
            private val deviceUtil: DeviceUtil
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Written under the lock by trackPosition and read by the check on the UI thread.
         */
        @Volatile
        var listener: PositionListener? = null

        private var lastPosition: Position? = null

        /*
         * This runnable re-schedule itself every 200ms as long as the view is alive. It also check
         * the view position and dispatch changes to the listener.
         */
        private val checkPositionRunnable = object : Runnable {

            override fun run() {
                val view = viewRef.get()
                if (view != null) {

                    val coordinates = IntArray(2)
                    view.getLocationInWindow(coordinates)

                    val currentPosition = lastPosition
                    val px = deviceUtil.pixelToDp(coordinates[0])
                    // The top system bar height is taken off the window y: a view at y 300 px with
                    // a 75 px bar gives 225 px before conversion.
                    val py = deviceUtil.pixelToDp(coordinates[1] - DeviceUtil.getTopSystemBarHeight(view))
                    val pw = deviceUtil.pixelToDp(view.width)
                    val ph = deviceUtil.pixelToDp(view.height)
                    // The first check always notifies; later checks notify only when x, y, width
                    // or height differs.
                    if (currentPosition == null) {
                        val position = Position()
                        position.x = px
                        position.y = py
                        position.width = pw
                        position.height = ph
                        listener?.onPositionChanged(px, py, pw, ph)
                        lastPosition = position
                    } else if (px != currentPosition.x || py != currentPosition.y
                            || pw != currentPosition.width || ph != currentPosition.height) {

                        val position = Position()
                        position.x = px
                        position.y = py
                        position.width = pw
                        position.height = ph
                        listener?.onPositionChanged(px, py, pw, ph)
                        lastPosition = position
                    }
                }

                // The loop ends once the view is collected or its tree observer is no longer
                // alive.
                if (viewRef.get()?.viewTreeObserver?.isAlive == true) {
                    runOnUiThreadExecutor.handler.postDelayed(this, 200L)
                }
            }

        }

        init {
            val view = viewRef.get()
            if (view != null && view.viewTreeObserver.isAlive) {
                viewRef.get()?.viewTreeObserver?.addOnGlobalLayoutListener(this)
                // Removing pending posts first keeps one chain of self-reposting checks per task.
                runOnUiThreadExecutor.handler.removeCallbacks(checkPositionRunnable)
                runOnUiThreadExecutor.execute(checkPositionRunnable)
            }
        }

        override fun onGlobalLayout() {
            // Each layout pass triggers a check at once instead of waiting for the next 200 ms
            // tick.
            runOnUiThreadExecutor.handler.removeCallbacks(checkPositionRunnable)
            runOnUiThreadExecutor.execute(checkPositionRunnable)
        }

        fun updateListenerLastPosition() {
            val position = lastPosition
            if (position != null) {
                listener?.onPositionChanged(position.x, position.y, position.width, position.height)
            }
        }

        private data class Position(
                var x: Int = 0,
                var y: Int = 0,
                var width: Int = 0,
                var height: Int = 0
        )
    }
}
