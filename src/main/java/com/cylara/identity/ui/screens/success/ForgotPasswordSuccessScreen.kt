/*
 * Shows the check-your-email page through BaseSuccessScreen and records the page view once. Its
 * only button logs a click location and then returns to sign-in.
 */
package com.cylara.identity.ui.screens.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.screens.IdentityScreen
import com.cylara.identity.viewmodels.SuccessViewModel

/**
 * "Check your email" after the reset link was sent to [email]; its button goes back to sign-in.
 * It reports under the forgot-password page, whose success button it tracks.
 */
class ForgotPasswordSuccessScreen(private val email: String) : IdentityScreen(PageName.FORGOT_PASSWORD) {

    @Composable
    override fun Content() {
        // The same SuccessViewModel instance serves the click tracking, the page view and the
        // screen test tag.
        val viewModel = rememberViewModel<SuccessViewModel>()
        val handler = rememberNavigationHandler()
        // The strings come from LocalStrings, so the texts follow the strings the composition
        // provides.
        val translations = LocalStrings.current.forgotPasswordSuccess
        BaseSuccessScreen(
            title = translations.title,
            subtitle = listOf(translations.subtitle, email, translations.body).joinToString("\n"),
            primaryButtonText = translations.logInButton,
            onPrimaryButtonClick = {
                viewModel.trackClickLocation(ClickLocation.FORGOT_PASSWORD_SUCCESS_LOGIN_BUTTON)
                handler.navigateToLogin()
            },
            modifier = Modifier.screenTestTag(viewModel),
        )
        // Keyed on Unit, this runs once when Content enters the composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { viewModel.trackPageView() }
    }

    /**
     * The translations go unused; the screen takes the default app bar.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig = defaultTopAppBarConfig()
}
