/*
 * Spaces and paints the rows of a news feed list. getItemOffsets reserves room around each row
 * from its layout view type, its item and the item after it. onDraw then paints divider lines and
 * shaded bands into that reserved room. Both methods find items through findPeekableAdapter, so
 * rows get no custom offsets or drawing without one. A change to an offset usually needs the
 * matching rectangle in onDraw changed too.
 */
package com.cylara.news.news

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.PeekableAdapter
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.model.Article
import com.cylara.news.news.ui.model.DeescalatingHeader
import com.cylara.news.news.ui.model.InAppMessage
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R

/**
 * margin is added straight to pixel values, so it is expected in pixels, while the spacings below
 * are converted from dp. The class is open so VideoHubItemDecoration can reuse the lookup and
 * offsets.
 */
open class ArticleItemDecoration(context: Context, val margin: Int) : RecyclerView.ItemDecoration() {

    val headerSpacing = dpToPx(8)
    val dividerHeight = dpToPx(1)
    val sectionHeaderSpacing = dpToPx(20)

    val dividerPaint = Paint().apply {
        color = context.getColor(R.color.greyscale002)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // A negative position means the view has no adapter position, and it keeps only the
        // default offsets from super.
        val position = parent.getChildAdapterPosition(view)
        if (position >= 0) {
            val adapter = findPeekableAdapter(parent)
            if(adapter!= null && position != adapter.getItemCount()) {
                val viewType = adapter.getItemViewType(position)
                val item = adapter.peekItem(position)
                // This is null for the last row, and the "is not a SectionHeader" and "is not an
                // Article" checks below both count null as a match.
                val nextItem = if((position +1) < adapter.getItemCount()) adapter.peekItem(position + 1) else null

                // The first matching branch wins. For example, with margin 16 and dividerHeight 2,
                // a plain card gets a bottom of 18, holding the 2-pixel line onDraw paints under
                // it. A box ad gets 34, because its line sits one margin below the ad with another
                // margin under it.
                when {
                    // Section headers get extra space only when isRsnMarket() is true. Otherwise
                    // they fall to the plain bottom in else, although onDraw draws no line for
                    // them.
                    viewType == R.layout.section_header && MarketUtils.isRsnMarket() -> {
                        outRect.bottom = sectionHeaderSpacing
                    }
                    viewType == R.layout.team_picker -> {
                        outRect.top = 0
                        outRect.bottom = 0
                    }

                    // The cast assumes rows of this view type hold an InAppMessage. An empty or
                    // null message list collapses the row's spacing to zero.
                    viewType == R.layout.layout_inapp_messages && (item as InAppMessage).messages.let { it.isNullOrEmpty() } -> {
                        outRect.top = 0
                        outRect.bottom = 0
                    }

                    viewType == R.layout.layout_box_ad && nextItem !is SectionHeader -> {
                        outRect.bottom = margin + margin + dividerHeight
                    }

                    viewType == R.layout.content_card_xlarge -> {
                        // No special bottom margin for xlarge card
                    }

                    viewType == R.layout.content_card_live_stream_item -> {
                        // No special bottom margin for live card
                    }

                    else -> {
                        outRect.bottom = margin + dividerHeight
                    }
                }

                val isDeescalatingHeader = item is DeescalatingHeader

                // This runs after the view-type rules, so these branches overwrite any top or
                // bottom set above for the same row.
                when {
                    // continuing coverage header gets the plain margin above and below
                    isDeescalatingHeader && item.isContinuingCoverage -> {
                        outRect.top = margin
                        outRect.bottom = margin
                    }

                    // start of de-escalated main articles, add space around header
                    isDeescalatingHeader && !item.isContinuingCoverage -> {
                        // Top copies bottom, giving headerSpacing + margin on both sides. onDraw
                        // fills the headerSpacing part of the top gap with a band.
                        outRect.bottom = headerSpacing + margin
                        outRect.top = outRect.bottom
                    }

                    // end of de-escalated main articles, add space after end of card
                    item is Article && item.isDeescalating &&
                    (nextItem !is Article || !nextItem.isDeescalating) -> {
                        outRect.bottom = margin + margin
                    }
                }
            }
        }
    }

    /**
     * This draws beneath the child views. It visits only the children currently laid out and
     * repeats the item tests from getItemOffsets, so lines and bands land in the gaps reserved
     * there.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = findPeekableAdapter(parent)
        adapter?.let {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                // A child with no position, or one equal to the item count, ends drawing for all
                // remaining children, not just this one.
                if (position < 0 || position == adapter.getItemCount()) {
                    return
                }
                val viewType = it.getItemViewType(position)
                // -1 marks the last row, which has no next view type.
                val nextItemViewType = if((position +1) < it.getItemCount()) it.getItemViewType(position + 1) else -1
                val item = it.peekItem(position)
                val nextItem = if((position +1) < it.getItemCount()) it.peekItem(position + 1) else null

                // start of de-escalated main articles
                if(item is DeescalatingHeader && !item.isContinuingCoverage) {
                    // The band extends one margin past each side of the header and ends one margin
                    // above it.
                    c.drawRect(
                        /* left = */ child.left.toFloat() - margin,
                        /* top = */ child.top.toFloat() - margin - headerSpacing,
                        /* right = */ child.right.toFloat() + margin,
                        /* bottom = */ child.top.toFloat() - margin,
                        /* paint = */ dividerPaint
                    )
                } else if (item is Article && item.isDeescalating &&
                    (nextItem !is Article || !nextItem.isDeescalating)
                ) {
                    // end (bottom part) of de-escalated main articles
                    c.drawRect(
                        /* left = */ child.left.toFloat() - margin,
                        /* top = */ child.bottom.toFloat(),
                        /* right = */ child.right.toFloat() + margin,
                        /* bottom = */ child.bottom.toFloat()  + headerSpacing,
                        /* paint = */ dividerPaint
                    )
                } else {
                    when (viewType) {
                        R.layout.content_card_xlarge,
                        R.layout.team_picker,
                        R.layout.section_header,
                        R.layout.continuing_coverage_header,
                        R.layout.content_card_live_stream_item,
                        R.layout.recommend_header -> {
                            // no divider
                        }

                        else -> {
                            // Lines are drawn only between rows, never under the last row and
                            // never above a section header.
                            if (nextItemViewType != -1 && // last item
                                nextItemViewType != R.layout.section_header  // section header
                            ) {
                                if(viewType == R.layout.layout_box_ad) {
                                    // The box ad line is inset one margin on each side and sits
                                    // one margin below the ad, inside its larger bottom offset.
                                    c.drawRect(
                                        /* left = */ child.left.toFloat() + margin,
                                        /* top = */ child.bottom.toFloat() + margin,
                                        /* right = */ child.right.toFloat() - margin,
                                        /* bottom = */ child.bottom.toFloat()  + margin  + dividerHeight,
                                        /* paint = */ dividerPaint
                                    )
                                } else {
                                    c.drawRect(
                                        /* left = */ child.left.toFloat(),
                                        /* top = */ child.bottom.toFloat() ,
                                        /* right = */ child.right.toFloat(),
                                        /* bottom = */ child.bottom.toFloat() + dividerHeight,
                                        /* paint = */ dividerPaint
                                    )
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    companion object {
        /**
         * This returns the root adapter if it is a PeekableAdapter, otherwise the first
         * PeekableAdapter among a ConcatAdapter's children, otherwise null.
         */
        internal fun findPeekableAdapter(recyclerView: RecyclerView): PeekableAdapter<*>? {
            val adapter = when (val rootAdapter = recyclerView.adapter) {
                is PeekableAdapter<*> -> rootAdapter
                is ConcatAdapter -> {
                    rootAdapter.adapters.find { it is PeekableAdapter<*> }
                }
                else -> null
            }

            if (adapter is PeekableAdapter<*>) {
                return adapter
            }

            return null
        }
    }
}
