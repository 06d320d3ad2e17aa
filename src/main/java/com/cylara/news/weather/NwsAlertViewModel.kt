/*
 * Loads one weather alert by id for the screen that shows it. fetchNwsAlert first emits Loading on
 * alertState. It then calls the API up to three times, pausing one second between failed attempts,
 * and emits the last response.
 */
package com.cylara.news.weather

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.network.ApiResult
import com.cylara.news.network.ApiResult.Error
import com.cylara.news.network.ApiResult.Success
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel class for Nws weather Alert
 */
@HiltViewModel
class NwsAlertViewModel @Inject constructor(
    private val repository: WeatherRepository
) : ViewModel() {

    private val mutableAlertState = MutableStateFlow<ApiResult<*>?>(null)
    val alertState: StateFlow<ApiResult<*>?> = mutableAlertState

    /**
     * Each call starts its own coroutine, so overlapping calls can emit into the same state in any
     * order.
     */
    fun fetchNwsAlert(alertId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The counter rises only after an attempt that did not succeed, so the first three
            // attempts run and then the loop stops.
            var retryCounter = 0
            mutableAlertState.emit(value = ApiResult.Loading)
            var response: ApiResult<*>
            do {
                // The alert-detail URL template must be configured; the !! below throws if any
                // link in that chain is null.
                val url = repository.configUtils.appConfig.configurations?.weather?.notifications?.alertDetail?.replace("%@", alertId)
                response = repository.apiClient.currentApiService.fetchNwsAlert(url!!)
                if (response is Success<*> || ++retryCounter >= 3) {
                    break
                }
                delay(1000)
            } while (response is Error && retryCounter < 3)
            mutableAlertState.emit(response)
        }
    }
}
