package com.cylara.identity.viewmodels

import androidx.lifecycle.viewModelScope
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.helpers.ValidationHelper
import com.cylara.identity.model.DataInputHelper
import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.model.Gender
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.validator.TelephoneNumberValidationState
import com.cylara.identity.validator.ValidationState
import com.cylara.identity.viewmodels.base.OptInsViewModel
import com.cylara.identity.viewmodels.base.OptInsViewModelImpl
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import com.cylara.identity.viewmodels.views.AuthenticationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Base of the screens that collect first-party data (create profile, complete and update profile):
 * one value per field, prefilled from the signed-in profile, each validated by [validationHelper]
 * against the fields that the remote configuration shows on this page; the opt-ins are delegated
 * to one [OptInsViewModelImpl].
 */
open class DataInputViewModel private constructor(
    name: PageName,
    remoteConfigDataSource: RemoteConfigDataSource,
    coordinator: UserAuthenticationCoordinator,
    dispatcher: AnalyticsDispatcher,
    val optInsViewModel: OptInsViewModelImpl,
) : SimpleEventDispatcherViewModel(name, dispatcher), OptInsViewModel by optInsViewModel {

    /**
     * This constructor builds the OptInsViewModelImpl from the same page name, remote config and
     * coordinator. The opt-ins then report under this page.
     */
    constructor(
        name: PageName,
        remoteConfigDataSource: RemoteConfigDataSource,
        coordinator: UserAuthenticationCoordinator,
        dispatcher: AnalyticsDispatcher,
    ) : this(name, remoteConfigDataSource, coordinator, dispatcher, OptInsViewModelImpl(name, remoteConfigDataSource, coordinator))

    protected val remoteConfig: RemoteConfigDataSource = remoteConfigDataSource

    /** The signed-in user's profile, null while nobody is signed in (registration). */
    val currentProfile: ProfileModel? = coordinator.settings.profile

    /**
     * Property initializers run in order. currentProfile must already be set here, and the
     * validation flows below rely on dataInputHelper and validationHelper.
     */
    val dataInputHelper = DataInputHelper(name, currentProfile, remoteConfigDataSource)
    val validationHelper = ValidationHelper(dataInputHelper)

    /** The fields this page shows, in the form's order. */
    val visibleFields: List<FirstPartyDataInputField> get() = dataInputHelper.visibleFields.map { it.field }

    /**
     * Text fields start from the profile or empty. The fields below start from the profile or null
     * when no one is signed in.
     */
    val firstName = MutableStateFlow(currentProfile?.firstName.orEmpty())
    val lastName = MutableStateFlow(currentProfile?.lastName.orEmpty())
    val email = MutableStateFlow(currentProfile?.email.orEmpty())
    val telephoneNumber = MutableStateFlow(currentProfile?.telephoneNumber.orEmpty())
    val gender = MutableStateFlow(Gender.fromSerialName(currentProfile?.gender))
    val birthYear = MutableStateFlow(currentProfile?.birthYear)
    val birthMonth = MutableStateFlow(currentProfile?.birthMonth)
    val birthDay = MutableStateFlow(currentProfile?.birthDay)
    val zipCode = MutableStateFlow(currentProfile?.zipCode)
    val stateCode = MutableStateFlow(currentProfile?.state)

    val firstNameValidation = `DataInputViewModel$special$$inlined$map$2`(firstName, this).stateInScope()
    val lastNameValidation = `DataInputViewModel$special$$inlined$map$4`(lastName, this).stateInScope()
    /**
     * The number is required only when TELEPHONE_NUMBER is among the visible fields. visibleFields
     * is a getter, read again on each new value.
     */
    val telephoneValidation = telephoneNumber.validatedBy {
        TelephoneNumberValidationState.evaluate(it, visibleFields.contains(FirstPartyDataInputField.TELEPHONE_NUMBER))
    }.stateInScope()
    val genderValidation = gender.validatedBy { validationHelper.validateGender(it) }.stateInScope()
    /**
     * When BIRTH_DATE is visible, the whole date is validated. Otherwise only the year is checked,
     * as simple content under BIRTH_YEAR, and month and day do not affect the result.
     */
    val birthDateValidation = combine(birthYear, birthMonth, birthDay) { year, month, day ->
        if (visibleFields.contains(FirstPartyDataInputField.BIRTH_DATE)) validationHelper.validateBirthDate(year, month, day)
        else validationHelper.validateSimpleContent(year, FirstPartyDataInputField.BIRTH_YEAR)
    }.stateInScope()
    val zipCodeValidation = zipCode.validatedBy { validationHelper.validateZipCode(it) }.stateInScope()
    val stateValidation = stateCode.validatedBy { validationHelper.validateStateProvince(it) }.stateInScope()

    /** True while every field holds a valid value (a hidden field may stay empty). */
    val isDataInputValid: StateFlow<Boolean> =
        combine(
            firstNameValidation, lastNameValidation, telephoneValidation, genderValidation,
            birthDateValidation, zipCodeValidation, stateValidation,
        ) { states -> states.all { it?.isValid ?: false } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Started eagerly, so validation runs from construction even before the screen collects. The
     * value is null until the first state is computed.
     */
    private fun <T : ValidationState> Flow<T>.stateInScope(): StateFlow<T?> =
        stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The entered first-party data, blank values left out, as a registration sends it. */
    fun buildRegistrationData(): FirstPartyRegistrationData =
        FirstPartyRegistrationData(
            firstName = firstName.value.takeIf { it.isNotBlank() },
            lastName = lastName.value.takeIf { it.isNotBlank() },
            telephoneNumber = telephoneNumber.value.takeIf { it.isNotBlank() },
            gender = gender.value,
            birthYear = birthYear.value,
            birthMonth = birthMonth.value,
            birthDay = birthDay.value,
            zipCode = zipCode.value?.takeIf { it.isNotBlank() },
            state = stateCode.value?.takeIf { it.isNotBlank() },
        )

    /** Joins the opt-ins to [scope] while [model] authenticates, reporting through this page. */
    protected fun observeAuthentication(scope: CoroutineScope, model: AuthenticationViewModel<*>) {
        // Only scope and this page are handed to the opt-ins.
        attach(scope, this)
    }

    /** Drops the opt-in choices. */
    fun clear() = reset()
}

/**
 * Maps each value to its validation state. Kept outside the class: the compiler names the classes
 * of an inlined map after the enclosing class, and DataInputViewModel's own map classes already
 * stand under those names.
 */
private fun <T, R> Flow<T>.validatedBy(check: (T) -> R): Flow<R> = map { check(it) }
