/*
 * Forwards deletes and taps on alert rows to the fragment's inbox, running each call in a
 * coroutine tied to the fragment's lifecycle.
 */
package com.cylara.news.news.alertinbox

import androidx.lifecycle.lifecycleScope
import com.cylara.news.news.ui.model.AlertMessage
import kotlinx.coroutines.launch

class AlertInboxAdapterListener(
    private val fragment: AlertInboxFragment
) : AlertInboxAdapter.OnItemClickListener {

    override fun onDeleteItem(alertsInboxAdapterItem: AlertMessage) {
        fragment.lifecycleScope.launch {
            fragment.inbox.deleteMessages(alertsInboxAdapterItem.id)
        }
    }

    override fun onItemClick(alertMessage: AlertMessage) {
        fragment.lifecycleScope.launch {
            val message = fragment.inbox.getMessage(alertMessage.id)
            fragment.inbox.markMessagesRead(alertMessage.id)
            // Posts the message extras, or null when no message exists for the id.
            fragment.viewModel.selectedMessage.postValue(message?.extras)
        }
    }
}
