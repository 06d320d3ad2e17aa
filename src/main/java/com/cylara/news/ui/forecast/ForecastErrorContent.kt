package com.cylara.news.ui.forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.SecondaryText
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Shown in place of the forecast when it could not be loaded: the refresh icon and the retry label
 * as one tap target, which loads the selected location again.
 */
@Composable
fun ForecastErrorContent(modifier: Modifier, viewModel: ComposeWeatherViewModel) {
    // padding comes before clickable, so the 32 dp margin lies outside the tap area and only the
    // icon, gap and label respond.
    Column(
        modifier = modifier
            .padding(32.dp)
            .clickable { viewModel.refresh(true) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = R.drawable.ic_refresh), contentDescription = "")
        // A fixed 15 dp gap separates the icon from the retry label.
        Spacer(modifier = Modifier.height(15.dp))
        SecondaryText(
            text = stringResource(id = R.string.retry),
            color = colorResource(id = R.color.iconColorLink)
        )
    }
}
