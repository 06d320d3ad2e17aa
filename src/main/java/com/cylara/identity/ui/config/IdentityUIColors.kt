/*
 * Groups the identity UI colors as strings. ButtonColors and ColorWithGradientOption are plain
 * classes, so equals on this data class compares them by reference. Buttons take only the enabled
 * background from the caller and fix the other three colors.
 */
package com.cylara.identity.ui.config

data class IdentityUIColors(
    val primaryColor: String,
    val gradientBackgroundStartColor: String,
    val gradientBackgroundEndColor: String,
    val buttonColors: ButtonColors,
    val linkColor: ColorWithGradientOption,
) {
    class ButtonColors(
        val enabledBackgroundColor: String,
    ) {
        val enabledTextColor: String = "#ffffff"
        val disabledBackgroundColor: String = "#e5e5e5"
        val disabledTextColor: String = "#7e7e7e"
    }

    class ColorWithGradientOption(
        val color: String,
        val onGradient: String,
    )

    companion object
}
