package com.cylara.news

import com.cylara.news.ui.model.BranchParams

/**
 * Receives the result of a deep-link session: the link's parameters, or null when the link could
 * not be read.
 */
typealias BranchLinkCallback = (BranchParams?) -> Unit
