package com.cylara.news.news.alertinbox;

import android.view.View;

import com.cylara.news.news.ui.model.AlertMessage;
import com.cylara.news.ui.model.ListItemModel;

public final class AlertItemClickListener implements View.OnClickListener {

    // 0 opens the clicked alert, any other value deletes it.
    public final int classId;
    public final AlertInboxAdapter.OnItemClickListener listener;
    public final ListItemModel clickItem;

    public AlertItemClickListener(AlertInboxAdapter.OnItemClickListener listener, ListItemModel clickItem, int classId) {
        this.classId = classId;
        this.listener = listener;
        this.clickItem = clickItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches cast clickItem to AlertMessage, so a ListItemModel of any other type
        // throws ClassCastException on click.
        AlertMessage message = (AlertMessage) clickItem;
        switch (this.classId) {
            case 0:
                // The listener runs the work in the fragment's lifecycle scope, so it is cancelled
                // when the fragment is destroyed.
                listener.onItemClick(message);
                return;
            default:
                listener.onDeleteItem(message);
                return;
        }
    }
}
