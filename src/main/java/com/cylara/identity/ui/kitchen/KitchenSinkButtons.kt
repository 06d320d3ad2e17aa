/*
 * Lists the three button demo entries, each with its KitchenSinkOption title.
 */
package com.cylara.identity.ui.kitchen

enum class KitchenSinkButtons(override val title: String) : KitchenSinkOption {
    PrimaryButton("Primary Button"), SecondaryButton("Secondary Button"), TertiaryButton("Tertiary Button")
}
