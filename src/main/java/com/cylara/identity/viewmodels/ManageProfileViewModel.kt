/*
 * Keeps the signed-in profile in a state flow and maps it into screen state: each remotely
 * configured input field is paired with the profile's value for that field, and the telephone
 * number is formatted. A profile must already be in the coordinator's settings when the view model
 * is built. refresh fetches the profile again and pushes it through the same mapping.
 * deleteProfile returns a flow that emits loading, then the coordinator's result of deleting the
 * profile and signing out.
 */
package com.cylara.identity.viewmodels

import androidx.lifecycle.viewModelScope
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.DeletionCoordinator
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.ext.getFieldValue
import com.cylara.identity.helpers.formatPhoneNumber
import com.cylara.identity.model.DataInputFieldConfiguration
import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.mparticle.params.SignOutEventParams
import com.cylara.identity.mparticle.params.SignOutType
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.State
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class ManageProfileViewModel(
    name: PageName,
    private val userAuthenticationCoordinator: UserAuthenticationCoordinator,
    private val deletionCoordinator: DeletionCoordinator,
    private val remoteConfigDataSource: RemoteConfigDataSource,
    dispatcher: AnalyticsDispatcher,
) : SimpleEventDispatcherViewModel(name, dispatcher) {
    /**
     * requireNotNull throws during construction if the settings hold no profile.
     */
    private val profileFlow =
        MutableStateFlow<ProfileModel>(requireNotNull(userAuthenticationCoordinator.settings.profile))

    /**
     * This list is read on the first mapping of uiState and kept for the life of the view model,
     * so later config changes don't reach it.
     */
    private val fieldConfigurations: List<DataInputFieldConfiguration> by lazy {
        remoteConfigDataSource.getFirstPartyDataInputFields().toList()
    }

    /**
     * SharingStarted.Eagerly starts the mapping right away in viewModelScope. Until the first
     * mapped value arrives, the screen sees the profile with personal details hidden and no
     * fields.
     */
    val uiState: StateFlow<UIState> =
        profileFlow
            .map { profile ->
                val fieldsWithValue =
                    fieldConfigurations
                        .map { fieldConfiguration ->
                            val field = fieldConfiguration.field
                            val fieldValue = profile.getFieldValue(field)
                            // Only a non-null telephone value is formatted. A null value stays
                            // null in its pair.
                            if (field == FirstPartyDataInputField.TELEPHONE_NUMBER && fieldValue != null) {
                                val formattedTelephoneNumber = formatPhoneNumber(fieldValue.toString())
                                field to formattedTelephoneNumber
                            } else {
                                field to fieldValue
                            }
                        }
                // The list has one pair per configured field, even when the value is null. So this
                // is true whenever any field is configured and the required fields are present,
                // even if the profile has no data for them.
                val shouldShowPersonalDetails =
                    remoteConfigDataSource.hasRequiredFirstPartyFields() &&
                        fieldsWithValue.isNotEmpty()
                UIState(
                    profile = profile,
                    shouldShowPersonalDetails = shouldShowPersonalDetails,
                    fieldsWithValue = fieldsWithValue,
                )
            }.stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                UIState(
                    profile = profileFlow.value,
                    shouldShowPersonalDetails = false,
                    fieldsWithValue = listOf(),
                ),
            )

    /**
     * The flow is cold: nothing runs until it is collected, and each new collection starts a new
     * deletion.
     */
    fun deleteProfile(): Flow<State<*, *>> =
        flow {
            emit(State.Loading)
            // Copies the page name, type and referrer from currentParams and marks the sign-out as
            // Automatic.
            val params =
                currentParams
                    .let { params ->
                        SignOutEventParams(
                            pageName = params.pageName,
                            pageType = params.pageType,
                            referringPage = params.referringPage,
                            signOutType = SignOutType.Automatic,
                        )
                    }
            emit(deletionCoordinator.deleteProfileAndLogout(params))
        }

    fun refresh() {
        // The result of fetchProfile isn't checked; the profile is read back from settings
        // afterwards. If that profile equals the current one, the StateFlow emits nothing and
        // uiState doesn't change.
        viewModelScope.launch {
            userAuthenticationCoordinator.fetchProfile(EventParams.DEFAULT)
            profileFlow.value = requireNotNull(userAuthenticationCoordinator.settings.profile)
        }
    }

    /**
     * fieldsWithValue follows the order of the remote field configuration. A value is null, the
     * formatted telephone string, or whatever getFieldValue returned.
     */
    data class UIState(
        val profile: ProfileModel,
        val shouldShowPersonalDetails: Boolean,
        val fieldsWithValue: List<Pair<FirstPartyDataInputField, Any?>>,
    )
}
