/*
 * Holds the identity UI image names and a list of value props. successBackground is a fixed name
 * returned on each read rather than a constructor property, so the generated equals, copy and
 * componentN functions ignore it.
 */
package com.cylara.identity.ui.config

data class IdentityUIImages(
    val brandImage: String,
    val brandImageOnGradient: String,
    val valueProps: List<Any>,
) {
    val successBackground: String
        get() = "identity_success_background"

    // successBackground is fixed, but still takes part in hashCode and toString
    override fun hashCode(): Int {
        // successBackground is the same for every instance, so mixing it in keeps objects that are
        // equal hashing to equal values.
        var result = brandImage.hashCode()
        result = 31 * result + brandImageOnGradient.hashCode()
        result = 31 * result + successBackground.hashCode()
        result = 31 * result + valueProps.hashCode()
        return result
    }

    override fun toString(): String =
        "IdentityUIImages(brandImage=" + brandImage + ", brandImageOnGradient=" + brandImageOnGradient +
            ", successBackground=" + successBackground + ", valueProps=" + valueProps + ")"

    companion object
}
