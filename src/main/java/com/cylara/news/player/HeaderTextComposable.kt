/*
 * Draws header text as a composable lambda whose output depends on `type`. Type 0 hands the text
 * to VideoTitle. Any other type draws SecondaryText, and skips when recomposition allows it.
 */
package com.cylara.news.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.res.colorResource

import com.cylara.news.ui.compose.text.SecondaryText

class HeaderTextComposable(
    private val text: String?,
    private val color: Int,
    private val type: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, `$changed`: Int) {
        when (type) {
          0 ->  VideoTitle(
              text,
              composer,
              updateChangedFlags(color or 1)
          )
        else -> {
            // Skip when nothing changed and recomposition may be skipped
            if ((`$changed` and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                SecondaryText(
                    null,
                    text?.uppercase() ?: "",
                    colorResource(color),
                    composer,
                    0,
                    1
                )
            }
        }
    }
    }

}
