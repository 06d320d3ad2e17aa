/*
 * Combines email, password, opt-ins and third-party sign-in into one view model by delegating each
 * interface to its own helper instance. The public constructor builds the opt-ins helper. A
 * private constructor then builds the other helpers around it, handing the same opt-ins instance
 * to the third-party helper. The private primary constructor stores them all. Clearing the view
 * model detaches the helpers' coroutine scopes and dispatcher.
 */
package com.cylara.identity.viewmodels.base

import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.coordinators.auth.ThirdPartyAuthCoordinator
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.validator.EmailValidator
import com.cylara.identity.validator.PasswordValidator
import com.cylara.identity.viewmodels.views.DefaultEmailInputViewModel
import com.cylara.identity.viewmodels.views.DefaultPasswordInputViewModel
import com.cylara.identity.viewmodels.views.EmailInputViewModel
import com.cylara.identity.viewmodels.views.PasswordInputViewModel
import kotlinx.coroutines.cancel

/**
 * Interface members not overridden here are forwarded to the matching helper. The helpers stay
 * reachable as protected fields, so subclasses can set their scopes and dispatcher directly.
 */
open class BaseAuthenticationViewModel private constructor(
    pageName: PageName,
    protected val emailInputViewModel: DefaultEmailInputViewModel,
    protected val passwordInputViewModel: DefaultPasswordInputViewModel,
    protected val alternativeAuthenticationViewModel: DefaultAlternativeAuthenticationViewModel,
    protected val remoteConfig: RemoteConfigDataSource,
    private val optInsViewModel: OptInsViewModel,
    dispatcher: AnalyticsDispatcher,
    ) : SimpleEventDispatcherViewModel(pageName, dispatcher),
    OptInsViewModel by optInsViewModel,
    EmailInputViewModel by emailInputViewModel,
    PasswordInputViewModel by passwordInputViewModel,
    AlternativeAuthenticationViewModel by alternativeAuthenticationViewModel {

    /**
     * The only public constructor; the user authentication coordinator is used solely to create
     * the opt-ins helper.
     */
    constructor(
        pageName: PageName,
        emailValidator: EmailValidator,
        passwordValidator: PasswordValidator,
        thirdPartyAuthCoordinator: ThirdPartyAuthCoordinator,
        remoteConfig: RemoteConfigDataSource,
        userAuthenticationCoordinator: UserAuthenticationCoordinator,
        dispatcher: AnalyticsDispatcher,
    ) : this(
        pageName,
        emailValidator,
        passwordValidator,
        thirdPartyAuthCoordinator,
        remoteConfig,
        dispatcher,
        OptInsViewModelImpl(pageName, remoteConfig, userAuthenticationCoordinator),
    )

    // The same opt-ins instance backs both the opt-ins delegate and the alternative authentication
    private constructor(
        pageName: PageName,
        emailValidator: EmailValidator,
        passwordValidator: PasswordValidator,
        thirdPartyAuthCoordinator: ThirdPartyAuthCoordinator,
        remoteConfig: RemoteConfigDataSource,
        dispatcher: AnalyticsDispatcher,
        optInsViewModel: OptInsViewModelImpl,
    ) : this(
        pageName,
        DefaultEmailInputViewModel(emailValidator, remoteConfig),
        DefaultPasswordInputViewModel(passwordValidator),
        DefaultAlternativeAuthenticationViewModel(pageName, thirdPartyAuthCoordinator, remoteConfig, optInsViewModel),
        remoteConfig,
        optInsViewModel,
        dispatcher,
    )

    /**
     * Final, so subclasses cannot skip this teardown. The third-party scope is cancelled before
     * being nulled, which stops sign-in coroutines still running; later continueWith calls throw
     * IllegalArgumentException until a scope is set again. The password helper's scope is only
     * nulled, not cancelled, and reset() runs last.
     */
    final override fun onCleared() {
        passwordInputViewModel.scope = null
        alternativeAuthenticationViewModel.scope?.cancel()
        alternativeAuthenticationViewModel.scope = null
        alternativeAuthenticationViewModel.dispatcher = null
        reset()
    }
}
