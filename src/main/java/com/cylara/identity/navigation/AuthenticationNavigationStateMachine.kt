/*
 * Maps each authentication flow to its complete-profile page name, and wraps the shared navigation
 * helper.
 */
package com.cylara.identity.navigation

import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.PageName

fun AuthenticationFlow.toPageName(): PageName = when (this) {
    AuthenticationFlow.LOGIN -> PageName.COMPLETE_PROFILE_LOGIN
    AuthenticationFlow.REGISTRATION -> PageName.COMPLETE_PROFILE_CREATE
    AuthenticationFlow.NONE -> PageName.COMPLETE_PROFILE_ADHOC
}

/**
 * Holds the navigation helper used to decide authentication navigation steps.
 */
internal class AuthenticationNavigationStateMachine {
    /**
     * The single KoinNavigationHelper object, so every state machine shares the same one.
     */
    val navigationHelper = KoinNavigationHelper
}
