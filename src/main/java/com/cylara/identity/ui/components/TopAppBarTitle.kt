package com.cylara.identity.ui.components

/**
 * The title shown inside the top app bar.
 */
sealed class TopAppBarTitle {

    /** Render the brand logo image. */
    data object BrandLogo : TopAppBarTitle()

    /** Render a plain text title. */
    data class Text(val text: String) : TopAppBarTitle()

    /** Render nothing in the title slot. */
    data object Empty : TopAppBarTitle()
}
