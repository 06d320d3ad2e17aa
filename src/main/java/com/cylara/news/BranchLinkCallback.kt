package com.cylara.news

import com.cylara.news.ui.model.BranchParams

/**
 * Receives the link a Branch session resolved, or null when it resolved none.
 */
typealias BranchLinkCallback = (BranchParams?) -> Unit
