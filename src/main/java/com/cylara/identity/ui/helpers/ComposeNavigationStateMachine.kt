package com.cylara.identity.ui.helpers

import com.cylara.identity.IdentityKoinComponent
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.helpers.PasskeyDataSource
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.SignInType
import kotlinx.coroutines.sync.Mutex
import org.koin.core.component.inject

/**
 * ComposeNavigationStateMachine.kt
 *
 * State machine for Compose navigation flow
 */
class ComposeNavigationStateMachine(
    internal val passkeyLoginHelper: PasskeyDataSource?,
    storedAuthFlow: AuthenticationFlow,
    storedSignInType: SignInType,
    storedFlagOne: Boolean,
    storedFlagTwo: Boolean,
) : IdentityKoinComponent {

    var authFlow = storedAuthFlow
    var signInType = storedSignInType
    /**
     * Both flags are writable only from inside this class, while authFlow and signInType can be
     * reassigned by any caller.
     */
    var storedFlagOne = storedFlagOne
        private set
    var storedFlagTwo = storedFlagTwo
        private set

    /** The shipping-address step has been routed to in this flow (kept as the first flag). */
    var addShippingAddressRequired: Boolean
        get() = storedFlagOne
        set(value) { storedFlagOne = value }

    /** The complete-profile step has been routed to in this flow (kept as the second flag). */
    var completeProfileRequired: Boolean
        get() = storedFlagTwo
        set(value) { storedFlagTwo = value }

    /**
     * Created lazily so a machine that never navigates allocates no lock; one mutex per instance
     * serialises its navigation steps.
     */
    private val navigationMutex by lazy {
        Mutex()
    }

    internal val sharedSettingsHelper: SharedSettingsHelper by inject()

    /**
     * What survives a configuration change or process death: the flow, the sign-in type and both
     * flags, as a list of saveable values.
     */
    fun toSavedState(): Any = listOf(authFlow.name, signInType.name, storedFlagOne, storedFlagTwo)

    companion object {
        /**
         * Rebuilds a machine from toSavedState's list; the passkey helper is supplied anew.
         */
        fun fromSavedState(savedState: Any, passkeyLoginHelper: PasskeyDataSource?): ComposeNavigationStateMachine {
            val values = savedState as List<*>
            return ComposeNavigationStateMachine(
                passkeyLoginHelper = passkeyLoginHelper,
                storedAuthFlow = AuthenticationFlow.valueOf(values[0] as String),
                storedSignInType = SignInType.valueOf(values[1] as String),
                storedFlagOne = values[2] as Boolean,
                storedFlagTwo = values[3] as Boolean,
            )
        }
    }
}
