/*
 * Picks snap targets in a RecyclerView by distance to the start edge. findSnapView chooses the
 * child whose decorated start is closest to the padded start. calculateDistanceToFinalSnap returns
 * the scroll that brings that child's start onto the edge.
 */
package com.cylara.news

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a carousel so that the item nearest its start edge lines up with that edge (a plain
 * [LinearSnapHelper] centres the item instead).
 */
class LinearSnapBeginHelper : LinearSnapHelper() {

    /**
     * An axis the layout manager cannot scroll stays 0. For example, a child starting at 40 px
     * with 16 px of start padding gives 40 - 16 = 24, a 24 px scroll toward the end.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val distance = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            distance[0] = distanceToStart(targetView, OrientationHelper.createHorizontalHelper(layoutManager))
        }
        if (layoutManager.canScrollVertically()) {
            distance[1] = distanceToStart(targetView, OrientationHelper.createVerticalHelper(layoutManager))
        }
        return distance
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = when {
            layoutManager.canScrollHorizontally() -> OrientationHelper.createHorizontalHelper(layoutManager)
            layoutManager.canScrollVertically() -> OrientationHelper.createVerticalHelper(layoutManager)
            else -> return null
        }
        // Distances are compared as absolute values, so a child partly scrolled past the start
        // (negative distance) can still win. With no attached children the result is null and no
        // snap happens.
        return (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { Math.abs(distanceToStart(it, helper)) }
    }

    private fun distanceToStart(view: View, helper: OrientationHelper): Int =
        helper.getDecoratedStart(view) - helper.startAfterPadding
}
