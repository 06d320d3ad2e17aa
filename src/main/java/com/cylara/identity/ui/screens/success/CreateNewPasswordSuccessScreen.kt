/*
 * Shows the screen that confirms a new password was set, built on BaseSuccessScreen with the
 * title, description and login button text from the updateSuccess strings. The primary button
 * passes the navigation handler to the view model, which decides where to go next. The close
 * button closes the flow with the CLOSE_BUTTON reason. A page view is tracked once when the
 * content enters composition.
 */
package com.cylara.identity.ui.screens.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.ui.components.NavCloseButton
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.screens.IdentityScreen
import com.cylara.identity.ui.providers.PlatformNavigation
import com.cylara.identity.viewmodels.SuccessViewModel

/**
 * Password update success screen.
 */
class CreateNewPasswordSuccessScreen : IdentityScreen(PageName.CREATE_NEW_PASSWORD_SUCCESS) {

    override val topBarEnabled: Boolean = true

    /**
     * Returns null for any translations; the close button is drawn through the content slot below.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig? = null

    @Composable
    override fun Content() {
        // Resolved through Koin with this screen's page name as parameter
        val viewModel: SuccessViewModel = rememberViewModel()
        val navigationHandler = rememberNavigationHandler()
        // Reading LocalStrings.current recomposes this screen when the provided strings change.
        val translations = LocalStrings.current.updateSuccess

        BaseSuccessScreen(
            title = translations.title,
            subtitle = translations.description,
            primaryButtonText = translations.loginButton,
            onPrimaryButtonClick = remember(viewModel, navigationHandler) {
                // Remembering it keyed on both keeps one action instance across recompositions
                // until either changes.
                { viewModel.onNavigateBackClick(navigationHandler) }
            },
            content = { NavCloseButton(pageName, true) { navigationHandler.close(PlatformNavigation.CloseReason.CLOSE_BUTTON) } },
            modifier = Modifier.screenTestTag(viewModel),
        )

        // Keying on Unit runs tracking once per entry into composition, not again on
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
        }
    }
}
