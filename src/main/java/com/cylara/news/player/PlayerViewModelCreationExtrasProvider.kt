/*
 * Supplies CreationExtras for building a view model from the owner's default creation extras, or
 * CreationExtras.Empty when the owner has no default factory.
 */
package com.cylara.news.player

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * View model creation extras provider.
 *
 * @param ownerProvider lazy value
 */
class PlayerViewModelCreationExtrasProvider(private val ownerProvider: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value resolves the Lazy owner on the first call.
        val owner = ownerProvider.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
