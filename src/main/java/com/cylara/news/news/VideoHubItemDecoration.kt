/*
 * Specializes ArticleItemDecoration for a video hub list. It keeps the parent's offsets, then
 * replaces the bottom spacing of every valid row. It also replaces onDraw with an empty body, so
 * no lines or bands are painted.
 */
package com.cylara.news.news

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.news.ui.model.SectionHeader
import com.veldato.nbcots.nbcwashington.android.R

class VideoHubItemDecoration(context: Context, margin: Int) : ArticleItemDecoration(context, margin) {

    private val videoLargeSpacing = dpToPx(37)


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The parent runs first, so its top offsets, such as those around de-escalating headers,
        // remain. Only the bottom is overwritten below.
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        if (position >= 0) {
            val adapter = findPeekableAdapter(parent)
            if(adapter!= null && position != adapter.getItemCount()) {
                val viewType = adapter.getItemViewType(position)
                val nextItem = if((position +1) < adapter.getItemCount()) adapter.peekItem(position + 1) else null
                when {
                    // A large video card before another row, or at the end of the list, gets
                    // videoLargeSpacing. One before a section header gets the plain margin
                    // instead.
                    viewType == R.layout.content_card_video_large && nextItem !is SectionHeader -> {
                        outRect.bottom = videoLargeSpacing
                    }
                    viewType == R.layout.section_header -> { outRect.bottom = sectionHeaderSpacing}
                    else -> { outRect.bottom = margin }
                }
            }

        }
    }

    /**
     * No divider.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

    }
}
