/*
 * Draws the map gallery card. The title text goes in as the card's named content lambda, and the
 * trailing lambda hands the gallery model, the scroll callback and the current context to
 * ForecastGallery.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.cylara.news.model.GalleryUiModel
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.text.AlignedText
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun mapGallery(
    modifier: Modifier,
    mapGallery: GalleryUiModel,
    onScrolling: (Boolean) -> Unit
) {
    // The context is read here in composable scope so it can be passed down as a plain value.
    val localContext = LocalContext.current
    // The named content lambda holds only the title. It is padded by normal_gap at start and top
    // and by half_gap at the bottom, and the trailing lambda holds the gallery.
    BasicCard(modifier, showHeader = true, content = {
        AlignedText(text = stringResource(R.string.future_forecast), modifier = Modifier
                .padding(start = dimensionResource(R.dimen.normal_gap),
                        top = dimensionResource(R.dimen.normal_gap),
                        bottom = dimensionResource(R.dimen.half_gap)),
        )
    }) {
        // onScrolling is forwarded unchanged, so whatever ForecastGallery reports reaches this
        // function's caller.
        ForecastGallery(gallery = mapGallery, onScrolling = onScrolling, localContext = localContext)
    }
}
