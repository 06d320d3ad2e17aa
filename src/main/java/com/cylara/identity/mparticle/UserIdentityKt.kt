package com.cylara.identity.mparticle

import com.cylara.identity.network.responses.ProfileModel

/**
 * Copies only customerId and email from the profile and drops every other profile field. A
 * missing customerId becomes an empty string.
 */
fun ProfileModel.fromProfileModel(): UserIdentity = UserIdentity(
    customerId = customerId.orEmpty(),
    email = email,
)
