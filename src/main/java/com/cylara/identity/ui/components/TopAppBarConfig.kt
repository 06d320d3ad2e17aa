/*
 * Immutable settings for a top app bar: page name, title, and close-button and divider flags.
 */
package com.cylara.identity.ui.components

import com.cylara.identity.mparticle.params.PageName

data class TopAppBarConfig(
    val pageName: PageName,
    val title: TopAppBarTitle,
    val showCloseButton: Boolean,
    val showDivider: Boolean
)
