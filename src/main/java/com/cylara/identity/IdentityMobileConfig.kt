/*
 * Holds mobile-wide SDK settings in atomic references: environment, authentication config, footer
 * links and brand logo resource names. Footer links are rebuilt from the cross-app list. The
 * environment override is shared with the common config, and strings follow the current language.
 */
package com.cylara.identity

import com.cylara.identity.config.CrossAppInfo
import com.cylara.identity.i18n.Strings
import com.cylara.identity.i18n.translations.EnStrings
import com.cylara.identity.i18n.translations.EsStrings
import com.cylara.identity.model.AuthenticationConfig
import com.cylara.identity.model.IdentitySDKLanguage
import com.cylara.identity.network.api.model.Environment
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic

object IdentityMobileConfig {

    val environment = atomic<Environment>(Environment.Prod)

    val authenticationConfig: AtomicRef<AuthenticationConfig?> = atomic(null)

    val footerLinks: AtomicRef<List<FooterLink>> = atomic(emptyList())

    /** The group's apps from the cross-app config: each Android package is linked in the footer. */
    fun updateCrossAppConfig(crossApps: List<CrossAppInfo>) {
        // Replaces the whole list in crossApps order, and an empty list clears the footer.
        footerLinks.value = crossApps.map { FooterLink(it.androidPackageName) }
    }

    /**
     * This is the same reference object as IdentityCommonConfig's, so a write through either one
     * is seen by both.
     */
    val sdkEnvironmentOverride: AtomicRef<String> = IdentityCommonConfig.sdkEnvironmentOverride
    fun getAuthenticationConfig(): AuthenticationConfig? {
        // Throws unless the SDK has started; after that it returns null until a config is stored.
        SharedIdentitySDK.ensureStarted()
        return this.authenticationConfig.value
    }

    val brandLogoId: AtomicRef<String?> = atomic("identity_brand_logo")

    val brandLogoHorizontalId: AtomicRef<String?> = atomic("identity_brand_logo_horizontal")

    /**
     * Recomputed on each read, so a language change shows at once; the when has no else, so each
     * language needs its own branch.
     */
    val strings: Strings
        get() = when(IdentityCommonConfig.currentLanguage) {
            IdentitySDKLanguage.English -> EnStrings
            IdentitySDKLanguage.Spanish -> EsStrings
        }

}
