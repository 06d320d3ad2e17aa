package com.cylara.news.news.alertinbox

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.news.ui.model.AlertHeader
import com.cylara.news.news.ui.model.AlertMessage
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AlertInboxViewModel @Inject constructor(
    private val context: Application
) : ViewModel() {

    /**
     * Day-only pattern in the device locale; two timestamps compare equal when they fall on the
     * same local calendar day.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    private val ads by lazy { Ads() }
    /**
     * Turns an inbox message into its row: the tag comes from the message's "tag" extra (empty
     * when absent) and the time is shown relative to now.
     */
    private val alertItemMapper: (Message) -> AlertMessage = { message ->
        AlertMessage(
            id = message.messageId,
            tag = message.extrasMap["tag"].orEmpty(),
            title = message.title.orEmpty(),
            relativeTime = DateUtils.getRelativeTimeSpanString(message.sentDate.time).toString(),
            isRead = message.isRead
        )
    }

    val selectedMessage = MutableLiveData<Any?>()

    private val mutableItems = MutableLiveData<MutableList<ListItemModel>>()
    val items: LiveData<MutableList<ListItemModel>> = mutableItems

    fun onMessagesFetched() =
        viewModelScope.launch(Dispatchers.Default) {
            // Expired messages are dropped before sorting newest first and splitting into today
            // and older groups.
            val alerts = MessageCenter.shared().inbox.getMessages { !it.isExpired } // Every retrieved message
                .sortedByDescending { it.sentDate } // Sort messages by latest first.
                .groupBy {
                    // Today is taken when the list is built, so a message moves to the older group
                    // after local midnight on the next rebuild.
                    if (dateFormat.format(it.sentDate) == dateFormat.format(System.currentTimeMillis())) {
                        "today alerts"
                    } else {
                        "older alerts"
                    }
                } // Group messages by today's alerts or older alerts.
            // Resulting order: today's alerts with the ad inserted, then a header, then older
            // alerts.
            val items = mutableListOf<ListItemModel>()
            // Map today's messages to adapter items, if any of today's messages exist.
            // The ad goes after at most the first three of them.
            val todayAlerts = alerts["today alerts"]
            if (!todayAlerts.isNullOrEmpty()) {
                todayAlerts.mapTo(items, alertItemMapper)
                // With five today alerts the ad lands at index 3, after the first three; with two
                // it lands at index 2, after both.
                items.add(minOf(todayAlerts.size, 3), ads)
            }
            // Older messages follow today's messages
            val olderAlerts = alerts["older alerts"]
            // The older header is added only when older alerts exist, so no empty section is
            // shown.
            if (!olderAlerts.isNullOrEmpty()) {
                items.add(
                    AlertHeader(
                        title = context.getString(R.string.older_messages)
                    )
                ) // Add older message header
                olderAlerts.mapTo(items, alertItemMapper) // Add older alerts after mapping to adapter items.
            }
            // Posted from the background dispatcher, so observers receive it on the main thread.
            mutableItems.postValue(items)
        }
}
