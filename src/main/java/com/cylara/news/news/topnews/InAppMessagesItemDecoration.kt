package com.cylara.news.news.topnews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space of [marginBottom] pixels below each in-app message of the list.
 */
class InAppMessagesItemDecoration(private val marginBottom: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets the space, the last one included, so the list also ends with it.
        outRect.bottom = marginBottom
    }
}
