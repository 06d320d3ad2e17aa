package com.cylara.identity.ui.providers

import androidx.compose.runtime.compositionLocalOf
import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.social.SocialAuthenticationHandler
import com.cylara.identity.viewmodels.CreatePasskeyViewModel
import com.cylara.identity.viewmodels.PasskeyAuthenticationViewModel
import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel

/**
 * Platform-specific dependencies needed by the SDK.
 * These dependencies wrap platform SDK handlers and provide them to Compose components.
 */
interface PlatformDependencies {
    /**
     * Get or create a social authentication handler for the given view model.
     * The handler wraps the platform-specific SDK.
     */
    fun socialAuthenticationHandler(viewModel: AlternativeAuthenticationViewModel): SocialAuthenticationHandler
    
    /**
     * Get or create a passkey authentication handler.
     */
    fun passkeyAuthenticationHandler(viewModel: PasskeyAuthenticationViewModel): PasskeyHandler
    
    /**
     * Get or create a social registration handler (similar to social authentication).
     */
    fun socialRegistrationHandler(viewModel: AlternativeAuthenticationViewModel): SocialAuthenticationHandler
    
    /**
     * Get or create a passkey registration handler.
     */
    fun createPasskeyHandler(viewModel: CreatePasskeyViewModel): PasskeyHandler

    companion object {
        /**
         * All four factories ignore their arguments and do nothing; this is what
         * LocalPlatformDependencies yields when nothing is provided.
         */
        internal val DEFAULT = DefaultPlatformDependencies(
            passkeyAuthFactory = { _, _, _ -> },
            createPasskeyFactory = { _, _, _ -> },
            socialAuthFactory = { },
            socialRegistrationFactory = { }
        )
    }
}

/**
 * CompositionLocal for accessing platform-specific dependencies.
 * This allows the SDK consumer to provide their own dependencies.
 */
val LocalPlatformDependencies = compositionLocalOf<PlatformDependencies> { PlatformDependencies.DEFAULT }
