/*
 * Turns a flow of first address line text into a flow of changed flags, one per value, by
 * collecting the upstream through AddressLine1ChangeCollector.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddressLine1ChangeFlow(private val upstream: Flow<String>,private val viewModel: AddShippingAddressViewModel): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AddressLine1ChangeCollector(collector,viewModel))
    }
}
