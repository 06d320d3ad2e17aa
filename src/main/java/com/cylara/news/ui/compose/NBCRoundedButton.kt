/*
 * Supplies grey rounded-button colors in two forms: a fixed lazy set, or one read from the current
 * theme.
 */
package com.cylara.news.ui.compose

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.cylara.news.ui.compose.theme.Grey60
import com.cylara.news.ui.compose.theme.LocalNBCUColors

object NBCRoundedButton {
    val roundedButtonLazy = lazy {
        ButtonColors(
            containerColor = Grey60,
            contentColor = Color.White,
            disabledContainerColor = Grey60,
            disabledContentColor = Color.White
        )
    }

    @Composable
    fun roundedButtonColors(): ButtonColors {

        // The result follows the nearest provided LocalNBCUColors, and only the container color is
        // overridden.
        val colors = LocalNBCUColors.current
        return ButtonDefaults.buttonColors(
            containerColor = colors.greyColor(),
        )
    }
}
