/*
 * Shows the WhatsIncludedContent for a WhatsIncludedViewModel inside a vertically scrolling box,
 * with 16 dp of padding above and below. On first composition it tracks a page view and then asks
 * the view model to fetch brand logos. The app bar uses the default configuration.
 */
package com.cylara.identity.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.identity.i18n.Strings
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.ui.components.TopAppBarConfig
import com.cylara.identity.viewmodels.WhatsIncludedViewModel

internal class WhatsIncludedScreen : IdentityScreen(PageName.WHATS_INCLUDED) {
    @Composable
    override fun Content() {
        val viewModel = rememberViewModel<WhatsIncludedViewModel>()

        // Padding is applied before verticalScroll, so the 16 dp gaps sit outside the scrolling
        // region and stay fixed while the content scrolls.
        Box(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            WhatsIncludedContent(viewModel)
        }

        // Both calls run once per entry into composition, in this order, so recomposition does not
        // repeat the logo fetch.
        LaunchedEffect(Unit) {
            viewModel.trackPageView()
            viewModel.fetchBrandLogos()
        }
    }

    override fun topAppBarConfig(translations: Strings): TopAppBarConfig = defaultTopAppBarConfig()
}
