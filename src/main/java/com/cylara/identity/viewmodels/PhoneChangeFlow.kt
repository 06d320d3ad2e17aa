/*
 * Wraps a phone text flow so each collection routes values through PhoneChangeCollector, giving
 * one changed flag per typed value.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PhoneChangeFlow(private val upstream: Flow<String>,private val viewModel: AddShippingAddressViewModel): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
          upstream.collect(PhoneChangeCollector(collector,viewModel))
    }
}
