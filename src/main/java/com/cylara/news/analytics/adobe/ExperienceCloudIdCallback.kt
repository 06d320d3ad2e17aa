/*
 * Handles the result of an Experience Cloud ID lookup: a success is stored in PreferenceStorage
 * and sent to the manager's channel.
 */
package com.cylara.news.analytics.adobe

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Identity
import timber.log.Timber

internal class ExperienceCloudIdCallback(val manager: AdobeAnalyticsManager) : AdobeCallbackWithError<String> {
    override fun call(e: String) {
        Timber.d("ExperienceCloudId: %s", e)
        manager.preferenceStorage.experienceCloudId = e
        manager.cloudIdChannel.trySend(e)
    }

    override fun fail(e: AdobeError?) {
        // A stored ID is sent if present; otherwise the lookup repeats until retryCount passes 5.
        manager.retryCount++
        Timber.d("ExperienceCloudId: %s", e)
        val id = manager.preferenceStorage.experienceCloudId
        if (id != null) {
            manager.cloudIdChannel.trySend(id)
        }
        else if (manager.retryCount <= 5) {
            Identity.getExperienceCloudId(ExperienceCloudIdCallback(manager))
        }
    }
}
