package com.cylara.identity.ui

import cafe.adriel.voyager.core.screen.Screen
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.crossapp.CrossAuthProfile
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.ui.screens.CompleteProfileScreen
import com.cylara.identity.ui.screens.CreateProfileEmailOnlyScreen
import com.cylara.identity.ui.screens.CreateProfileOptionsScreen
import com.cylara.identity.ui.screens.CrossAppAuthScreen
import com.cylara.identity.ui.screens.LoginPasswordlessForkScreen
import com.cylara.identity.ui.screens.LoginScreen
import com.cylara.identity.ui.screens.ManageProfileScreen
import com.cylara.identity.ui.screens.SingleLaneAuthenticationScreen
import com.cylara.identity.ui.screens.UpdatePasswordWithTokenScreen

/**
 * The screen the navigator opens on. Sign-in and create-profile entries follow the remote flags
 * as NavigationHandler does: single lane first, then the one-time-code fork for sign-in. Complete
 * profile opened from the host belongs to no sign-in or registration flow. Sign-in opens on the
 * profiles of sibling apps when there are any.
 */
internal fun InitialComposeScreen.initialComposeScreen(
    configuration: RemoteConfigDataSource,
    crossAppProfiles: List<CrossAuthProfile> = emptyList(),
): Screen =
    when (this) {
        InitialComposeScreen.Login -> when {
            // Sibling-app profiles take precedence over every remote flag, and this entry is
            // passed on to that screen.
            crossAppProfiles.isNotEmpty() -> CrossAppAuthScreen(crossAppProfiles, this)
            // Single lane is checked before the one-time-code fork, so when both flags are on,
            // single lane wins.
            configuration.isSingleLaneEnabled() -> SingleLaneAuthenticationScreen()
            configuration.isOTCAuthenticationFlowEnabled() -> LoginPasswordlessForkScreen()
            else -> LoginScreen()
        }
        InitialComposeScreen.CompleteProfile -> CompleteProfileScreen(AuthenticationFlow.NONE)
        // Create profile ignores the cross-app profiles and the one-time-code flag; only single
        // lane changes it.
        InitialComposeScreen.CreateProfileOptions ->
            if (configuration.isSingleLaneEnabled()) SingleLaneAuthenticationScreen() else CreateProfileOptionsScreen()
        // E-mail-only registration ignores the remote flags.
        InitialComposeScreen.CreateProfileEmailOnly -> CreateProfileEmailOnlyScreen()
        InitialComposeScreen.ManageProfile -> ManageProfileScreen()
        is InitialComposeScreen.CreateNewPassword -> UpdatePasswordWithTokenScreen(token = token, code = code)
    }
