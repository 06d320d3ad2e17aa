package com.cylara.identity.model

/**
 * The optional link on the post-registration success screen, read from remote config by
 * SuccessScreenLinkConfigurationSerializer; title and webViewUrl are always present.
 */
data class SuccessScreenLinkConfiguration(
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val webViewUrl: String,
)
