/*
 * Draws dividers over the navigation RecyclerView, but only when its adapter is a
 * NavigationAdapter, whose currentList supplies each visible row's item. An expanded item gets a
 * divider along its top edge. A type 2 row gets one along its bottom edge when it is the last
 * item, or when the next item is type 1 and not expanded, which closes off a group.
 */
package com.cylara.news.news.discover

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veldato.nbcots.nbcwashington.android.R

class NavigationItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * getDrawable may return null; every later use checks for it, and its height then counts as 0.
     */
    private val divider: Drawable? = context.getDrawable(R.drawable.discover_expanded_menu_divider)

    override fun onDraw(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        var adapter: RecyclerView.Adapter<*>?
        var offset: Int
        var view: View?
        if (recyclerView.layoutManager != null) {
            adapter = recyclerView.adapter
            if (adapter === null) {
                return
            }
            adapter = adapter as? NavigationAdapter
            if (adapter === null) return
            var idx = 0
            val childCount = recyclerView.childCount
            while (idx < childCount) {
                view = recyclerView.getChildAt(idx)
                offset = recyclerView.getChildAdapterPosition(view)
                // The position is compared with the number of visible children, not the list size,
                // so a NO_POSITION child or a position at or past childCount ends drawing for all
                // remaining children.
                if (offset < 0 || offset >= recyclerView.childCount) break
                val list = (adapter as NavigationAdapter).currentList
                val menu = list.getOrNull(offset)
                if (menu?.expanded == true) {
                    var top = view!!.top
                    val bitmap = if (divider != null) divider.intrinsicHeight else 0
                    top += bitmap
                    if (divider != null) {
                        // The band spans the full width downward from the view's top: top 100 with
                        // height 2 gives 100 to 102.
                        divider.setBounds(0, view.top, recyclerView.width, top)
                    }
                    if (divider != null) {
                        divider.draw(canvas)
                    }
                } else {
                    val childViewType = adapter.getItemViewType(offset)
                    val viewTypeCount = list!!.size
                    // offset now points at the following item, which decides whether this row ends
                    // its group.
                    offset++
                    if (childViewType == 2 && (offset >= viewTypeCount || adapter.getItemViewType(offset) == 1)) {
                        val nextMenuItem = (adapter as NavigationAdapter).currentList.getOrNull(offset)
                        if (nextMenuItem === null || !nextMenuItem.expanded) {
                            var bottom = view!!.bottom
                            val viewBottom = if (divider != null) divider.intrinsicHeight else 0
                            // The band sits inside the row's bottom edge: bottom 300 with height 2
                            // gives 298 to 300.
                            bottom -= viewBottom
                            if (divider != null) {
                                divider.setBounds(0, bottom, recyclerView.width, view.bottom)
                            }
                            if (divider != null) {
                                divider.draw(canvas)
                            }
                        }
                    }
                }
                idx++
            }
        }
    }
}
