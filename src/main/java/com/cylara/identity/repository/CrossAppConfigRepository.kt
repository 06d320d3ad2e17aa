/*
 * Applies the cross-app config for the current environment, then tries to refresh it. Any copy
 * stored for that environment is applied first. A network fetch follows, and its list replaces the
 * applied config and is saved. If the fetch fails or is skipped, the stored copy stays in effect.
 */
package com.cylara.identity.repository

import co.touchlab.kermit.Logger

import com.cylara.identity.IdentityMobileConfig
import com.cylara.identity.ensureIdentitySdkStarted
import com.cylara.identity.network.IdmMobileStorage
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.idm.IdmMobileApi
import com.cylara.identity.network.api.model.Environment

internal class CrossAppConfigRepository(
    private val logger: Logger,
    private val api: IdmMobileApi,
    private val storage: IdmMobileStorage,
) {
    suspend fun fetchCrossAppConfig() {
        ensureIdentitySdkStarted()
        val env = IdentityMobileConfig.environment.value
        // Applying the stored copy first means a failed or skipped fetch still leaves the last
        // saved config in use.
        storage.loadCrossApps(env)?.let {
            IdentityMobileConfig.updateCrossAppConfig(it)
        }

        logger.i { "Fetching Cross App Config for environment ${env.name}" }
        // The Local environment never calls the network and yields null, so only the stored copy
        // applies; any non-Success result also yields null.
        val configResponse = if (env == Environment.Local) null else when (
            val response = api.fetchCrossApps(env)
        ) {
            is NetworkResult.Success -> {
                logger.i { "Successfully fetched cross app config" }
                response.data.body
            }
            else -> {
                logger.e { "fetch cross app config error " }
                null
            }
        }
        if (configResponse != null) {
            logger.i { "Setting cross app config based on fetched config" }
            val lists = configResponse.crossApp
            IdentityMobileConfig.updateCrossAppConfig(lists)
            // Saving after applying means the next session's stored copy matches the config now in
            // use.
            storage.saveCrossApps(env, lists)
        } else {
            logger.i { "Keeping stored cross app config from previous session" }
        }
    }
}
