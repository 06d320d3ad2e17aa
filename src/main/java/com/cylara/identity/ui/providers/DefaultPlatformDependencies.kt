/*
 * Turns four caller-supplied factory functions into the handler objects that PlatformDependencies
 * promises. Every method call constructs a fresh handler around the given view model, so no
 * handler is cached or shared between calls or view models. The two social methods wrap a
 * one-argument factory, and the two passkey methods wrap a three-argument factory after widening
 * its parameter types to Any?.
 */
package com.cylara.identity.ui.providers

import com.cylara.identity.network.responses.PasskeyInitResponse
import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.social.SocialAuthenticationHandler
import com.cylara.identity.viewmodels.CreatePasskeyViewModel
import com.cylara.identity.viewmodels.PasskeyAuthenticationViewModel
import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel

/**
 * Default implementation that stores handler factories and creates instances per viewModel.
 * This ensures each viewModel gets its own handler instance.
 */
@Suppress("UNCHECKED_CAST")
internal class DefaultPlatformDependencies(
    private val passkeyAuthFactory: (PasskeyAuthenticationViewModel, PasskeyInitResponse, Boolean) -> Unit,
    private val createPasskeyFactory: (CreatePasskeyViewModel, PasskeyInitResponse, Boolean) -> Unit,
    private val socialAuthFactory: (AlternativeAuthenticationViewModel) -> Unit,
    private val socialRegistrationFactory: (AlternativeAuthenticationViewModel) -> Unit
) : PlatformDependencies {
    override fun socialAuthenticationHandler(viewModel: AlternativeAuthenticationViewModel): SocialAuthenticationHandler {
        // Social authentication and social registration build this same handler type, differing
        // only in the factory and the kind value they pass.
        return AppleSignInHandler(
            target = socialAuthFactory,
            viewModel = viewModel,
            kind = 0  // Authentication context
        )
    }
    
    override fun passkeyAuthenticationHandler(viewModel: PasskeyAuthenticationViewModel): PasskeyHandler {
        // The cast to an all-Any? function type is unchecked, which the class-level suppression
        // covers. It succeeds at run time because function types are erased, and a Unit result is
        // also an Any?.
        return PasskeyHandlerAdapter(
            viewModel = viewModel,
            handler = passkeyAuthFactory as (Any?, Any?, Any?) -> Any?,
            kind = 1  // Authentication context
        )
    }
    
    override fun socialRegistrationHandler(viewModel: AlternativeAuthenticationViewModel): SocialAuthenticationHandler {
        return AppleSignInHandler(
            target = socialRegistrationFactory,
            viewModel = viewModel,
            kind = 1  // Registration context
        )
    }
    
    override fun createPasskeyHandler(viewModel: CreatePasskeyViewModel): PasskeyHandler {
        return PasskeyHandlerAdapter(
            viewModel = viewModel,
            handler = createPasskeyFactory as (Any?, Any?, Any?) -> Any?,
            kind = 0  // Creation context
        )
    }
}
