/*
 * Shares the navigation state machine with composables; reading it outside any provider yields
 * null.
 */
package com.cylara.identity.ui.providers

import androidx.compose.runtime.compositionLocalOf
import com.cylara.identity.ui.helpers.ComposeNavigationStateMachine

val LocalNavigationStateMachine = compositionLocalOf<ComposeNavigationStateMachine?> { null }
