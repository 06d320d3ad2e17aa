/*
 * Declares saving and loading of a cross-app list per environment, where loading may yield null.
 */
package com.cylara.identity.network

import com.cylara.identity.config.CrossAppInfo
import com.cylara.identity.network.api.model.Environment

/**
 * Storage abstraction
 */
interface IdmMobileStorage {
    fun saveCrossApps(environment: Environment, crossApps: List<CrossAppInfo>)
    fun loadCrossApps(environment: Environment): List<CrossAppInfo>?
}
