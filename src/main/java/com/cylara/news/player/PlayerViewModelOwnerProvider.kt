/*
 * Wraps an owner-returning function so that each invocation calls it again, with no caching.
 */
package com.cylara.news.player

import androidx.lifecycle.ViewModelStoreOwner

/**
 * View model owner data provider.
 *
 */
class PlayerViewModelOwnerProvider(
    private val ownerProvider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProvider()
}
