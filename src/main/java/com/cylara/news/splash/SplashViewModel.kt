/*
 * Exposes storage, config utilities and a navigation destination to the splash fragment, and on
 * creation updates stored version state before the fragment reads it.
 */
package com.cylara.news.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    val preferenceStorage: PreferenceStorage,
    val configUtils: ConfigUtils
) : ViewModel() {
    init {
        Timber.d("SplashViewModel - init")
        // If the stored version's major number is below 7, mark that a
        // reset of preferences is required.
        if (!preferenceStorage.versionName.isNullOrEmpty()) {
            // For "6.2.0" the first segment is 6, so the reset flag is set; "7.0" leaves it
            // untouched.
            preferenceStorage.versionName?.split(".")?.firstOrNull()?.toInt()?.let {
                if (it < 7) {
                    preferenceStorage.setPreferenceResetRequired(true)
                }
            }
        }
        // Runs after the major check so that check still sees the old stored version.
        if (preferenceStorage.versionName != "8.6.1") {
            preferenceStorage.onVersionChanged()
        }
    }

    /**
     * Holds the navigation action id the fragment observes.
     */
    val navigationLiveData = MutableLiveData<Int>()

}
