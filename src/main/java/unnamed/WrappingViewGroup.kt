/*
 * Arranges children in wrapping rows, each row centered horizontally, with itemSpacing between
 * neighbours and lineSpacing between rows. onMeasure measures every child at its own unconstrained
 * size and totals the row heights. onLayout then repeats the same break rule on those measured
 * sizes, so the two passes must keep matching rules or rows will overlap or be clipped. A row
 * breaks when adding the next child would exceed the width, or, if maxItemsPerLine is positive,
 * when the row already holds that many children.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

class WrappingViewGroup(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ViewGroup(context, attrs, defStyleAttr) {
    var itemSpacing = 0
    var lineSpacing = 0
    var maxItemsPerLine = 0

    // Places one row of children centered horizontally at the given top.
    fun layoutRow(row: ArrayList<View>, parentWidth: Int, top: Int) {
        // Example: width 300, children 100 and 80, and itemSpacing 10 give a row of 190 and a
        // start x of 55, placing the children at 55 to 155 and 165 to 245.
        val totalChildWidth = row.sumOf { it.measuredWidth } + (row.size - 1) * itemSpacing
        val startX = (parentWidth - totalChildWidth) / 2
        var x = startX
        row.forEach { child ->
            child.layout(x, top, x + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth + itemSpacing
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val parentWidth = measuredWidth
        var currentY = 0
        val currentRow = ArrayList<View>()
        var currentRowWidth = 0
        var currentRowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // A child wider than the parent breaks even an empty row, so an extra lineSpacing is
            // added above it and it sits alone with a negative start x.
            if ((maxItemsPerLine > 0 && currentRow.size >= maxItemsPerLine) || currentRowWidth + childWidth + (if (currentRow.isNotEmpty()) itemSpacing else 0) > parentWidth) {
                layoutRow(currentRow, parentWidth, currentY)
                currentY += currentRowHeight + lineSpacing
                currentRow.clear()
                currentRowWidth = 0
                currentRowHeight = 0
            }
            currentRow.add(child)
            currentRowWidth += childWidth + if (currentRow.size > 1) itemSpacing else 0
            currentRowHeight = max(currentRowHeight, childHeight)
        }
        if (currentRow.isNotEmpty()) {
            layoutRow(currentRow, parentWidth, currentY)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The full spec width is taken in every mode, and the height is clamped to the spec only
        // at the end by resolveSize.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = 0
        var rowWidth = 0
        var rowHeight = 0
        var itemCount = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            // Like onLayout, measuring caps a row at maxItemsPerLine when it is positive; the
            // default 0 means no cap, so both passes agree on row breaks.
            if ((maxItemsPerLine <= 0 || itemCount < maxItemsPerLine) && rowWidth + child.measuredWidth + (if (itemCount > 0) itemSpacing else 0) <= width) {
                rowWidth += child.measuredWidth + if (itemCount > 0) itemSpacing else 0
                rowHeight = max(rowHeight, child.measuredHeight)
                itemCount++
            } else {
                height += rowHeight + lineSpacing
                rowWidth = child.measuredWidth
                rowHeight = child.measuredHeight
                itemCount = 1
            }
        }
        height += rowHeight
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }
}
