package com.cylara.news.news.section

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.ArticleItemDecoration
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Draws the accent color background and adds extra padding to the content cards
 * that appear at the top of the RecyclerView.
 */
class SectionItemDecoration(
    private val context: Context,
    contentDirDepthLevels: Int,
    private val team: Team?
) : ArticleItemDecoration(context, contentDirDepthLevels) {

    /**
     * Lazy so resources are read on first use, not during construction.
     */
    private val headerVisible = lazy { context.resources.getBoolean(R.bool.section_header_visible) }

    private val accentPaint = Paint().apply {
        // parseColor throws on a malformed team color string; only null or empty falls back to the
        // accent resource.
        color = if (!team?.primaryColor.isNullOrEmpty()) {
            Color.parseColor(team?.primaryColor)
        } else {
            context.getColor(R.color.accentColor701)
        }
    }

    private val transparentPaint = Paint().apply {
        color = context.getColor(android.R.color.transparent)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pageWidth = view.context.resources.getDimensionPixelSize(R.dimen.section_page_width)

        // A zero or negative width means no centered page layout is used, so only base offsets
        // apply.
        if (pageWidth <= 0) return

        // Centers the page, e.g. parent 1200px with page 800px gives 200px per side; a parent
        // narrower than the page gives negative margins.
        val sideMargin = (parent.width - pageWidth) / 2
        outRect.left = sideMargin
        outRect.right = sideMargin

        if (team == null) {
            return
        }

        val adapter = findPeekableAdapter(parent) ?: return
        // Skips the trailing item at peekCount and views detached from the adapter.
        if (parent.getChildAdapterPosition(view) != adapter.getItemCount() && parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
            // Use onDraw to get drawing coordinates per View so that we can later
            // overdraw with the actual fill colors. Here, just add vertical padding
            // for the view that is the first card in the list.
            val itemViewType = adapter.getItemViewType(parent.getChildAdapterPosition(view))
            // Extra spacing goes only to an xlarge card at position 0; onDraw relies on the same
            // condition.
            if (headerVisible.value
                && itemViewType == R.layout.content_card_xlarge
                && parent.getChildAdapterPosition(view) == 0) {
                outRect.top = sectionTopSpacing
                outRect.bottom = 24.dpToPx()
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        if (!headerVisible.value) {
            return
        }

        val adapter = findPeekableAdapter(parent) ?: return
        if (team == null) {
            return
        }

        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)
            // Stops the whole loop, not just this child, when a view has no adapter position.
            if (parent.getChildAdapterPosition(view) < 0) {
                return
            }

            // Past the end of content.
            if (parent.getChildAdapterPosition(view) == adapter.getItemCount()) {
                return
            }

            // We've stashed the spacing around the item to use here for the accent color.
            // onDraw gives us the actual View coordinates.
            val extraSpaceTop: Float
            val extraSpaceBottom: Float
            val paint = if (adapter.getItemViewType(parent.getChildAdapterPosition(view)) == R.layout.content_card_xlarge
                && parent.getChildAdapterPosition(view) == 0) {
                // Negative so the rectangle extends above the view into the top offset from
                // getItemOffsets.
                extraSpaceTop = -sectionTopSpacing.toFloat()
                extraSpaceBottom = sectionBottomSpacing.toFloat()
                accentPaint
            } else {
                extraSpaceTop = 0f
                extraSpaceBottom = 0f
                transparentPaint
            }
            // Spans the full parent width, so the accent also covers the side margins.
            c.drawRect(0f, view.top + extraSpaceTop, parent.width.toFloat(), view.bottom + extraSpaceBottom, paint)
        }
    }

    companion object {
        /**
         * Shared with getItemOffsets; the top value must match what onDraw draws above the first
         * card.
         */
        val sectionTopSpacing = 20.dpToPx()
        val sectionBottomSpacing = 8.dpToPx()
    }
}
