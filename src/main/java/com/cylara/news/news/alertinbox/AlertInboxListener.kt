/*
 * Relays inbox updates to the fragment's view model so the alert list is rebuilt.
 */
package com.cylara.news.news.alertinbox

import com.urbanairship.messagecenter.InboxListener

class AlertInboxListener(
    private val fragment: AlertInboxFragment
) :
    InboxListener {

    override fun onInboxUpdated() {
        fragment.viewModel.onMessagesFetched()
    }
}
