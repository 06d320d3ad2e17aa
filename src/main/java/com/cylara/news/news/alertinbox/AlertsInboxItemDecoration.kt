package com.cylara.news.news.alertinbox

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Spacing of the alert list: [noPostPadding] below every alert card that is not followed by
 * another alert card (before a header, an ad, or at the end of the list); cards in a run sit
 * flush against each other.
 */
class AlertsInboxItemDecoration(
    private val noPostPadding: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return
        // A view being removed or not yet bound has no adapter position and gets no spacing.
        if (position == RecyclerView.NO_POSITION) return
        // View types in this list are layout ids, so only rows of alert_card get any spacing.
        if (adapter.getItemViewType(position) != R.layout.alert_card) return
        val next = position + 1
        val nextIsCard = next < adapter.itemCount && adapter.getItemViewType(next) == R.layout.alert_card
        outRect.bottom = if (nextIsCard) 0 else noPostPadding
    }
}
