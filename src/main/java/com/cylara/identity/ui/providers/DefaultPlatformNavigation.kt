/*
 * Implements PlatformNavigation by forwarding each close reason and URL, unchanged, to the two
 * handler functions given at construction.
 */
package com.cylara.identity.ui.providers

class DefaultPlatformNavigation(
    val onCloseHandler: (PlatformNavigation.CloseReason) -> Unit,
    val openUrlHandler: (String) -> Unit
): PlatformNavigation {
    override fun onClose(closeReason: PlatformNavigation.CloseReason) {
        onCloseHandler(closeReason)
    }

    override fun openUrl(url: String) {
        openUrlHandler(url)
    }
}
