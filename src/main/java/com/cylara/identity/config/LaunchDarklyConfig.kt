package com.cylara.identity.config

/**
 * LaunchDarkly configuration wrapper
 */
data class LaunchDarklyConfig(
    val primaryKey: String?, val startWaitSeconds: Double = 5.0
)
