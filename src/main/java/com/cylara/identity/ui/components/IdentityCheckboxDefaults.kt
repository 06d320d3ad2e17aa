/*
 * Supplies the checkbox color set, choosing between two palettes by reading
 * LocalGradientSurfaceChecker from the composition. On a gradient surface, the Material defaults
 * are copied with theme colors swapped in: the checked box and border take the primary text color,
 * and the checkmark takes the theme background. Everywhere else, the Material defaults are
 * returned unchanged.
 */
package com.cylara.identity.ui.components

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.cylara.identity.ui.IdentityTheme
import com.cylara.identity.ui.provider.LocalGradientSurfaceChecker

object IdentityCheckboxDefaults {
    @Composable
    fun checkboxColors(): CheckboxColors =
        if (LocalGradientSurfaceChecker.current == true) {
            IdentityTheme.colors.run {
                with(CheckboxDefaults.colors()) {
                    // Only the listed fields differ from CheckboxDefaults.colors(). The unchecked
                    // box and unchecked checkmark are transparent, so the surface behind them
                    // shows through.
                    copy(
                        checkedCheckmarkColor = background,
                        uncheckedBorderColor = text.primary,
                        disabledCheckedBoxColor = Color.Unspecified,
                        disabledUncheckedBorderColor = Color.Unspecified,
                        uncheckedBoxColor = Color.Transparent,
                        checkedBoxColor = text.primary,
                        uncheckedCheckmarkColor = Color.Transparent,
                        checkedBorderColor = text.primary,
                        disabledUncheckedBoxColor = Color.Transparent,
                        disabledIndeterminateBoxColor = Color.Unspecified,
                        disabledIndeterminateBorderColor = Color.Unspecified,
                        disabledBorderColor = Color.Unspecified,
                    )
                }
            }
        } else {
            CheckboxDefaults.colors()
        }
}
