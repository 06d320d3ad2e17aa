package com.cylara.identity.ext

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.cylara.identity.ui.IdentityTheme
import com.cylara.identity.ui.config.IdentityUIConfig
import com.cylara.identity.ui.providers.DefaultFontProvider
import com.cylara.identity.ui.providers.LocalFontProvider

/**
 * Applies the Identity theme with the font family from [com.cylara.identity.ui.providers.LocalFontProvider].
 *
 * @param config UI configuration for theming.
 * @param darkMode Whether to use dark theme.
 * @param content Composable content to render within the theme context.
 *
 * @see IdentityTheme
 */
@Composable
fun applyIdentityTheme(
    config: IdentityUIConfig,
    darkMode: Boolean,
    content: @Composable () -> Unit
) {
    // Only the headline font family from the current font provider is passed, so the provider must
    // be set above this call.
    IdentityTheme(
        config = config,
        fontFamily = (LocalFontProvider.current ?: DefaultFontProvider).headlineFontFamily(),
        dark = darkMode,
        content = content
    )
}

/**
 * The theme the identity screens open in: light or dark as the system is. The Google identity
 * update flag is carried for the sign-in buttons; the theme's colours and fonts do not change
 * with it.
 */
@Composable
fun IdentityTheme(
    config: IdentityUIConfig,
    googleIdentityUpdateEnabled: Boolean,
    content: @Composable () -> Unit
) {
    applyIdentityTheme(config = config, darkMode = isSystemInDarkTheme(), content = content)
}
