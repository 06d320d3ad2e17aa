/*
 * Declares the close and URL-opening actions Compose UI can request, and a composition local that
 * supplies an implementation.
 */
package com.cylara.identity.ui.providers

import androidx.compose.runtime.compositionLocalOf

interface PlatformNavigation {
    fun onClose(closeReason: CloseReason)
    fun openUrl(url: String)
    enum class CloseReason {
        AUTOMATIC,
        BACK_BUTTON,
        CLOSE_BUTTON,
        EXPLORE_BUTTON
    }

    companion object {
        /**
         * Both handlers ignore their input, so close and URL requests do nothing wherever no
         * navigation is provided.
         */
        val defaultInstance = DefaultPlatformNavigation(
            onCloseHandler = { closeReason -> },
            openUrlHandler = { url -> }
        )
    }
}

val LocalPlatformNavigation = compositionLocalOf<PlatformNavigation> {
    PlatformNavigation.defaultInstance
}
