/*
 * Holds lazily built Material3 button colors: Blue05 content, with unspecified container and
 * disabled colors.
 */
package com.cylara.news.ui.compose

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color
import com.cylara.news.ui.compose.theme.Blue05

object NBCBasicBlueButton {
    val blueButtonLazy = lazy {
        ButtonColors(
            containerColor = Color.Unspecified,
            contentColor = Blue05,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified
        )
    }
}
