/*
 * Holds the watch page as LiveData together with playback state that the watch screen reads and
 * writes. getWatchPage first posts Loading, then fetches the watch tab from the repository. It
 * finishes by posting either a new Success with the same data or the Error.
 */
package com.cylara.news.news.live

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.WatchRepository
import com.cylara.news.model.room.DefaultFastGuideItemModel
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.WatchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
@HiltViewModel
class WatchViewModel @Inject constructor(
    private val repository: WatchRepository,
    private val configUtils: ConfigUtils
):ViewModel() {
    // watch video
    val watchPage = MutableLiveData<ApiResult<WatchData>>()
    /**
     * Set by the observer from the page's first VIDEO item, and read when a stream start is
     * tracked.
     */
    var currentVideo: Video? = null
    var playbackPosition = 0L

    // current playing fast channel
    var fastGuideItem: DefaultFastGuideItemModel? = null
    var metaId: String? = null

    fun getWatchPage() {
        viewModelScope.launch {
            watchPage.value = ApiResult.Loading
            val response = repository.fetchWatchTab()

            watchPage.value = if (response is ApiResult.Success) {
                ApiResult.Success(response.data)
            } else {
                // Any result that is not a Success is cast to Error, so the repository has to
                // return only Success or Error here.
                response as ApiResult.Error
            }
        }
    }
}
