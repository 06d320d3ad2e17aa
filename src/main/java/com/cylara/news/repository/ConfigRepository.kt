/*
 * Holds an ApiClient and exposes it; it declares no other behavior.
 */
package com.cylara.news.repository

import com.cylara.news.network.api.ApiClient

class ConfigRepository(
    val apiClient: ApiClient,
)
