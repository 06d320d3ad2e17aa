package com.cylara.news.news.alertinbox

import android.content.Context
import com.cylara.news.PreferenceStorage
import com.urbanairship.messagecenter.MessageCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Message Center helpers for the news tabs: the alerts-tab badge and the clean-up after a fetch.
 */
object AlertsInboxUtils {

    /**
     * True when the inbox holds an unread, unexpired message sent after the alerts tab was last
     * checked ([PreferenceStorage.lastAlertsCheck]).
     */
    suspend fun hasUnread(preferenceStorage: PreferenceStorage): Boolean =
        withContext(Dispatchers.Default) {
            // lastAlertsCheck must be in epoch milliseconds, the unit of sentDate.time.
            val lastCheck = preferenceStorage.lastAlertsCheck
            MessageCenter.shared().inbox.getMessages {
                // Strictly later: a message sent at exactly the last check time does not count.
                !it.isExpired && !it.isRead && it.sentDate.time > lastCheck
            }.isNotEmpty()
        }

    /**
     * Brings the inbox up to date after a fetch: expired messages are deleted, so neither the
     * list nor the badge counts them again.
     */
    suspend fun syncInbox(context: Context, preferenceStorage: PreferenceStorage) {
        withContext(Dispatchers.Default) {
            val inbox = MessageCenter.shared().inbox
            val expired = inbox.getMessages { it.isExpired }.map { it.messageId }
            if (expired.isNotEmpty()) {
                // Only the deletion moves to the main thread. Nothing is deleted when no message
                // has expired.
                withContext(Dispatchers.Main) {
                    inbox.deleteMessages(*expired.toTypedArray())
                }
            }
        }
    }
}
