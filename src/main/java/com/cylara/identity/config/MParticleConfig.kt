package com.cylara.identity.config

/**
 * mParticle configuration
 */
data class MParticleConfig(
    val productionApiKey: String,
    val productionApiSecret: String,
    val testApiKey: String,
    val testApiSecret: String
)
