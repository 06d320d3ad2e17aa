/*
 * Implements PreferencesRepository with no body, so every member comes from the interface itself.
 */
package com.cylara.identity.repository.impl

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.repository.PreferencesRepository

@InternalIdentityApi
class PreferencesRepositoryImpl: PreferencesRepository
