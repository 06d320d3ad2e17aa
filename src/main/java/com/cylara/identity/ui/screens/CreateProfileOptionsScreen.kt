package com.cylara.identity.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cylara.identity.ext.hasAlternativeAuthentication
import com.cylara.identity.ext.unescapeString
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.text.toAnnotatedString
import com.cylara.identity.ui.components.AlreadyHaveAProfile
import com.cylara.identity.ui.components.AlternativeAuthenticationButtons
import com.cylara.identity.ui.components.BottomSpacer
import com.cylara.identity.ui.components.IdentityPrimaryButton
import com.cylara.identity.ui.components.OrDivider
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.components.renderValueProps
import com.cylara.identity.ui.helpers.rememberErrorHandler
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.helpers.socialAuthenticationHandler
import com.cylara.identity.ui.components.IdentityErrorView
import com.cylara.identity.network.responses.IdmServerErrorType
import androidx.compose.runtime.derivedStateOf
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.modifier.testTag
import com.cylara.identity.ui.providers.LocalBooleanOverrides
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.providers.LocalTextOverrides
import com.cylara.identity.viewmodels.createprofile.CreateProfileOptionsViewModel
import androidx.compose.animation.AnimatedContentScope

/**
 * Create Profile Options Screen
 *
 * This screen shows different options for creating a profile:
 * - Email sign up
 * - Social authentication buttons
 * - Links to what's included and sign in
 */
public class CreateProfileOptionsScreen : IdentityScreen(PageName.CREATE_PROFILE_OPTIONS) {
    @Composable
    override fun Content() {
        val viewModel: CreateProfileOptionsViewModel = rememberViewModel()

        val navigationHandler = rememberNavigationHandler()
        val navigator = LocalNavigator.currentOrThrow
        // Error handling is tied to this view model and reports under REGISTRATION; its error text
        // is the fallback when a social failure comes with a blank description.
        val errorHandler =
            rememberErrorHandler(
                viewModel,
                errorType = ErrorType.REGISTRATION,
            )

        val translations = LocalStrings.current
        val textOverrides = LocalTextOverrides.current
        val booleanOverrides = LocalBooleanOverrides.current

        // Holds the last social sign-in failure text. It is cleared when a new attempt starts, so
        // an old error never stays beside a fresh attempt; null shows no message.
        var authButtonsErrorMessage = remember { mutableStateOf<String?>(null) }
        // The returned state is true when the screen is idle and false while social authentication
        // is running; the email button and the "what's included" link are only active while it is
        // true.
        val isAuthenticating =
            socialAuthenticationHandler(
                viewModel,
                clearError = { authButtonsErrorMessage.value = null },
                showError = { errorType, errorSystem ->
                    authButtonsErrorMessage.value =
                        errorHandler.handleServerError(errorType ?: IdmServerErrorType.Other(null), errorSystem = errorSystem)
                },
            )
        val showAltButtons = remember { derivedStateOf { !isAuthenticating.value } }

        // The link is ignored while showAltButtons is false, the same state that disables the
        // email button and greys the alternative buttons, so a tap during social sign-in does not
        // navigate away.
        val openWhatsIncluded = {
            if (showAltButtons.value) navigationHandler.openWhatsIncludedScreen(viewModel)
        }

        // Layout
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .screenTestTag(viewModel),
        ) {
            // A non-blank title from the auth config wins; if it is blank after unescaping, a text
            // override is used, and failing that the translated title.
            val title =
                viewModel.authConfigPresent.value.unescapeString().ifBlank {
                    textOverrides?.createProfileOptionsTitle
                        ?: translations.createProfileOptions.title
                }
            val annotatedTitle = title.toAnnotatedString()
            Text(
                text = annotatedTitle,
                color = LocalContentColor.current,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
                modifier = Modifier.fillMaxWidth(),
            )

            // What's included link — shown before the value props when whatsIncludedAlternativePosition is false
            whatsIncludedLink(
                openWhatsIncluded,
                alternativePosition = false,
            )

            // The value props sit between the two possible link positions, so the flag decides
            // whether the link comes before or after them.
            renderValueProps(modifier = Modifier.padding(top = 8.dp))

            // Main CTA button - email sign up
            IdentityPrimaryButton(
                text = translations.createProfileOptions.createProfileWithEmailButton,
                onClick = { navigator.push(CreateProfileFirstPartyScreen(null)) },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag("CreateProfileOptions/CreateProfileWithEmailButton")
                        .padding(top = 20.dp),
                enabled = showAltButtons.value,
            )

            // What's included link — shown below email button when whatsIncludedAlternativePosition is true
            whatsIncludedLink(
                openWhatsIncluded,
                alternativePosition = true,
            )

            // "or" Divider
            if (viewModel.hasAlternativeAuthentication) {
                // With the alternative position the "what's included" link already sits above the
                // divider and carries 20.dp of top padding, so the divider uses 8.dp instead of
                // 24.dp.
                OrDivider(
                    modifier = Modifier.fillMaxWidth().padding(top = if (booleanOverrides?.whatsIncludedAlternativePosition == true) 8.dp else 24.dp),
                )
            }

            // Error message for alternative buttons (shown above alt auth buttons)
            AnimatedContent(targetState = authButtonsErrorMessage.value) { errorMessage ->
                errorMessage?.let { message ->
                    IdentityErrorView(
                        message = message,
                        modifier =
                            Modifier
                                .padding(top = 8.dp),
                    )
                }
            }

            // Alternative auth buttons
            if (viewModel.hasAlternativeAuthentication) {
                // The third argument is the inverse of showAltButtons, so it is true while a
                // social sign-in is in progress.
                AlternativeAuthenticationButtons(
                    viewModel,
                    viewModel,
                    enabled = showAltButtons.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                )
            }

            // "Already have a profile? Sign In" link
            AlreadyHaveAProfile(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                onClick = { navigationHandler.navigateToLogin() },
            )

            // Bottom spacing
            BottomSpacer(
                modifier =
                    Modifier.testTag("CreateProfileOptions/Bottom"),
            )
        }

        // Track page view
        LaunchedEffect(Unit) { viewModel.trackPageView() }
    }

    /**
     * This screen uses the default top bar, and the translations are not used here.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig? =
        defaultTopAppBarConfig()
}

/**
 * A null message renders nothing, so the error slot takes no space until there is text to show;
 * the receiver scope lets this run inside animated content.
 */
private val errorLambda: @Composable AnimatedContentScope.(String?) -> Unit = { it: String? ->
    if (it != null) {
        IdentityErrorView(
            message = it,
            modifier = Modifier.padding(top = 20.dp),
        )
    }
}
