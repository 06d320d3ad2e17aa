/*
 * Remote setting typed as ShippingAddressVisibility with a null default, so falling back yields no
 * visibility value.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.model.ShippingAddressVisibility

@InternalIdentityApi
class ShippingAddressConfiguration : RemoteConfig<ShippingAddressVisibility> {
    override val key: String
        get() = throw NullPointerException()
    override val defaultValue: Any? = null
}
