package com.cylara.identity.network.responses

import kotlinx.serialization.Serializable

/**
 * One item of a preferences GraphQL answer. No caller reads its fields yet, so none are declared;
 * unknown keys are skipped when decoding.
 */
@Serializable
class PreferenceOptionResponse
