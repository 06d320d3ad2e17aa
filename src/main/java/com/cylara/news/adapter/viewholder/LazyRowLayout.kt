/*
 * A frame layout that always reports it can scroll horizontally, in either direction and whatever
 * its content.
 */
package com.cylara.news.adapter.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class LazyRowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    override fun canScrollHorizontally(direction: Int): Boolean = true
}
