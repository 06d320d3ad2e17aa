package com.cylara.news.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout

/**
 * DrawerLayout whose drawer can be docked beside the content (on tablets): while docked, touches
 * reach the content instead of closing the drawer.
 */
class NbcDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {

    /** True while the open drawer sits beside the content rather than over it. */
    var isDrawerDocked: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isDrawerDocked) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
