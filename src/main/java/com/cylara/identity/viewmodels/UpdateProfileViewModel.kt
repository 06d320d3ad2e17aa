/*
 * Edits the signed-in profile. The form fields and their validity come from DataInputViewModel,
 * and save sends the repository a copy of the current profile with the edited values. On the
 * complete-profile page, when remote config has required fields, construction records in shared
 * settings whether the profile already fills every configured field. A save moves state from Idle
 * to Loading, then to Success with the server body or to Error with the exception.
 */
package com.cylara.identity.viewmodels

import androidx.lifecycle.viewModelScope
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.ext.hasAllFieldsFilled
import com.cylara.identity.ext.blankToNull
import com.cylara.identity.ext.isCompleteProfilePage
import com.cylara.identity.ext.toProfile
import com.cylara.identity.helpers.stripPhoneFormatting
import com.cylara.identity.model.FlowCompletionStatus
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.repository.IdmRepository
import com.cylara.identity.state.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class UpdateProfileViewModel(
    name: PageName,
    coordinator: UserAuthenticationCoordinator,
    private val idmRepository: IdmRepository,
    helper: SharedSettingsHelper,
    source: RemoteConfigDataSource,
    dispatcher: AnalyticsDispatcher,
) : DataInputViewModel(
        name = name,
        remoteConfigDataSource = source,
        coordinator = coordinator,
        dispatcher = dispatcher,
    ) {
    /**
     * Starts as Idle, and only save changes it.
     */
    private val mutableState = MutableStateFlow<State<Any, Any>>(State.Idle)

    val state: StateFlow<State<Any, Any>> = mutableState.asStateFlow()

    init {
        attach(viewModelScope, this)
        // Both checks must pass; on any other page the flow status is never written.
        val shouldNotify = name.isCompleteProfilePage() && source.hasRequiredFirstPartyFields()

        if (shouldNotify) {
            // With no current profile, the flow status is left as it was.
            currentProfile?.let { profile ->
                val hasAllFieldsFilled =
                    profile.hasAllFieldsFilled(source.getFirstPartyDataInputFields())
                /**
                 * update the status which indicates whether there are still required fields to
                 * be filled.
                 */
                helper.setFlowStatus(FlowCompletionStatus.fromBoolean(hasAllFieldsFilled))
            }
        }
    }

    fun save() {
        viewModelScope.launch {
            // Invalid input ends the save before Loading, so state keeps its value and no request
            // is sent.
            if (!isDataInputValid.value) return@launch
            mutableState.value = State.Loading
            mutableState.value =
                runCatching {
                    // Blank text fields are sent as null through blankToNull. Formatting is
                    // stripped from the phone number before that check, so a number made only of
                    // formatting counts as blank.
                    val profile = requireNotNull(currentProfile)
                    (idmRepository
                        .saveProfile(
                            profile =
                                profile
                                    .toProfile()
                                    .copy(
                                        firstName = firstName.value.blankToNull(),
                                        lastName = lastName.value.blankToNull(),
                                        phone =
                                            stripPhoneFormatting(telephoneNumber.value).blankToNull(),
                                        email = email.value.blankToNull(),
                                        gender = gender.value?.genderSerialName?.blankToNull(),
                                        birthMonth = birthMonth.value,
                                        birthYear = birthYear.value,
                                        birthDay = birthDay.value,
                                        postalCode = zipCode.value?.blankToNull(),
                                        state = stateCode.value?.blankToNull(),
                                    ),
                            eventParams = currentParams,
                            loadSession =
                                if (optInsViewModel.smsConsentChecked) {
                                    // The SMS consent flow value goes into loadSession only when
                                    // the consent box is checked; otherwise loadSession is null.
                                    optInsViewModel.smsConsentFlow.value
                                } else {
                                    null
                                },
                        ) as NetworkResult<*, *>).getOrThrow() as IdmServerOk<*>
                }.fold({ serverOk -> State.Success(serverOk.body as Any) }, { State.Error(it) })
        }
    }
}
