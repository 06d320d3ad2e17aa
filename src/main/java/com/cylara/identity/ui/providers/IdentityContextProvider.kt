package com.cylara.identity.ui.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.cylara.identity.IdentityMobileConfig
import com.cylara.identity.getKoin
import com.cylara.identity.localDateFormat
import com.cylara.identity.android.provider.AndroidFontProvider
import com.cylara.identity.config.OptInsConfig
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.datasource.OptInsDataSource
import com.cylara.identity.ext.IdentityTheme
import com.cylara.identity.network.parser.parse
import com.cylara.identity.ui.config.IdentityUIConfig
import com.cylara.identity.ui.helpers.ComposeNavigationStateMachine
import org.koin.compose.KoinContext
import org.koin.compose.koinInject

/**
 * Provides the necessary context for the identity ui components to allow rendering logic and views to function properly.
 *
 * NOTE:
 * * Koin is used on the app side as the primary DI and injection receiver, the caller should set this up in the application layer
 * * BY default it assumes that there is a platform level Koin instance to pull the definitions from (via getKoin())
 *
 */
@Composable
public fun IdentityContextProvider(
    config: IdentityUIConfig,
    navigation: PlatformNavigation,
    dependencies: PlatformDependencies,
    navStateMachine: ComposeNavigationStateMachine,
    content: @Composable () -> Unit
) {

    // Definitions resolve from the Koin instance returned by getKoin(), which the app must set up
    // before this composes.
    KoinContext(context = getKoin()) {
        // The same instance is provided as LocalRemoteConfig and used for the identity update flag
        // below, so both agree.
        val configDataSource = koinInject<RemoteConfigDataSource>()
        // The font provider is always AndroidFontProvider here, so other implementations only
        // apply to content outside this provider.
        CompositionLocalProvider(
            LocalStrings provides IdentityMobileConfig.strings,
            LocalDateFormatter provides localDateFormat(IdentityMobileConfig.strings),
            LocalRemoteConfig provides koinInject<RemoteConfigProvider>(),
            LocalPlatformNavigation provides navigation,
            LocalPlatformDependencies provides dependencies,
            LocalTextOverrides provides config.strings,
            LocalImageOverrides provides config.images,
            LocalBooleanOverrides provides config.booleans,
            LocalNavigationStateMachine provides navStateMachine,
            LocalFontProvider provides AndroidFontProvider
        ) {
            // Read during composition and passed to the theme as a plain value.
            val identityUpdateEnabled = configDataSource.isGoogleIdentityUpdateEnabled()
            IdentityTheme(
                config = config,
                googleIdentityUpdateEnabled = identityUpdateEnabled,
                content = content
            )
        }
    }
    // The effect is keyed on the context, so it runs again only when the context changes.
    val context = LocalContext.current
    LaunchedEffect(context) {
        // The raw resource must exist in the app package; if it is missing, getIdentifier returns
        // 0 and openRawResource throws.
        val jsonString = context.resources.openRawResource(
            context.resources.getIdentifier(
                "identity_optins_config",
                "raw",
                context.packageName
            )
        ).bufferedReader().readLines().joinToString("\n")
        val parsedConfig = jsonString.parse<OptInsConfig>()
        // This is a shared static assignment made after the first composition, so content composed
        // before it runs sees the previous value.
        OptInsDataSource.config.value = parsedConfig
    }
}
