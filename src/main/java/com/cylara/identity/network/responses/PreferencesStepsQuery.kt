package com.cylara.identity.network.responses

import kotlinx.serialization.Serializable

/**
 * GraphQL answer: the items sit in data.items.
 */
@Serializable
class PreferencesStepsQuery(val data: Data) {
    /**
     * Neither data nor items has a default, so decoding fails when either is absent.
     */
    @Serializable
    class Data(val items: Array<PreferenceStepResponse>)
}
