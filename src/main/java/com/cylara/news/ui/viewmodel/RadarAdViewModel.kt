/*
 * Exposes whether the radar ad is hidden as LiveData that starts false and is only ever set to
 * true. One path sets it at once, and the other sets it after a three-second coroutine delay.
 */
package com.cylara.news.ui.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
@HiltViewModel
class RadarAdViewModel @Inject constructor() : ViewModel() {

    private val _adDismissed = MutableLiveData(false)
    val adDismissedState: LiveData<Boolean>
        get() = _adDismissed

    /** A loaded ad stays three seconds, then is dismissed. */
    fun onAdDismiss() = dismissAdAfterDelay()

    /** An ad that failed to load is dismissed at once. */
    fun onAdViewed() {
        // value is set directly, so this must be called on the main thread.
        _adDismissed.value = true
    }

    fun dismissAdAfterDelay() {
        // The job belongs to viewModelScope, so clearing the view model within three seconds
        // cancels it and the flag stays false.
        viewModelScope.launch(Dispatchers.IO) {
            delay(3000)
            // postValue is needed here because this runs on Dispatchers.IO, where setting value
            // directly throws.
            _adDismissed.postValue(true)
        }
    }
}
