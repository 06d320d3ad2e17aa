/*
 * Names the five identity flows: login, profile creation, completion and management.
 */
package com.cylara.identity.model

public enum class IdentityFlow {
    COMPLETE_PROFILE,
    CREATE_PROFILE,
    CREATE_PROFILE_EMAIL_ONLY,
    LOGIN,
    MANAGE_PROFILE,
}
