/*
 * Admin API built on BaseApi. Its Field enum pairs each account field with the JSON name it is
 * serialized under, so for example Email is sent as "mail".
 */
package com.cylara.identity.network.api

import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.network.IdentityHttpClient

internal class AdminApiImpl protected constructor(
    client: IdentityHttpClient,
    config: IdentityApiConfig
) : BaseApi(client, config), AdminApi {

    suspend fun fetchProfile() {
        TODO("Not yet implemented")
    }

    enum class Field(val serialName: String) {
        ID("_id"),
        Email("mail"),
        AppleId("appleId"),
        FacebookId("facebookId"),
        GoogleId("googleId");
    }

}
