package com.cylara.identity

import com.cylara.identity.model.IdentitySDKLanguage
import com.cylara.identity.network.api.model.Environment
import kotlinx.atomicfu.atomic

@InternalIdentityApi
internal object IdentityCommonConfig {

    val sdkEnvironmentOverride = atomic<String>("")

    val environment = atomic<Environment>(Environment.Prod)

    /**
     * Recomputed on every read from IdentityApiConfig's language, so it follows changes at once.
     */
    val currentLanguage: IdentitySDKLanguage
        get() {
            val languageString = IdentityApiConfig.getLanguage()
            // Any unmatched code falls back to English, so this never fails.
            return IdentitySDKLanguage.entries.firstOrNull { it.code == languageString } ?: IdentitySDKLanguage.English
        }
}
