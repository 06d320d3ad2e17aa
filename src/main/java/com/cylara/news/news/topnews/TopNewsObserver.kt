/*
 * Observes API results for the top news screen in one of two modes chosen at construction. In
 * MODE_ON_CHANGED_UPDATE, a successful list of articles replaces the screen's in-app message item
 * whenever the list differs from the current messages. Any other mode treats the data as a Video
 * and passes it once to the fragment's pending topNewsCallback.
 */
package com.cylara.news.news.topnews

import androidx.lifecycle.Observer
import com.cylara.news.model.Article
import com.cylara.news.network.ApiResult
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.model.Video
import com.cylara.news.news.ui.model.InAppMessage
import com.cylara.news.ui.model.ListItemModel
import timber.log.Timber

class TopNewsObserver(
    private val fragment: TopNewsFragment,
    private val mode: Int
) : Observer<ApiResult<*>> {

    override fun onChanged(result: ApiResult<*>) {
        when (mode) {
            MODE_ON_CHANGED_UPDATE -> {
                when (result) {
                    ApiResult.Loading -> {}
                    is ApiResult.Error -> Timber.e(
                        result.exception, "Error downloading breaking items"
                    )
                    is ApiResult.Success -> {
                        // The cast only checks for a List, not its element type, and null data
                        // skips the update.
                        @Suppress("UNCHECKED_CAST")
                        (result.data as List<Article>?)?.let { inAppMessagesResult ->
                            if (fragment.inAppMessage?.messages != inAppMessagesResult) {
                                // Update the in app messages
                                fragment.inAppMessage = InAppMessage(
                                    inAppMessagesResult,
                                    fragment.preferenceStorage,
                                    fragment.InAppMessagesListener(),
                                    fragment,
                                    fragment.playerUtils,
                                    fragment.viewHolderFactory
                                )
                                // An old InAppMessage item is removed and the new one inserted at
                                // 1 when leading modules exist, otherwise at 0; an empty list
                                // stays empty. TopNewsRefreshTask in mode 1 runs after the list is
                                // committed, to recheck the scroll position.
                                fragment.adapter.submitList(
                                    ArrayList(fragment.adapter.currentList).apply {
                                        if (isNotEmpty()) {
                                            firstOrNull { it is InAppMessage }?.let { remove(it) }
                                            add(
                                                if (fragment.configUtils.leadingModules().isNotEmpty()) 1
                                                else 0,
                                                fragment.inAppMessage!!
                                            )
                                        }
                                    }
                                    , TopNewsRefreshTask(fragment, 1))
                            }
                        }
                    }
                }
            }
            else -> {
                // Nothing happens when no Video comes out of the result.
                with((result as ApiResult<*>).getDataOrNull() as Video?) {
                    this?.let {
                        // The callback is cleared after one call, so later emissions do not call
                        // it again until it is set anew.
                        fragment.topNewsCallback?.invoke(this)
                        fragment.topNewsCallback = null
                    }
                }
            }
        }
    }

    companion object {
        const val MODE_ON_CHANGED_UPDATE = 0
    }
}
