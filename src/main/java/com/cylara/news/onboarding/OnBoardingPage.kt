package com.cylara.news.onboarding

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R

/**
 * One compose onboarding page, in the app theme (the RSN palette on RSN markets).
 */
@Composable
fun OnBoardingPage(index: Int?, viewModel: OnBoardingPageViewModel) {
    NBCULTheme(false, MarketUtils.isRsnMarket()) {
        // Children that read LocalContentColor get the theme's primary color by default.
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.primary) {
            // index is a zero-based page index defaulting to 1 when null; for example index 0
            // gives page 2, the news page, and any other page number shows the scores page.
            val pageNumber = (index ?: 1) + 1
            val page = if (pageNumber == 2) {
                OnBoardingPageState(
                    R.drawable.onboarding_news_bg,
                    null,
                    pageNumber,
                    R.string.onboarding_news_header,
                    R.string.onboarding_news_desc
                )
            } else {
                // Every page number except 2 lands here, including 1 and 3.
                OnBoardingPageState(
                    R.drawable.onboarding_scores_bg,
                    null,
                    pageNumber,
                    R.string.onboarding_scores_header,
                    R.string.onboarding_scores_desc
                )
            }
            val context = LocalContext.current
            // The grain bitmap is loaded once and cached on the view model so later
            // recompositions and pages reuse it; if the drawable cannot be loaded, null is passed on.
            val imageBitmap = viewModel.imageBitmap
                ?: AppCompatResources.getDrawable(context, R.drawable.ic_grain)
                    ?.toBitmap()?.asImageBitmap()
                    ?.also { viewModel.imageBitmap = it }
            // imageBitmap may be null if the grain drawable failed to load.
            OnBoardingPageScaffold(page, imageBitmap)
        }
    }
}
