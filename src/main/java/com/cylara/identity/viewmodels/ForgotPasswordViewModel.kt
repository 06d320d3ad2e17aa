/*
 * Runs the forgot-password request. The e-mail field and its validation are delegated to one
 * DefaultEmailInputViewModel, and submit sends the entered address. state moves from Idle to
 * Loading, then to Success or Error on each submit.
 */
package com.cylara.identity.viewmodels

import androidx.lifecycle.viewModelScope
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.ext.toNetworkResult
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.api.NetworkResult
import com.cylara.identity.network.api.ProfileApi
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.state.State
import com.cylara.identity.state.toIdmError
import com.cylara.identity.validator.EmailValidator
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import com.cylara.identity.viewmodels.views.DefaultEmailInputViewModel
import com.cylara.identity.viewmodels.views.EmailInputViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The forgot-password screen: the e-mail field, then the request that mails the reset link.
 */
class ForgotPasswordViewModel private constructor(
    name: PageName,
    private val profileApi: ProfileApi,
    private val emailInputViewModel: DefaultEmailInputViewModel,
    dispatcher: AnalyticsDispatcher,
) : SimpleEventDispatcherViewModel(name, dispatcher), EmailInputViewModel by emailInputViewModel {

    /**
     * The public-facing constructor builds the e-mail helper itself. The private primary
     * constructor stores that same instance as the delegate and as a field, so submit reads the
     * field the screen edits.
     */
    internal constructor(
        name: PageName,
        profileApi: ProfileApi,
        emailValidator: EmailValidator,
        remoteConfig: RemoteConfigDataSource,
        dispatcher: AnalyticsDispatcher,
    ) : this(name, profileApi, DefaultEmailInputViewModel(emailValidator, remoteConfig), dispatcher)

    /**
     * The state starts Idle until the first submit.
     */
    private val mutableState = MutableStateFlow<State<*, *>>(State.Idle)
    val state: StateFlow<State<*, *>> = mutableState.asStateFlow()

    init {
        // The e-mail helper is attached to this ViewModel's scope once, at construction.
        emailInputViewModel.onAttachEmail(viewModelScope)
    }

    /**
     * Asks the server to mail a reset link to the entered address; Success once it is sent.
     */
    fun submit() {
        viewModelScope.launch {
            mutableState.value = State.Loading
            // The address is read at send time, so it is whatever the field holds at the moment of
            // the tap. Default request overrides are used.
            val result = profileApi.sendPasswordResetEmail(emailInputViewModel.emailInputFlow.value, RequestOverrides())
            // Being a when expression, this must cover every case of the result. An error is first
            // turned into a network result with an unknown sign-in type, then into the screen's
            // error type.
            mutableState.value = when (result) {
                is NetworkResult.Success -> State.Success(Unit)
                is NetworkResult.Error -> State.Error(toIdmError(result.error.toNetworkResult(SignInType.UNKNOWN)))
            }
        }
    }
}
