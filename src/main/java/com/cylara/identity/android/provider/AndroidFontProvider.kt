package com.cylara.identity.android.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import com.cylara.identity.ui.providers.FontProvider

/**
 * The fonts the identity screens use on Android: the platform's own families (serif-free sans
 * for both headlines and body text).
 */
internal object AndroidFontProvider : FontProvider {
    /**
     * Both return the same platform sans serif; change either one here to style headlines and body
     * text separately.
     */
    @Composable
    override fun headlineFontFamily(): FontFamily = FontFamily.SansSerif

    @Composable
    override fun bodyFontFamily(): FontFamily = FontFamily.SansSerif
}
