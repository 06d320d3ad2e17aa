/*
 * Declares the single suspend call that fetches the cross-apps configuration for an Environment,
 * returning either a wrapped parsed config or a server error.
 */
package com.cylara.identity.network.api.idm

import com.cylara.identity.config.CrossAppsConfigResponse
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.model.Environment
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerOk

internal interface IdmMobileApi {
    suspend fun fetchCrossApps(environment: Environment): NetworkResult<IdmServerOk<CrossAppsConfigResponse>, IdmServerError>
}
