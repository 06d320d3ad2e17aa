/*
 * Draws a row of at most five rounded dots for a ViewPager2 and a highlighted dot that stretches
 * and slides as the pages scroll. A PageChangeCallback registered on the pager writes the
 * fractional scroll position into position and invalidates the view. onDraw derives every
 * rectangle from that value together with pageCount and visibleCount. The pager is hooked up
 * through attachViewPager and again on each window attach. Detaching unregisters the callback but
 * keeps the pager reference, so the next attach registers it again.
 */
package com.cylara.news.core.ui.view.pageindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.ui.view.pageindicator.SavedState
import com.veldato.nbcots.nbcwashington.android.R

class ArticlePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0) {

    private val indicatorRect = RectF()
    val unselectedPaint =
        Paint().apply { color = context.getColor(R.color.greyscale006); isAntiAlias = true }
    private val selectedPaint =
        Paint().apply { color = context.getColor(R.color.iconColorLink); isAntiAlias = true }

    private val indicatorWidth = context.resources.getDimension(R.dimen.indicator_width)
    private val indicatorHeight = context.resources.getDimension(R.dimen.indicator_height)

    private val indicatorGap = context.resources.getDimension(R.dimen.indicator_gap)

    /**
     * Fixed 2dp rounding for both the plain and the highlighted dots.
     */
    private val cornerRadius = dpToPx(2).toFloat()

    /**
     * Assigning this directly registers nothing until the next onAttachedToWindow runs
     * setupWithViewPager.
     */
    var viewPager: ViewPager2? = null
    /**
     * One callback instance is created lazily and reused for every pager this view is set up with.
     */
    private var pageChangeCallback: PageChangeCallback? = null

    /**
     * Page index plus scroll offset, for example 2.25 means a quarter of the way from page 2 to
     * page 3. onDraw positions the dots from this value.
     */
    private var position = 0f

    private var selectedPosition = 0

    private var pageCount = 0
    private var visibleCount = 0

    private fun setSelectedPosition(position: Int) {
        selectedPosition = position
        invalidate()
    }

    private fun setupWithViewPager(viewPager: ViewPager2?) {
        // Unregisters from the previous pager first, so repeated setup (attach, re-attach,
        // attachViewPager) never leaves the callback on an old pager or registered twice.
        this.viewPager?.let { oldViewPager ->
            pageChangeCallback?.let { oldViewPager.unregisterOnPageChangeCallback(it) }
        }

        if (viewPager != null) {
            this.viewPager = viewPager

            val callback = pageChangeCallback ?: PageChangeCallback(this).also {
                pageChangeCallback = it
            }

            viewPager.registerOnPageChangeCallback(callback)
        } else {
            this.viewPager = null
        }

        // Counts are read from the adapter only at setup. visibleCount caps at 5: 8 pages give 5,
        // 3 pages give 3, no adapter gives 0.
        pageCount = this.viewPager?.adapter?.itemCount ?: 0
        visibleCount = if (pageCount > 5) 5 else pageCount
        // The measured width depends on visibleCount, so a new layout pass is needed as well as a
        // redraw.
        requestLayout()
        invalidate()
    }

    fun attachViewPager(viewPager: ViewPager2?) {
        setupWithViewPager(viewPager)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupWithViewPager(viewPager)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.let { pager -> pageChangeCallback?.let { pager.unregisterOnPageChangeCallback(it) } }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Distance from one dot's left edge to the next dot's left edge.
        val gap = indicatorWidth + indicatorGap
        // Fractional part of the scroll, for example 3.4 gives 0.4.
        val pos = position % 1
        // True only mid-scroll between the last two pages, for example position 8.3 with pageCount
        // 10.
        val isSideLeft = pos > 0 && position > pageCount - 2

        // With pageCount 10 and position 3.4, 3.4 > 3 and isSideLeft is false, so 6 dots are drawn
        // starting at -0.4 * gap. The row slides left while a new dot enters from the right.
        // Otherwise visibleCount dots stay fixed from 0.
        val limit = if (position <= visibleCount - 2 || isSideLeft) visibleCount else visibleCount + 1
        var left = if (limit == visibleCount) 0F else -pos * gap

        for (i in 0 until limit) {
            if (i != 0) left += gap
            indicatorRect.set(left, 0F, left + indicatorWidth, indicatorHeight)

            canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, unselectedPaint)
        }

        // Position 1.5 gives 1.5 * gap. The last page takes the last slot. Otherwise the highlight
        // stays in slot visibleCount - 2 while the row scrolls beneath it.
        left = if (position <= visibleCount - 2 || isSideLeft) {
            if (isSideLeft) {
                (visibleCount - 2 + pos) * gap
            } else {
                position * gap
            }
        } else if (position == pageCount - 1f) {
            (visibleCount - 1) * gap
        } else {
            (visibleCount - 2) * gap
        }

        val index = position.toInt()
        // Slot of the current page, capped at the second-to-last visible slot.
        val i = minOf(index, visibleCount - 2)

        val minimumLeft: Float
        val right: Float
        // In the pinned case the highlight keeps its left edge and shrinks by gap * pos, clamped
        // so it never has negative width.
        if (index >= visibleCount - 2 && !isSideLeft) {
            minimumLeft = (if (index == pageCount - 1) i + 1 else i) * gap
            right = (indicatorWidth - gap * pos + minimumLeft).coerceAtLeast(minimumLeft)
        } else {
            // Right edge of slot i. The left edge is clamped to it so the rectangle can never be
            // inverted.
            right = i * indicatorGap + (i + 1) * indicatorWidth
            minimumLeft = left.coerceAtMost(right)
        }

        indicatorRect.set(minimumLeft, 0F, right, indicatorHeight)

        canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, selectedPaint)

        // Mid-scroll a second highlight grows in the next slot.
        if (pos > 0) {
            if (index >= visibleCount - 2 && !isSideLeft) {
                // The width grows from 0 at pos 0 to indicatorWidth at pos 1. The left edge moves
                // from minimumLeft + gap back to minimumLeft.
                val leftDyn =
                    (indicatorWidth - indicatorWidth * pos + minimumLeft).coerceAtLeast(minimumLeft)

                val shift = (1 - pos) * indicatorGap
                indicatorRect.set(
                    shift + leftDyn,
                    0F,
                    indicatorWidth - (leftDyn - minimumLeft) + leftDyn + shift,
                    indicatorHeight
                )
            } else {
                // For position 1.5: i = 1, nextLeft = 2g, rightDyn = 2.5g, so the width is
                // min(0.5g, indicatorWidth).
                val nextLeft = (i + 1) * gap
                val rightDyn = left - gap * i + nextLeft
                val rightLimit = nextLeft + indicatorWidth
                indicatorRect.set(nextLeft, 0F, if (rightDyn > rightLimit) rightLimit else rightDyn, indicatorHeight)
            }

            canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, selectedPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width for visibleCount dots with gaps only between them, for example 5 dots give 5w +
        // 4g. Zero pages give zero width.
        val desiredWidth = ((indicatorWidth + indicatorGap) * visibleCount - indicatorGap).coerceAtLeast(0f)
        setMeasuredDimension(desiredWidth.toInt(), indicatorHeight.toInt())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state other than SavedState goes straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        pageCount = state.selectedPage
        setSelectedPosition(state.pageCount)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the superclass has no state, nothing for the indicator is saved either.
        val superState = super.onSaveInstanceState() ?: return null
        return SavedState(superState).apply {
            selectedPage = this@ArticlePageIndicator.pageCount
            pageCount = selectedPosition
        }
    }

    /**
     * onPageSelected stores selectedPosition. onPageScrolled feeds position, which drives onDraw.
     */
    class PageChangeCallback(private val indicator: ArticlePageIndicator) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            indicator.setSelectedPosition(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.position = position + positionOffset
            indicator.invalidate()
        }

        override fun onPageScrollStateChanged(state: Int) {
            //NO-OP
        }
    }
}
