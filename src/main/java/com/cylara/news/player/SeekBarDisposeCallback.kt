/*
 * Compose effect result that reports partial completion to the view model once the owning
 * composable leaves composition.
 */
package com.cylara.news.player

import androidx.compose.runtime.DisposableEffectResult
import com.cylara.news.VerticalPlayerViewModel

internal class SeekBarDisposeCallback(private val viewModel: VerticalPlayerViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.trackPartialCompletion()
    }
}
