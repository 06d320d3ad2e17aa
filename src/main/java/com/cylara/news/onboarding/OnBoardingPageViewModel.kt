package com.cylara.news.onboarding

import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel

/**
 * The on-boarding compose page view-model
 */
class OnBoardingPageViewModel : ViewModel() {
    /**
     * Null until something assigns a bitmap; it lives as long as the view model, not as long as
     * the composition.
     */
    var imageBitmap: ImageBitmap? = null
}
