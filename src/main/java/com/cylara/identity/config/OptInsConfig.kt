/*
 * Holds opt-in checkboxes, links and per-flow string lists, decoded with kotlinx.serialization;
 * each list defaults to empty, so an absent key decodes to an empty list.
 */
package com.cylara.identity.config

import kotlinx.serialization.Serializable

@Serializable
data class OptInsConfig(
    val checkboxes: List<OptIn> = emptyList(),
    val links: List<Link> = emptyList(),
    val signUp: List<String> = emptyList(),
    val signIn: List<String> = emptyList(),
    val completeProfile: List<String> = emptyList(),
    val addShippingAddress: List<String> = emptyList(),
    val emailOnlySignUp: List<String> = emptyList(),
    val emailOnlySignIn: List<String> = emptyList(),
    val oneTimeCode: List<String> = emptyList(),
    val updateProfile: List<String> = emptyList()
) {
    companion object {
        /**
         * Companion members are not serialized, so this one-key set stays fixed whatever the
         * decoded data holds.
         */
        val smsConsentKeys = setOf("sms_consent")
    }

    /**
     * No property has a default, so each must be present when decoding, though expirationDate may
     * be null.
     */
    @Serializable
    data class OptIn(
        val identifier: String,
        val required: Boolean,
        val expirationDate: Long?,
        val text: String,
        val analyticsName: String
    )

    /**
     * Only analyticsName may be absent, becoming null.
     */
    @Serializable
    data class Link(
        val identifier: String,
        val text: String,
        val link: String,
        val analyticsType: String,
        val analyticsName: String? = null
    )
}
