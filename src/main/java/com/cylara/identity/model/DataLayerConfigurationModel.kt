/*
 * Serializable on/off flags for three data layers, each false unless set.
 */
package com.cylara.identity.model

import kotlinx.serialization.Serializable

@Serializable
internal data class DataLayerConfigurationModel(
    val adobe: Boolean = false,
    val mParticle: Boolean = false,
    val covatic: Boolean = false,
)
