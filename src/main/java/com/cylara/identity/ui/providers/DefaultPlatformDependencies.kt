package com.cylara.identity.ui.providers

import android.content.Context
import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.social.SocialAuthenticationHandler
import com.cylara.identity.viewmodels.CreatePasskeyViewModel
import com.cylara.identity.viewmodels.PasskeyAuthenticationViewModel
import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Default implementation that stores handler factories and creates instances per viewModel.
 * This ensures each viewModel gets its own handler instance.
 */
internal class DefaultPlatformDependencies(
    private val passkeyAuthFactory: (PasskeyAuthenticationViewModel, Context, CoroutineScope) -> Unit,
    private val createPasskeyFactory: (CreatePasskeyViewModel, Context, CoroutineScope) -> Unit,
    private val socialAuthFactory: (AlternativeAuthenticationViewModel) -> Unit,
    private val socialRegistrationFactory: (AlternativeAuthenticationViewModel) -> Unit
) : PlatformDependencies {
    /**
     * Every call builds a new handler, so a caller that needs one handler per view model must keep
     * the result.
     */
    override fun socialAuthenticationHandler(viewModel: AlternativeAuthenticationViewModel): SocialAuthenticationHandler {
        // This shares the social handler type with registration; only the factory and the context
        // value differ.
        return AppleSignInHandler(
            viewModel = viewModel,
            handler = socialAuthFactory,
            context = 0  // Authentication context
        )
    }
    
    /**
     * A new adapter is built per call around the shared authentication factory.
     */
    override fun passkeyAuthenticationHandler(viewModel: PasskeyAuthenticationViewModel): PasskeyHandler {
        return PasskeyHandlerAdapter(
            viewModel = viewModel,
            handler = passkeyAuthFactory,
            context = 1  // Authentication context
        )
    }
    
    /**
     * Same handler type as authentication but with socialRegistrationFactory, so the two flows can
     * be wired separately.
     */
    override fun socialRegistrationHandler(viewModel: AlternativeAuthenticationViewModel): SocialAuthenticationHandler {
        return AppleSignInHandler(
            viewModel = viewModel,
            handler = socialRegistrationFactory,
            context = 1  // Registration context
        )
    }
    
    /**
     * A new adapter is built per call around createPasskeyFactory.
     */
    override fun createPasskeyHandler(viewModel: CreatePasskeyViewModel): PasskeyHandler {
        return PasskeyHandlerAdapter(
            viewModel = viewModel,
            handler = createPasskeyFactory,
            context = 0  // Creation context
        )
    }
}
