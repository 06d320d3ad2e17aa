package com.cylara.identity.viewmodels.base

import kotlinx.coroutines.CoroutineScope
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.config.OptInsConfig
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.datasource.OptInsDataSource
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.PageName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Default implementation of [OptInsViewModel].
 *
 * This implementation reacts to inbound external events, updates internal [optInChanges],
 * builds the opt-ins UI state, and tracks analytics for user interactions.
 *
 * @property pageName Analytics page context used for event dispatch and opt-in selection.
 * @property remoteConfig Provider of remote configuration.
 */
class OptInsViewModelImpl(
    private val pageName: PageName,
    private val remoteConfig: RemoteConfigDataSource,
    private val authCoordinator: UserAuthenticationCoordinator
) : OptInsViewModel {

    /**
     * Read once when the object is built, so later changes to OptInsDataSource.config are not
     * picked up.
     */
    private val config: OptInsConfig = OptInsDataSource.config.value

    // MARK: - Inbound External Events (Grouping + Replacement)
    private val externalEvents = MutableStateFlow(
        mapOf(
            "sms_consent" to listOf<OptInsExternalEvents>(
                OptInsExternalEvents.PhoneNumberValidationChange(false) // Default to invalid so the SMS consent opt-in starts hidden
            )
        )
    )

    /**
     * Dispatches an external event to the ViewModel.
     *
     * Grouping & Replacement logic:
     * - Events are grouped under the SMS consent opt-in ID.
     * - If the INCOMING event is of a specific concrete type (e.g., PhoneNumberValidationChange),
     *   it REPLACES any existing events of that SAME type in that Opt-in's list.
     *
     * @param event The external event to process.
     */
    fun onExternalEvent(event: OptInsExternalEvents) {
        // Update the grouped events map
        externalEvents.update { currentMap ->
            val optInId = "sms_consent"
            // A missing entry is treated as an empty list, so the first event creates the group.
            val currentList = currentMap[optInId] ?: emptyList()

            // Removes every earlier event of the same concrete class before appending, so each
            // type keeps at most one entry. For example, [PhoneNumberValidationChange(false)] plus
            // PhoneNumberValidationChange(true) becomes [PhoneNumberValidationChange(true)].
            val updatedList = currentList.filter { it::class != event::class } + event
            currentMap + (optInId to updatedList)
        }

        // An invalid phone number clears the SMS consent selection
        when (event) {
            is OptInsExternalEvents.PhoneNumberValidationChange -> {
                // Only an invalid result clears the selection; a later valid result leaves it
                // unselected until the user ticks it again.
                if (!event.isValid) {
                    onSubmoduleOptInChange("sms_consent", false)
                }
            }
        }
    }

    // MARK: - Internal Source of Truth
    private val optInChanges = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val optInChangesState = optInChanges.asStateFlow()
    /**
     * A snapshot of the current selections, not a stream.
     */
    override val optInsMap get() = optInChanges.value

    // MARK: - Internal Derived Validation Flows
    // True once every required opt-in is selected
    private val areOptInsReadyForSubmission by lazy {
        // Requires attach to have run first: the lazy block calls checkNotNull on coroutineScope,
        // so touching linksState before attach throws IllegalStateException. With no required
        // opt-ins shown, all() on an empty list yields true.
        combine(optInsUiState, optInChanges) { uiState, optInStates ->
            uiState.optIns
                .filter { it.required }
                .all { optInStates[it.identifier] == true }
        }.stateIn(checkNotNull(coroutineScope), SharingStarted.Eagerly, false)
    }
    /**
     * Emits false until every required visible opt-in is set to true.
     */
    val isReadyForSubmission get() = areOptInsReadyForSubmission

    /** The configured links, as the UI state carries them. */
    override val linksState: StateFlow<List<OptInsConfig.Link>> by lazy {
        optInsUiState.map { it.links }.stateIn(checkNotNull(coroutineScope), SharingStarted.Eagerly, config.links)
    }

    /** The opt-ins this page shows now. */
    override val optInsState: StateFlow<List<OptInsConfig.OptIn>> by lazy {
        optInsUiState.map { it.optIns }.stateIn(checkNotNull(coroutineScope), SharingStarted.Eagerly, emptyList())
    }

    // MARK: - SMS Consent specific derived state
    internal val smsConsentFlow = MutableStateFlow(false)
    // Whether the SMS consent opt-in may be shown at all
    internal val smsConsentChecked: Boolean by lazy { remoteConfig.isSMSConsentEnabled() }

    // MARK: - UI Builder
    private val optInsUiState by lazy {
        // Requires attach before first access, for the same checkNotNull reason. Because the
        // delegate is lazy, the scope captured on first use stays in place even after reset clears
        // the field.
        externalEvents.map { eventMap ->
            val mappedOptInIds = when (pageName) {
                // All three create-profile variants share the sign-up list.
                PageName.CREATE_PROFILE_FIRST_PARTY,
                PageName.CREATE_PROFILE_THIRD_PARTY_GOOGLE,
                PageName.CREATE_PROFILE_THIRD_PARTY_APPLE ->
                    config.signUp

                // All three complete-profile variants share one list.
                PageName.COMPLETE_PROFILE_ADHOC,
                PageName.COMPLETE_PROFILE_CREATE,
                PageName.COMPLETE_PROFILE_LOGIN ->
                    config.completeProfile

                // Email-only sign-in has its own list.
                PageName.LOGIN_EMAIL_ONLY ->
                    config.emailOnlySignIn

                // Both one-time-code pages share one list.
                PageName.ENTER_ONE_TIME_CODE_AUTH,
                PageName.ENTER_ONE_TIME_CODE_PASSWORDLESS ->
                    config.oneTimeCode

                // Both login pages use the sign-in list.
                PageName.LOGIN,
                PageName.LOGIN_WITH_PASSWORD ->
                    config.signIn

                // The shipping-address page has its own list.
                PageName.ADD_SHIPPING_ADDRESS ->
                    config.addShippingAddress

                // Email-only sign-up has its own list.
                PageName.CREATE_PROFILE_EMAIL_ONLY ->
                    config.emailOnlySignUp

                // The update-profile page has its own list.
                PageName.UPDATE_PROFILE ->
                    config.updateProfile

                else -> emptyList()
            }
            // Opt-ins flagged as hidden in the local auth settings
            val hiddenOptInIds = authCoordinator.settings.getHiddenOptIns()
            // Filter checkboxes for this page
            val filteredOptIns = mappedOptInIds.mapNotNull { optInId ->
                // Find if this opt-in has an error event
                val externalEvents = eventMap[optInId]
                // Determine visibility:
                // 1. All of its external events must be valid AND
                // 2. SMS consent must be enabled, other opt-ins must not be hidden by the auth settings
                val isVisible = if (externalEvents == null || externalEvents.all { event -> event.isValid }) {
                    // SMS consent depends on remote config alone and ignores the hidden list in
                    // the auth settings. Every other opt-in depends on that hidden list.
                    if (optInId == "sms_consent") {
                        smsConsentChecked
                    } else {
                        // Hidden ids are read fresh on every emission.
                        !hiddenOptInIds.contains(optInId)
                    }
                } else {
                    // Any single invalid event hides the opt-in, even if other events for it are
                    // valid.
                    false
                }

                // Ids without a matching checkbox are dropped silently, as are hidden ones.
                if (!isVisible) return@mapNotNull null
                // Find checkbox in config
                config.checkboxes.find { it.identifier == optInId }
            }
            // Build UI State
            OptInsViewModel.UIState(
                optIns = filteredOptIns,
                links = config.links
            )
        }.stateIn(
            checkNotNull(coroutineScope), SharingStarted.Eagerly, OptInsViewModel.UIState(
                optIns = emptyList(),
                links = config.links
            )
        )
    }
    /**
     * Starts with no opt-ins but already carries the configured links.
     */
    override val uiState get() = optInsUiState

    // MARK: - Completion Flow
    private val anyOptInHasChanged by lazy { optInChanges.map { changes -> changes.values.any { it } } }

    // MARK: - Managed View Model State
    private var coroutineScope: CoroutineScope? = null
    private var eventDispatcher: SimpleEventDispatcherViewModel? = null
    override fun attach(coroutineScope: CoroutineScope, dispatcher: AnalyticsDispatcher) {
        this.coroutineScope = coroutineScope
        // The cast throws ClassCastException unless the dispatcher is a
        // SimpleEventDispatcherViewModel, so passing any other AnalyticsDispatcher implementation
        // fails here.
        this.eventDispatcher = dispatcher as SimpleEventDispatcherViewModel
    }

    /**
     * Later analytics calls become no-ops through the safe calls. Derived flows that were already
     * created keep the scope they captured.
     */
    override fun reset() {
        coroutineScope = null
        eventDispatcher = null
    }

    // MARK: - Private Methods
    /**
     * Updates the state of a submodule's optIn checkbox.
     *
     * Updates the source-of-truth [optInChanges] map.
     *
     * @param optInId The ID of the opt-in checkbox.
     * @param isSelected Whether the checkbox is selected.
     */
    fun onSubmoduleOptInChange(optInId: String, isSelected: Boolean) {
        // add new update to map
        optInChanges.update { map ->
            val current = map[optInId]
            // Returning the same map when the value is unchanged skips a new emission. An id
            // absent from the map counts as changed, even when set to false.
            if (current != isSelected) map + (optInId to isSelected)
            else map
        }
        // Mirror the SMS consent selection into its own flow
        if (optInId == "sms_consent") smsConsentFlow.value = isSelected
    }

    // MARK: - Internal VM Specific Methods
    /**
     * Reacts to user clicks on a link.
     */
    override fun openLink(link: OptInsConfig.Link) {
        // Check if there's a click tracking event for this specific link
        when (link.analyticsType) {
            "SMS_CONSENT" -> {
                // Does nothing if attach has not been called.
                eventDispatcher?.trackClick(
                    ClickLocation.SMS_CONSENT_TERMS_LINK, pageName
                )
            }

            "TERMS" -> {
                // Does nothing before attach.
                eventDispatcher?.trackClick(
                    ClickLocation.TERMS_OF_USE_LINK, pageName
                )
            }

            "PRIVACY" -> {
                // Does nothing before attach.
                eventDispatcher?.trackClick(
                    ClickLocation.PRIVACY_POLICY_LINK, pageName
                )
            }

            else -> {
                // Fall back to navigation click for other links
                eventDispatcher?.trackNavigationClick(link.analyticsName ?: link.identifier, pageName)
            }
        }
    }

    /**
     * Reacts to user toggling a specific opt-in checkbox.
     */
    override fun setOptIn(optIn: OptInsConfig.OptIn, isSelected: Boolean) {
        // Update VM Layer
        onSubmoduleOptInChange(optIn.identifier, isSelected)

        // Track the user action event
        eventDispatcher?.trackNavigationClick(optIn.analyticsName, pageName)
    }
}
