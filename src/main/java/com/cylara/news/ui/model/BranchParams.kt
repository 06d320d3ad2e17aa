package com.cylara.news.ui.model

/**
 * What a deep-link session reports for an opened link: the referring short link and the page it
 * stands for.
 */
data class BranchParams(
    val branchNavigationUrl: String?,
    val canonicalUrl: String?,
)
