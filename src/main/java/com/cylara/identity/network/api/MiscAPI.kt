/*
 * Contract for fetching brand logos, returning either the list or a BaseIdentityException inside
 * NetworkResult.
 */
package com.cylara.identity.network.api

import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.responses.BrandLogo

internal interface MiscAPI {
    suspend fun fetchBrandLogos(): NetworkResult<List<BrandLogo>, BaseIdentityException>
}
