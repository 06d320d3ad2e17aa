package com.cylara.news.config

import com.cylara.news.network.model.config.Config
import kotlinx.coroutines.flow.Flow

/**
 * Stores the last fetched config. Readers see it through [config]; ConfigUtils keeps a current
 * copy of it for the callers that need an answer at once.
 */
interface IConfigDataStore {

    /**
     * Emits the stored config, and again after every save; null while nothing readable is stored.
     */
    val config: Flow<Config?>

    /**
     * Replaces the stored config; a null config is stored as such and reads back as null.
     */
    suspend fun saveConfig(config: Config?)
}
