package com.cylara.identity.repository

/**
 * Miscellaneous data fetch with an untyped result.
 */
interface MiscRepository {
    suspend fun fetchMiscData(): Any?
}
