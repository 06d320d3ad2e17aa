/*
 * Spaces recommended-video rows and draws a divider below each row. Box ad rows get a different
 * offset, and the title row gets no divider.
 */
package com.cylara.news.news.detail.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veldato.nbcots.nbcwashington.android.R

class RecommendedVideosDecoration(
    context: Context,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = context.getDrawable(R.drawable.video_divider)
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // `RecyclerView` passes a zeroed rect, so an ad row ends up with top = -spacing, which
        // pulls it up by one gap, and bottom = spacing.
        if (parent.adapter?.getItemViewType(position) == R.layout.layout_box_ad) {
            outRect.top -= spacing
            outRect.bottom = spacing
        } else {
            outRect.bottom = spacing
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The title row has no divider under it.
            if (child.id == R.id.recommended_videos_title) continue
            val left = child.left
            val right = child.right
            val top = child.bottom
            // Each divider is drawn just below its child, at the drawable's intrinsic height; if
            // the drawable is null, nothing is drawn.
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }
}
