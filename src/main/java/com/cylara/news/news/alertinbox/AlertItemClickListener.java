package com.cylara.news.news.alertinbox;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.cylara.news.news.ui.model.AlertMessage;
import com.cylara.news.ui.model.ListItemModel;

import kotlinx.coroutines.BuildersKt;

public final class AlertItemClickListener implements View.OnClickListener {

    // 0 opens the clicked alert, any other value deletes it.
    public final int classId;
    public final AlertInboxFragment$adapter$2$1 adapter;
    public final ListItemModel clickItem;

    public AlertItemClickListener(AlertInboxFragment$adapter$2$1 adapter, ListItemModel clickItem, int classId) {
        this.classId = classId;
        this.adapter = adapter;
        this.clickItem = clickItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertInboxFragment$adapter$2$1 adapter = this.adapter;
        ListItemModel clickItem = this.clickItem;
        // Both branches cast clickItem to AlertMessage, so a ListItemModel of any other type
        // throws ClassCastException on click.
        switch (this.classId) {
            case 0:
                {
                    // The value is unused; only the static field read remains.
                    int stable = AlertBindingViewHolder.$stable;
                    AlertMessage message = (AlertMessage) clickItem;
                    AlertInboxFragment fragment = adapter.this$0;
                    // Runs in the fragment's lifecycle scope, so the work is cancelled when the
                    // fragment is destroyed.
                    BuildersKt.c(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                            new AlertInboxFragment$adapter$2$1$onItemClick$1(fragment, message, null), 3);
                    return;
                }
            default:
                {
                    int stable = AlertBindingViewHolder.$stable;
                    AlertMessage message = (AlertMessage) clickItem;
                    AlertInboxFragment fragment = adapter.this$0;
                    BuildersKt.c(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                            new AlertInboxFragment$adapter$2$1$onDeleteItem$1(fragment, message, null), 3);
                    return;
                }
        }
    }
}
