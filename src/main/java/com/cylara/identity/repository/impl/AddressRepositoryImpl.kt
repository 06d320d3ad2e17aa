/*
 * Holds an AddressApi and a TokenRepository as public properties for the AddressRepository
 * contract; its class body declares no members.
 */
package com.cylara.identity.repository.impl

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.network.api.AddressApi
import com.cylara.identity.repository.AddressRepository
import com.cylara.identity.repository.TokenRepository

@InternalIdentityApi
internal class AddressRepositoryImpl(
    val addressApi: AddressApi,
    val tokenRepository: TokenRepository
) : AddressRepository {
}
