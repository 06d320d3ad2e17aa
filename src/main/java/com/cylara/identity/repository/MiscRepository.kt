package com.cylara.identity.repository

/**
 * Miscellaneous data fetch: the brand logo URLs.
 */
interface MiscRepository {
    suspend fun fetchMiscData(): List<String>
}
