/*
 * Languages with a code and a gpmCode that defaults to it; only English differs.
 */
package com.cylara.identity.model

import com.cylara.identity.InternalIdentityApi

public enum class IdentitySDKLanguage(public val code: String, @InternalIdentityApi public val gpmCode: String = code) {
    English("en", "en-us"),
    Spanish("es"),
    ;

    public companion object
}
