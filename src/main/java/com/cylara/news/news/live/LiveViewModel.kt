/*
 * Turns the daemon's FAST guide flow into a StateFlow for the UI, starting at Loading and
 * collecting lazily from its first subscriber.
 */
package com.cylara.news.news.live

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.data.util.WatchScheduleDaemon
import com.cylara.news.network.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
@HiltViewModel
class LiveViewModel @Inject constructor(
    private val fastLiveDaemon: WatchScheduleDaemon
) : ViewModel() {
    // schedule (guide) stream
    val scheduleState = fastLiveDaemon.fastGuideFlow.stateIn(
        viewModelScope, SharingStarted.Lazily,
        ApiResult.Loading
    )

    /**
     * Launched in viewModelScope, so the refresh is cancelled if the view model is cleared;
     * nothing is returned to the caller.
     */
    fun refreshSchedule() {
        viewModelScope.launch {
            fastLiveDaemon.refreshSchedule()
        }
    }

}
