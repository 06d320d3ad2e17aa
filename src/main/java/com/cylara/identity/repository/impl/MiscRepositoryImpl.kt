/*
 * Fetches brand logo URLs into sharedSettings.accountIds and returns that stored list.
 */
package com.cylara.identity.repository.impl

import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.network.api.MiscAPI
import com.cylara.identity.repository.MiscRepository

internal class MiscRepositoryImpl(
    private val miscAPI: MiscAPI,
    private val sharedSettings: SharedSettingsHelper,
) : MiscRepository {
    override suspend fun fetchMiscData(): List<String> {
        // A failed request leaves the stored logos untouched.
        runCatching {
            sharedSettings.accountIds = miscAPI.fetchBrandLogos().unwrap().map { it.url }
        }
        // Reads back the setting rather than the response, so a failed fetch returns the last
        // stored list.
        return sharedSettings.accountIds
    }
}
