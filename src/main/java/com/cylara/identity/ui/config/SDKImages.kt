package com.cylara.identity.ui.config

import com.cylara.identity.IdentityMobileConfig
import com.cylara.identity.ensureIdentitySdkStarted
import com.cylara.identity.network.api.model.Environment

object SDKImages {

    /**
     * Builds the full URL for an image by appending its relative [path]
     * to the base URL of the current [Environment].
     */
    fun getImageUrl(path: String): String {
        // Must run before reading the environment, so the base URL comes from a started SDK rather
        // than an uninitialised config.
        ensureIdentitySdkStarted()
        val mobileEnv: Environment = IdentityMobileConfig.environment.value
        // Plain concatenation adds no separator, so either the environment URL or the path must
        // carry the slash.
        return "${mobileEnv.url}$path"
    }
}
