/*
 * Gson-mapped set of link strings, one per JSON key, of which six are public for reading and
 * termsOfUse is private. equals, hashCode and toString all cover the same seven fields in the same
 * order, so two instances built from identical JSON compare equal.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

class Urls {
    /**
     * Private and without a getter, yet still part of equality and hashing, so two Urls that
     * differ only here are unequal.
     */
    @SerializedName("termsOfUse")
    private val termsOfUse: String? = null

    @SerializedName("termsOfService")
    val termsOfService: String? = null

    @SerializedName("privacyPolicy")
    val privacyPolicy: String? = null

    @SerializedName("caNotice")
    val caNotice: String? = null

    @SerializedName("adSolutions")
    val adSolutions: String? = null

    @SerializedName("closedCaptionFAQ")
    val closedCaptionFAQ: String? = null

    @SerializedName("generalFeedback")
    val generalFeedback: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Urls) return false

        if (termsOfUse != other.termsOfUse) return false
        if (termsOfService != other.termsOfService) return false
        if (privacyPolicy != other.privacyPolicy) return false
        if (caNotice != other.caNotice) return false
        if (adSolutions != other.adSolutions) return false
        if (closedCaptionFAQ != other.closedCaptionFAQ) return false
        if (generalFeedback != other.generalFeedback) return false

        return true
    }

    /**
     * A null link contributes 0; with only generalFeedback set, the result is just that string's
     * hash, because nothing is multiplied after it.
     */
    override fun hashCode(): Int {
        var result = termsOfUse?.hashCode() ?: 0
        result = 31 * result + (termsOfService?.hashCode() ?: 0)
        result = 31 * result + (privacyPolicy?.hashCode() ?: 0)
        result = 31 * result + (caNotice?.hashCode() ?: 0)
        result = 31 * result + (adSolutions?.hashCode() ?: 0)
        result = 31 * result + (closedCaptionFAQ?.hashCode() ?: 0)
        result = 31 * result + (generalFeedback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Urls(termsOfUse=$termsOfUse, termsOfService=$termsOfService, privacyPolicy=$privacyPolicy, caNotice=$caNotice, adSolutions=$adSolutions, closedCaptionFAQ=$closedCaptionFAQ, generalFeedback=$generalFeedback)"
    }
}
