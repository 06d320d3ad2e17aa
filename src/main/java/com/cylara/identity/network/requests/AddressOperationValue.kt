package com.cylara.identity.network.requests

import kotlinx.serialization.Serializable

/**
 * The address carried by an ADD or REPLACE operation. No caller in the tree builds or reads its
 * fields yet, so none are declared.
 */
@Serializable
class AddressOperationValue
