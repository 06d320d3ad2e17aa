/*
 * Backs the cross-app sign-in screen: it holds the chosen sibling-app profile's token and the
 * brand logo data, records clicks, and hands sign-in to CrossAppCoordinator. A screen registers
 * the new-intent listener through onPermissionDeniedCheck and starts a request with
 * signInWithProfile. The answer then reaches the consumer, which was built with this view model.
 * hasToken is derived from tokenState.
 */
package com.cylara.identity.viewmodels

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.util.Consumer
import androidx.lifecycle.viewModelScope
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.coordinators.auth.CrossAppCoordinator
import com.cylara.identity.crossapp.CrossAuthProfile
import com.cylara.identity.helpers.CrossAppTokenRequester
import com.cylara.identity.helpers.OnDisposeRemoveCallback
import com.cylara.identity.helpers.PermissionOrResultConsumer
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.repository.MiscRepository
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LoginCrossAppViewModel(
    name: PageName,
    val crossAppCoordinator: CrossAppCoordinator,
    private val sharedSettings: SharedSettingsHelper,
    private val miscRepository: MiscRepository,
    dispatcher: AnalyticsDispatcher
): SimpleEventDispatcherViewModel(name, dispatcher) {

    /** The chosen profile's token (CrossAuthProfile.token), empty while none is chosen. */
    val tokenState = MutableStateFlow<String?>("")
    val token = tokenState.asStateFlow()

    /**
     * Starts from sharedSettings.accountIds, read once at construction, and is later overwritten
     * only by fetchBrandLogos.
     */
    private val brandLogosState = MutableStateFlow(sharedSettings.accountIds)
    val brandLogos = brandLogosState.asStateFlow()

    /**
     * True only for a non-null, non-empty token, so the initial empty string reads as false; with
     * SharingStarted.Lazily the mapping starts on the first collector and then runs for the life
     * of viewModelScope.
     */
    val hasToken: StateFlow<Boolean> = tokenState
        .map { it.isNullOrEmpty().not() }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    fun login(token: String) {
        viewModelScope.launch {
            // Runs in viewModelScope, so clearing the view model cancels a login still in
            // progress.
            crossAppCoordinator.login(token, currentParams)
        }
    }

    /** Asks the sibling app that holds [profile] for its token; its answer comes back as a new intent. */
    fun signInWithProfile(requester: CrossAppTokenRequester, profile: CrossAuthProfile) {
        // Tracked before the request, so the click is recorded even if requestToken throws.
        trackClickLocation(ClickLocation.CROSS_APP_CONTINUE_BUTTON)
        requester.requestToken(profile)
    }

    /**
     * Listens for the sibling app's answer on the activity: a token signs in, a refusal calls
     * [onPermissionDenied]. Disposing the result stops listening.
     */
    @Suppress("UNCHECKED_CAST")
    fun onPermissionDeniedCheck(context: Context, onPermissionDenied: () -> Unit): DisposableEffectResult {
        // If the context is not a ComponentActivity, no listener is added and the returned result
        // holds a null activity.
        val activity = context as? ComponentActivity
        val consumer = PermissionOrResultConsumer(0, onPermissionDenied, this)
        activity?.addOnNewIntentListener(consumer as Consumer<Intent>)
        // The dispose callback gets the same consumer instance that was registered.
        return OnDisposeRemoveCallback(activity, consumer)
    }

    fun trackCancel() = trackClickLocation(ClickLocation.CROSS_APP_NO_THANKS_BUTTON)

    fun fetchBrandLogos() {
        viewModelScope.launch {
            // Replaces whatever value was there, including the one from settings.
            brandLogosState.value = miscRepository.fetchMiscData()
        }
    }
}
