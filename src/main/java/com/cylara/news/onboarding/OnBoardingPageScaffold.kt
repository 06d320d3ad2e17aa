package com.cylara.news.onboarding

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cylara.news.extension.isTablet
import com.cylara.news.ui.compose.theme.NBCUDensity
import com.cylara.news.ui.compose.theme.bodyMediumStyle
import com.cylara.news.ui.compose.theme.robotoFamily
import com.veldato.nbcots.nbcwashington.android.R
import coil3.compose.AsyncImage

@Composable
fun OnBoardingPageScaffold(state: OnBoardingPageState, bitmap: ImageBitmap?) {
    val orientation = LocalConfiguration.current.orientation
    // Landscape has less vertical room, so the text block's minimum height drops from 250dp to
    // 155dp.
    val imageSize = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 155.dp else 250.dp

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The top surface takes all the height left over after the text block has been measured,
        // so the text block keeps at least its minimum height.
        Surface(modifier = Modifier.weight(1f), shadowElevation = 8.dp) {
            // The page background, loaded asynchronously and centred.
            AsyncImage(
                model = state.backgroundImage,
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }

        // On tablets the content gets a fixed width, which the description also uses as its minimum width
        var value: Dp? = null
        val modifierBoxOne =
            if (LocalContext.current.isTablet()) {
                value = NBCUDensity().baseDensity.dp
                Modifier
                    .padding(top = 36.dp)
                    .width(value)
                    .defaultMinSize(minHeight = imageSize)
            } else {
                Modifier
                    .padding(top = 36.dp)
                    .padding(horizontal = 40.dp)
                    .defaultMinSize(minHeight = imageSize)
                    .fillMaxWidth()
            }

        // On tablets the fixed-width block is centred rather than stretched; on phones it fills
        // the width inside 40dp side padding.
        // The text column sits at the top start of the block; the grain image is drawn first, behind
        // it, offset up and left of the column.
        Box(modifier = modifierBoxOne.align(Alignment.CenterHorizontally)) {
            AsyncImage(
                model = R.drawable.ic_grain,
                contentDescription = null,
                modifier = Modifier
                    // The negative offsets pull the grain image up and left of the text
                    // column, so it sits behind the page number and header and can extend past
                    // the padded area above it.
                    .offset(x = (-20).dp, y = (-36).dp)
                    .size(175.dp, 164.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )

            Column(
                modifier = Modifier.align(Alignment.TopStart),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = "0" + state.pageNo,
                    color = MaterialTheme.colorScheme.secondary,
                    fontFamily = robotoFamily,
                    style = MaterialTheme.typography.headlineLarge
                )
                Text(
                    text = stringResource(id = state.header),
                    color = MaterialTheme.colorScheme.primary,
                    fontFamily = robotoFamily,
                    style = MaterialTheme.typography.headlineLarge
                )

                // On phones value stays null, so the description falls back to no minimum width;
                // on tablets it is at least as wide as the fixed content width.
                Text(
                    text = stringResource(id = state.description),
                    modifier = Modifier
                        .defaultMinSize(minWidth = value ?: 0.dp)
                        .padding(bottom = 8.dp),
                    style = MaterialTheme.typography.bodyMediumStyle()
                )
            }
        }
    }
}
