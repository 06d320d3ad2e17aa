/*
 * Holds a required customer id and an optional email.
 */
package com.cylara.identity.mparticle

data class UserIdentity(
    val customerId: String,
    val email: String?,
)
