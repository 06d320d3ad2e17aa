/*
 * Supplies localized strings; reading it without a provider throws IllegalStateException.
 */
package com.cylara.identity.ui.providers

import androidx.compose.runtime.compositionLocalOf
import com.cylara.identity.i18n.Strings

val LocalStrings =
    compositionLocalOf<Strings> { throw IllegalStateException("Strings instance missing from Composable tree") }
