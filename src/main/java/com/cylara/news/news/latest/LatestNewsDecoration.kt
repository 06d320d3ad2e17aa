/*
 * Sets each row's bottom offset by peeking items in the feed's paged adapter. That adapter is
 * either the RecyclerView's own adapter or the first peekable child of a concatenated one.
 */
package com.cylara.news.news.latest

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.PeekableAdapter
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.ui.model.GoogleAd

/** Adds bottom spacing below an ad that is not followed by a section header. */
class LatestNewsDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    if (parent.getChildAdapterPosition(view) >= 0) {
      val adapter = when (val adapter1 = parent.adapter) {
        is PeekableAdapter<*> -> adapter1
        is ConcatAdapter -> adapter1.adapters.firstOrNull { it is PeekableAdapter<*> } as PeekableAdapter<*>?
        else -> null
      }

      if (adapter != null) {
        val currentPosition = parent.getChildAdapterPosition(view)
        val peekCount = adapter.getItemCount()

        // A position equal to the peekable adapter's count lies past its items, so nothing is
        // peeked there.
        if (currentPosition != peekCount) {
          val item1 = adapter.peekItem(currentPosition)
          // With 10 items, position 9 has no next item, so item2 is null and an ad there still
          // gets spacing.
          val item2 = if (currentPosition + 1 < peekCount) adapter.peekItem(currentPosition + 1) else null

          if (item1 is GoogleAd && item2 !is SectionHeader) {
            outRect.bottom = bottomSpacing
          }
        }
      }
    }
  }
}
