/*
 * Create-profile options screen built on the shared authentication base, with a third-party
 * coordinator and the default password validator. At construction it attaches itself and connects
 * the alternative authentication helper, setting this view model as the helper's dispatcher and
 * giving the helper its own coroutine scope. It also exposes the remote create-profile heading as
 * a lazy value.
 */
package com.cylara.identity.viewmodels.createprofile

import androidx.lifecycle.viewModelScope
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.coordinators.auth.ThirdPartyAuthCoordinator
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.validator.DefaultPasswordValidator
import com.cylara.identity.validator.EmailValidator
import com.cylara.identity.viewmodels.base.BaseAuthenticationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * @hide
 */
class CreateProfileOptionsViewModel internal constructor(
    name: PageName,
    validator: EmailValidator,
    coordinator: ThirdPartyAuthCoordinator,
    remoteConfig: RemoteConfigDataSource,
    userAuthCoordinator: UserAuthenticationCoordinator,
    dispatcher: AnalyticsDispatcher
) : BaseAuthenticationViewModel(
    name,
    validator,
    DefaultPasswordValidator,
    coordinator,
    remoteConfig,
    userAuthCoordinator,
    dispatcher
) {

    init {
        attach(viewModelScope, this)
        // Bind the alternative authentication helper to this view model, running in its own supervised scope
        alternativeAuthenticationViewModel.dispatcher = this
        // Adding a SupervisorJob means a failing coroutine in the helper's scope does not cancel
        // the other coroutines there. The rest of the context, such as the dispatcher, comes from
        // viewModelScope.
        alternativeAuthenticationViewModel.scope =
            CoroutineScope(viewModelScope.coroutineContext + SupervisorJob())
    }

    /**
     * The remote create-profile heading, read on first access and kept afterwards.
     */
    val authConfigPresent = lazy { remoteConfig.getCreateProfileHeading() }
}
