/*
 * Declares an empty interface for addresses, marked InternalIdentityApi, with no members.
 */
package com.cylara.identity.repository

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
interface AddressRepository {
}
