/*
 * Backs a form for editing a shipping address and phone number, starting from the profile held by
 * the authentication coordinator. Each field is a MutableStateFlow seeded from that profile. Each
 * field flow is mapped two ways: into a validation state, and into a flag saying whether it
 * differs from the stored value. The validation states and changed flags are combined into
 * isEnabled, and phone validity is forwarded to the opt-ins delegate. save() runs
 * saveShippingAddress in viewModelScope, and stateFlow exposes the request state as
 * State<ProfileModel?, Throwable>.
 */
package com.cylara.identity.viewmodels

import androidx.lifecycle.viewModelScope
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.ext.and
import com.cylara.identity.ext.or
import com.cylara.identity.helpers.formatPhoneNumber
import com.cylara.identity.model.DataInputHelper
import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.repository.IdmRepository
import com.cylara.identity.state.State
import com.cylara.identity.validator.AddressFieldValidationState
import com.cylara.identity.validator.NameValidationState
import com.cylara.identity.validator.SimpleContentValidationState
import com.cylara.identity.validator.TelephoneNumberValidationState
import com.cylara.identity.validator.ValidationState
import com.cylara.identity.validator.ZipCodeValidationState
import com.cylara.identity.viewmodels.base.OptInsExternalEvents
import com.cylara.identity.viewmodels.base.OptInsViewModel
import com.cylara.identity.viewmodels.base.OptInsViewModelImpl
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The opt-ins object is passed in so that one instance serves both as the OptInsViewModel delegate
 * and as the target of onExternalEvent.
 */
internal class AddShippingAddressViewModel private constructor(
    pageName: PageName,
    internal val idmRepository: IdmRepository,
    private val authCoordinator: UserAuthenticationCoordinator,
    private val remoteConfig: RemoteConfigDataSource,
    dispatcher: AnalyticsDispatcher,
    internal val optIns: OptInsViewModelImpl,
) : SimpleEventDispatcherViewModel(pageName, dispatcher),
    OptInsViewModel by optIns {

    /**
     * Builds the opt-ins delegate from the same page name, remote config and coordinator given to
     * this view model.
     */
    constructor(
        pageName: PageName,
        idmRepository: IdmRepository,
        authCoordinator: UserAuthenticationCoordinator,
        remoteConfig: RemoteConfigDataSource,
        dispatcher: AnalyticsDispatcher,
    ) : this(
        pageName,
        idmRepository,
        authCoordinator,
        remoteConfig,
        dispatcher,
        OptInsViewModelImpl(pageName, remoteConfig, authCoordinator),
    )

    init {
        // Kotlin runs initializers in declaration order, so this runs before any of the field
        // flows below exist.
        attach(viewModelScope, this)
    }

    /**
     * The profile is read once and cached. Every changed flag compares against this snapshot, not
     * against later profile updates.
     */
    private val profileLazy =
        lazy { authCoordinator.settings.profile }
    /**
     * Maps each input field to its required flag. If a field is listed twice, associate keeps the
     * last entry.
     */
    private val fieldValidityLazy = lazy {
        DataInputHelper(pageName, profileLazy.value, remoteConfig).allFields.associate { it.field to it.required }
    }

    val profileModel get() = profileLazy.value

    /**
     * Reading profileModel here resolves profileLazy during construction.
     */
    private val dataInputHelper = DataInputHelper(pageName, profileModel, remoteConfig)

    /**
     * Starts as Idle. It is internal so it can be set from outside, while stateFlow gives a
     * read-only view.
     */
    internal val stateMutable = MutableStateFlow<State<ProfileModel?, Throwable>>(State.Idle)
    val stateFlow: StateFlow<State<ProfileModel?, Throwable>> = stateMutable

    internal val firstNameFlow = MutableStateFlow(profileModel?.firstName.orEmpty())
    /**
     * Both sides use orEmpty, so a null profile value and an empty input count as unchanged.
     */
    private val firstNameChanged = firstNameFlow.map { it != profileModel?.firstName.orEmpty() }

    /**
     * Eager sharing with an initialValue computed synchronously makes .value correct before the
     * map emits for the first time.
     */
    val firstNameValidation = firstNameFlow.map {
        NameValidationState.evaluate(
            it,
            isFieldRequired(FirstPartyDataInputField.FIRST_NAME)
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = NameValidationState.evaluate(
            firstNameFlow.value,
            isFieldRequired(FirstPartyDataInputField.FIRST_NAME)
        )
    )

    internal val lastNameFlow = MutableStateFlow(profileModel?.lastName.orEmpty())
    private val lastNameChanged = lastNameFlow.map { it != profileModel?.lastName.orEmpty() }

    val lastNameValidation = lastNameFlow.map {
        NameValidationState.evaluate(
            it,
            isFieldRequired(FirstPartyDataInputField.LAST_NAME)
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = NameValidationState.evaluate(
            lastNameFlow.value,
            isFieldRequired(FirstPartyDataInputField.LAST_NAME)
        )
    )

    internal val stateCodeFlow = MutableStateFlow(profileModel?.state.orEmpty())
    private val stateCodeChanged = stateCodeFlow.map { it != profileModel?.state.orEmpty() }

    /**
     * The state code is only checked for emptiness. An empty value yields IsEmpty, which carries
     * the required flag.
     */
    val stateCodeValidation = stateCodeFlow.map { value ->
        if (value.isNotEmpty())
            SimpleContentValidationState.IsNotEmpty
        else
            SimpleContentValidationState.IsEmpty(isFieldRequired(FirstPartyDataInputField.STATE))
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = if (stateCodeFlow.value.isNotEmpty())
            SimpleContentValidationState.IsNotEmpty
        else
            SimpleContentValidationState.IsEmpty(isFieldRequired(FirstPartyDataInputField.STATE))
    )

    internal val zipCodeFlow = MutableStateFlow(profileModel?.zipCode.orEmpty())
    private val zipCodeChanged = zipCodeFlow.map { it != profileModel?.zipCode.orEmpty() }

    val zipCodeValidation = zipCodeFlow.map {
        ZipCodeValidationState.evaluate(
            it,
            isFieldRequired(FirstPartyDataInputField.ZIPCODE)
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ZipCodeValidationState.evaluate(
            zipCodeFlow.value,
            isFieldRequired(FirstPartyDataInputField.ZIPCODE)
        )
    )

    internal val addressLine1Flow = MutableStateFlow(profileModel?.addressLine1.orEmpty())
    private val addressLine1Changed = addressLine1Flow.map { it != profileModel?.addressLine1.orEmpty() }

    val addressLine1Validation = addressLine1Flow.map { validateAddressField(it) }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = validateAddressField(addressLine1Flow.value)
    )

    internal val addressLine2Flow = MutableStateFlow(profileModel?.addressLine2.orEmpty())
    private val addressLine2Changed = addressLine2Flow.map { it != profileModel?.addressLine2.orEmpty() }

    val addressLine2Validation = addressLine2Flow.map {
        AddressFieldValidationState.validate(it, false)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = AddressFieldValidationState.validate(addressLine2Flow.value, false)
    )

    internal val cityFlow = MutableStateFlow(profileModel?.city.orEmpty())
    private val cityChanged = cityFlow.map { it != profileModel?.city.orEmpty() }

    val cityValidation = cityFlow.map { validateAddressField(it) }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = validateAddressField(cityFlow.value)
    )

    /**
     * The phone is seeded in formatted form, and phoneChanged compares against the formatted
     * original, so the formatting alone does not mark it changed.
     */
    internal val phoneFlow = MutableStateFlow(profileModel?.telephoneNumber?.let { formatPhoneNumber(it) }.orEmpty())
    private val phoneChanged = phoneFlow.map {
        it != profileModel?.telephoneNumber?.let { phone -> formatPhoneNumber(phone) }.orEmpty()
    }

    val phoneValidation = phoneFlow.map {
        TelephoneNumberValidationState.evaluate(
            it,
            isFieldRequired(FirstPartyDataInputField.TELEPHONE_NUMBER)
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = TelephoneNumberValidationState.evaluate(
            phoneFlow.value,
            isFieldRequired(FirstPartyDataInputField.TELEPHONE_NUMBER)
        )
    )

    /**
     * ORs the eight changed flags, built on first use. combine emits only after every upstream has
     * emitted, which these state-derived flows do at once.
     */
    private val anyFieldChanged by lazy {
        firstNameChanged
            .combine(lastNameChanged) { a, b -> a or b }
            .combine(stateCodeChanged) { a, b -> a or b }
            .combine(zipCodeChanged) { a, b -> a or b }
            .combine(addressLine1Changed) { a, b -> a or b }
            .combine(addressLine2Changed) { a, b -> a or b }
            .combine(cityChanged) { a, b -> a or b }
            .combine(phoneChanged) { a, b -> a or b }
    }

    private val inputsValidForSubmit by lazy {
        combine<ValidationState, Boolean>(
            addressLine1Validation,
            cityValidation,
            stateCodeValidation,
            zipCodeValidation,
        ) { inputStates ->
            inputStates.all { it.isValid }
        }.combine(anyFieldChanged) { valid, changed -> valid and changed }
    }

    /**
     * Holds false until the combined flow first emits.
     */
    val isEnabled by lazy {
        inputsValidForSubmit.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    init {
        // Sends true only for a non-blank number that validates. A blank phone sends false even if
        // its validation passes.
        combine(
            phoneFlow,
            phoneValidation,
        ) { phoneNumber, phoneValidation ->
            OptInsExternalEvents.PhoneNumberValidationChange(phoneNumber.isNotBlank() && phoneValidation.isValid)
        }
            .onEach { handleOptInsViewModelExternalEvents(it) }
            .launchIn(viewModelScope)
    }

    private fun handleOptInsViewModelExternalEvents(event: OptInsExternalEvents) {
        optIns.onExternalEvent(event)
    }

    /**
     * When the helper reports isComplete, every field is required. Otherwise the map decides, and
     * a field missing from the map is optional.
     */
    fun isFieldRequired(field: FirstPartyDataInputField): Boolean =
        dataInputHelper.isComplete || fieldValidityLazy.value[field] == true

    fun save() {
        // Returns immediately; the save runs in viewModelScope and is cancelled with it.
        viewModelScope.launch { saveShippingAddress() }
    }

    fun validateAddressField(fieldValue: String): AddressFieldValidationState =
        AddressFieldValidationState.validate(fieldValue, dataInputHelper.isComplete)

    /**
     * Clearing the view model calls reset().
     */
    public override fun onCleared() {
        reset()
    }
}
