/*
 * Renders the page shown after a password update. Title, subtitle and button text come only from
 * the updateSuccess translations, and the primary button asks SuccessViewModel to navigate back
 * through the remembered handler. The close button closes the flow directly through the handler
 * with the CLOSE_BUTTON reason. A page view is tracked once on first composition.
 */
package com.cylara.identity.ui.screens.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.ui.components.NavCloseButton
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.helpers.rememberNavigationHandler
import com.cylara.identity.ui.modifier.screenTestTag
import com.cylara.identity.ui.providers.LocalStrings
import com.cylara.identity.ui.providers.PlatformNavigation
import com.cylara.identity.ui.screens.IdentityScreen
import com.cylara.identity.viewmodels.SuccessViewModel

/**
 * Success screen shown after a password update.
 *
 * Uses the static update-success translations and a close navigation button.
 */
class UpdatePasswordSuccessScreen : IdentityScreen(PageName.UPDATE_PASSWORD_SUCCESS) {

    override val backEnabled: Boolean
        get() = true

    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<SuccessViewModel>()
        val handler = rememberNavigationHandler()

        // Unlike SuccessScreen, no text overrides are read here, so these texts cannot be replaced
        // at runtime.
        val translations = LocalStrings.current.updateSuccess
        BaseSuccessScreen(
            title = translations.title,
            subtitle = translations.subtitle,
            primaryButtonText = translations.actionButton,
            onPrimaryButtonClick = { viewModel.onNavigateBackClick(handler) },
            content = {
                NavCloseButton(pageName, true) { handler.close(PlatformNavigation.CloseReason.CLOSE_BUTTON) }
            },
            modifier = Modifier.screenTestTag(viewModel)
        )

        // Keyed on Unit, so tracking fires once per entry into composition, not on recompositions.
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
        }
    }

    override fun topAppBarConfig(translations: Strings): TopAppBarConfig? = null
}
