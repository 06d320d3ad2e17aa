package com.cylara.identity.mparticle

import com.cylara.identity.network.responses.ProfileModel

/**
 * Copies only customerId and email from the profile and drops every other profile field.
 */
fun ProfileModel.fromProfileModel(): UserIdentity = UserIdentity(
    customerId = customerId,
    email = email,
)
