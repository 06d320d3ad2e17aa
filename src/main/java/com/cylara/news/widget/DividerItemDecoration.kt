/*
 * Reserves space after every row but the last in getItemOffsets, then paints that space in onDraw
 * with a filled rectangle just past each visible child's bottom or right edge. Both passes share
 * the pixel size and paint, resolved once at construction, and skip rows that have no adapter
 * position.
 */
package com.cylara.news.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.veldato.nbcots.nbcwashington.android.R

/**
 * A divider of one colour and thickness between the rows of a list, below each row of a vertical
 * list and after each of a horizontal one (LinearLayout's orientations); none after the last row.
 */
class DividerItemDecoration @JvmOverloads constructor(
    context: Context,
    private val orientation: Int,
    @ColorRes colorRes: Int = R.color.greyscale002,
    @DimenRes sizeRes: Int = R.dimen.divider_large
) : RecyclerView.ItemDecoration() {

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels, so offsets and drawn rectangles
     * match exactly.
     */
    private val size = context.resources.getDimensionPixelSize(sizeRes)
    private val paint = Paint().apply { color = context.getColor(colorRes) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Rows with no adapter position (for example while being removed) get no gap; with 5
        // items, position 4 is the last and gets none either.
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        // Any orientation other than VERTICAL is treated as horizontal.
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) continue
            if (orientation == RecyclerView.VERTICAL) {
                // The rectangle starts at the child's bottom edge and spans size pixels, filling
                // the gap getItemOffsets reserved below it.
                val top = child.bottom.toFloat()
                canvas.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + size, paint)
            } else {
                val left = child.right.toFloat()
                canvas.drawRect(left, child.top.toFloat(), left + size, child.bottom.toFloat(), paint)
            }
        }
    }
}
