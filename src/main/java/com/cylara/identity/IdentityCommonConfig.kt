package com.cylara.identity

import com.cylara.identity.model.IdentitySDKLanguage
import com.cylara.identity.network.api.model.Environment
import kotlinx.atomicfu.atomic

@InternalIdentityApi
internal object IdentityCommonConfig {

    val sdkEnvironmentOverride = atomic<String>("")

    val environment = atomic<Environment>(Environment.Prod)

    /**
     * Reported as the product user attribute; empty until set.
     */
    var brand: String = ""

    /**
     * Recomputed on every read from IdentityApiConfig's language, so it follows changes at once.
     */
    val currentLanguage: IdentitySDKLanguage
        get() {
            val languageString = IdentityApiConfig.getLanguage()
            // Any unmatched code falls back to English, so this never fails.
            return IdentitySDKLanguage.entries.firstOrNull { it.code == languageString } ?: IdentitySDKLanguage.English
        }

    /**
     * The language a launch uses when the host passes none: the current one.
     */
    fun defaultLanguage(): IdentitySDKLanguage = currentLanguage

    /**
     * This shared configuration itself, for callers that hand it on.
     */
    fun getConfig(): IdentityCommonConfig = this
}
