/*
 * Renders a success page: the title and two button texts each take a value from LocalTextOverrides
 * when one is set and fall back to the success translations otherwise, and these go to
 * BaseSuccessScreen together with the view model's content state. Every click is passed to
 * SuccessViewModel along with a navigation handler remembered for this composition. Page-view
 * tracking runs once, when Content first enters composition.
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
import com.cylara.identity.ui.providers.LocalTextOverrides
import com.cylara.identity.ui.screens.IdentityScreen
import com.cylara.identity.viewmodels.SuccessViewModel

/**
 * Success screen with texts that can be overridden through [LocalTextOverrides],
 * an optional link configuration from [SuccessViewModel.contentState] and a close button.
 */
class SuccessScreen : IdentityScreen(PageName.SUCCESS) {

    override val backEnabled: Boolean
        get() = true

    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<SuccessViewModel>()
        val handler = rememberNavigationHandler()

        val translations = LocalStrings.current.success
        val textOverrides = LocalTextOverrides.current

        // This value is what the link click lambda captures, so a click acts on the state read at
        // the latest composition.
        val content = viewModel.contentState.value
        // Overridden texts take precedence over the default translations
        val resolvedTitle = textOverrides?.successTitle ?: translations.title
        // Note the pairing below: the whats-included text is given as primaryCta, whose click
        // navigates back, and the explore text goes with the action button click.
        val resolvedExploreText = textOverrides?.exploreButtonText ?: translations.actionButton
        val resolvedWhatsIncludedText = textOverrides?.whatsIncludedLink ?: translations.whatsIncludedLink

        BaseSuccessScreen(
            title = resolvedTitle,
            primaryCta = resolvedWhatsIncludedText,
            onPrimaryCtaClick = { viewModel.onNavigateBackClick(handler) },
            onClickExploreCta = resolvedExploreText,
            onActionButtonClick = { viewModel.onActionButtonClick(handler) },
            contentState = content,
            onLinkConfigurationClick = {
                viewModel.onLinkConfigurationClick(content, handler)
            },
            navigationContent = {
                NavCloseButton(viewModel, false)
            },
            modifier = Modifier.screenTestTag(viewModel)
        )

        // Keyed on Unit, so trackPageView runs once per entry into composition and not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
        }
    }

    /**
     * A null config means no top app bar; the close button comes through navigationContent
     * instead.
     */
    override fun topAppBarConfig(translations: Strings): TopAppBarConfig? = null
}
