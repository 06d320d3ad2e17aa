/*
 * Names the loading indicator variants as options, each with its display title.
 */
package com.cylara.identity.ui.kitchen

enum class KitchenSinkLoadingIndicator(
    override val title: String
) : KitchenSinkOption {
    CircularLoadingIndicator(
        title = "Circular Indicator",
    ),
    BouncingDotsLoadingIndicator(
        title = "Bouncing Dots",
    )
}
