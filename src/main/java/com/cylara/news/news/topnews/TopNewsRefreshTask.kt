/*
 * Runs one of two deferred actions picked by mode. MODE_INAPP_MESSAGES starts fetchInAppMessages
 * on the IO dispatcher inside the view model's scope, while any other mode scrolls the fragment's
 * list back to the top.
 */
package com.cylara.news.news.topnews

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class TopNewsRefreshTask(
    val target: Any,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            MODE_INAPP_MESSAGES -> {
                val viewModel = (target as TopNewsViewModel)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.fetchInAppMessages()
                }
            }
            else -> {
                val fragment = (target as TopNewsFragment)
                // Skipped when the fragment has no binding, for example once its view is gone.
                if (fragment.hasBinding()) {
                    try {
                        // Scroll back to the top only while the first item is fully visible
                        with(fragment.binding) {
                            val layoutManager = list.layoutManager as LinearLayoutManager
                            // The list is kept at the top only while the first item is fully
                            // visible.
                            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                                list.scrollToPosition(0)
                            }
                        }
                    } catch (e: Exception) {
                        // Errors such as a layout manager that is not a LinearLayoutManager are
                        // logged, not thrown.
                        Timber.e(e)
                    }
                }
            }
        }
    }

    companion object {
        const val MODE_INAPP_MESSAGES = 0
    }
}
