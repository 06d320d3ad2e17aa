package com.cylara.identity.model

import kotlinx.serialization.Serializable

/**
 * Where the shipping-address step is shown, parsed from the remote "shippingAddressConfiguration"
 * JSON; a missing or malformed value gives the default instance.
 */
@Serializable
class ShippingAddressVisibility
