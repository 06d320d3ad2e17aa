/*
 * Groups endpoint path constants by area; only Misc defines one, the brand-logo path that is
 * passed to executeRequest.
 */
package com.cylara.identity.network.api

internal object IdentityEndpoints {
    class Address

    class Misc {
        companion object {
            const val BRAND_LOGOS = "kmpsdk/config/nbcu-brands.json"
        }
    }

    class OneTimeCode

    class Passkey

    class Session

    class Registration

    class Admin

    class OAuth
}
