package com.cylara.news.ui.model

/**
 * What a Branch session resolved: the in-app navigation link and the article's canonical URL.
 */
data class BranchParams(
    val branchNavigationUrl: String?,
    val canonicalUrl: String?,
)
