package com.cylara.identity.ui.screens

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import cafe.adriel.voyager.core.screen.Screen
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.ui.components.TopAppBarTitle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Base of every identity screen: the page it reports to analytics, its top bar and the few
 * switches the navigator reads (back, top bar, full screen, status bar icons).
 */
abstract class IdentityScreen(val pageName: PageName) : Screen {

    /** Whether the system back action may leave this screen. */
    open val backEnabled: Boolean = false

    /** Whether the navigator draws a top bar for this screen. */
    open val topBarEnabled: Boolean = true

    /** Whether the screen draws edge to edge, without the navigator's chrome. */
    open val isFullScreen: Boolean = false

    /** Whether the screen belongs to the email-only (passwordless) registration. */
    open val emailOnly: Boolean = false

    /**
     * The top bar the navigator shows above this screen; null shows none.
     */
    internal open fun topAppBarConfig(translations: Strings): TopAppBarConfig? = defaultTopAppBarConfig()

    /**
     * The usual bar: the brand logo as title and a close button, no divider.
     */
    internal fun defaultTopAppBarConfig(): TopAppBarConfig =
        TopAppBarConfig(pageName = pageName, title = TopAppBarTitle.BrandLogo, showCloseButton = true, showDivider = false)

    /**
     * The screen's view model from the SDK's definitions, kept while the screen is on the stack
     * (the screen's own view-model store); the definition gets this screen's page name first,
     * then [parameters].
     */
    @Composable
    inline fun <reified T : ViewModel> rememberViewModel(vararg parameters: Any?): T =
        koinViewModel(parameters = { parametersOf(pageName, *parameters) })

    /**
     * Whether the status bar needs light icons (the screen is dark behind it).
     */
    open fun hasDarkStatusBar(): Boolean = false
}
