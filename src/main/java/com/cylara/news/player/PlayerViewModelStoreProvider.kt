package com.cylara.news.player

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * View model store provider.
 *
 * @param ownerProvider lazy value
 */
class PlayerViewModelStoreProvider(private val ownerProvider: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * Reading the lazy value creates the owner on first use, so the store is only reached when
     * first asked for.
     */
    override fun invoke() = ownerProvider.value.viewModelStore
}
