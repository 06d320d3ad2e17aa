/*
 * Draws a horizontal bar as two filled rectangles: a fixed-width leading segment in the primary
 * color and the rest of the width in the secondary color. Defaults come from color resources and a
 * dp value. XML attributes override them during init. The setters replace a value and call
 * invalidate, so the next onDraw paints with it.
 */
package com.cylara.news.news.ui.atoms

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.cylara.news.core.extensions.dpToPx
import com.veldato.nbcots.nbcwashington.android.R

class HeaderLineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet, 0) {

    private val paint = Paint()

    @ColorInt
    private var primaryColor: Int = resources.getColor(R.color.labelColorLink, null)
    @ColorInt
    private var secondaryColor: Int = resources.getColor(R.color.greyscale002, null)

    /**
     * Default leading-segment width, held in pixels after dpToPx so it can be passed straight to
     * drawRect.
     */
    private var primaryLineWidth: Int = 86.dpToPx()

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attributeSet,
                com.cylara.news.shared.R.styleable.HeaderLineView,
                0,
                0
            )
        // Styleable entries are read by position: 0 fills primaryColor, 2 fills secondaryColor and
        // 1 fills the width. Each falls back to the default already in the field when the
        // attribute is absent.
        primaryColor = typedArray.getColor(0, primaryColor)
        secondaryColor =
            typedArray.getColor(2, secondaryColor)
        primaryLineWidth =
            typedArray.getDimensionPixelSize(
                1,
                primaryLineWidth
            )
        // The typed array must not be read after recycle, so every value is copied into fields
        // first.
        typedArray.recycle()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One Paint is reused for both rectangles, so its color is switched between the two draw
        // calls. For example, width 300 and primaryLineWidth 86 give primary over x 0–86 and
        // secondary over 86–300, both at full height.
        paint.apply {
            isAntiAlias = true
            color = primaryColor
            canvas.drawRect(0f, 0f, primaryLineWidth.toFloat(), height.toFloat(), this)
            color = secondaryColor
            canvas.drawRect(primaryLineWidth.toFloat(), 0f, width.toFloat(), height.toFloat(), this)
        }
    }

    fun setPrimaryColor(@ColorInt color: Int) {
        this.primaryColor = color
        invalidate()
    }

    fun setPrimaryColorRes(@ColorRes colorRes: Int) {
        this.primaryColor = resources.getColor(colorRes, null)
        invalidate()
    }

    /**
     * Takes a dimension resource id, not a pixel value, and resolves it to pixels here.
     */
    fun setPrimaryLineWidth(@DimenRes lineWidth: Int) {
        this.primaryLineWidth = resources.getDimensionPixelSize(lineWidth)
        invalidate()
    }

    fun setSecondaryColor(@ColorInt color: Int) {
        this.secondaryColor = color
        invalidate()
    }

    fun setSecondaryColorRes(@ColorRes colorRes: Int) {
        this.secondaryColor = resources.getColor(colorRes, null)
        invalidate()
    }
}
