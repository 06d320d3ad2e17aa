/*
 * Compose UI for a location search screen, offering an error view with a heading and message, and
 * a lazy list of matching locations. ShowSearchResult renders one SearchResultItem per Location in
 * list order and passes the same click callback to each. Tapping a row calls that callback with
 * its location and then hides the soft keyboard.
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cylara.news.model.room.Location
import com.cylara.news.ui.compose.theme.bodyLargeStyle
import com.cylara.news.ui.compose.theme.headlineStyle
import com.veldato.nbcots.nbcwashington.android.R
import java.util.Locale

@Composable
fun ShowSearchError() {
    // The column fills the full width but only half the available height, and centers its content
    // vertically, so the error text sits in the upper half of the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.5F)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Uppercasing with Locale.ROOT keeps the result independent of the device locale's casing
        // rules.
        Text(
            text = stringResource(R.string.we_are_sorry).uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.CenterHorizontally),
            color = colorResource(id = R.color.labelColorSecondary),
            style = MaterialTheme.typography.headlineStyle(),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.search_results_error_message),
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.CenterHorizontally),
            color = colorResource(id = R.color.labelColorSecondary),
            style = MaterialTheme.typography.bodyLargeStyle(),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ShowSearchResult(onLocationClick: (Location) -> Unit, items: List<Location>) {
    LazyColumn {
        // An empty list renders nothing, since no empty-state view is shown here.
        items(items) { location ->
            SearchResultItem(onLocationClick, location)
        }
    }
}

@Composable
fun SearchResultItem(handleLocation: (Location) -> Unit, it: Location) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Clickable is applied before padding, so the whole padded row, divider included, is the touch
    // target.
    val listItemModifier = Modifier.clickable {
        handleLocation(it)
        // The controller may be null when none is available, in which case only the callback runs.
        keyboardController?.hide()
    }
    Column(
        modifier = listItemModifier.padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = it.getDisplayName(),
            modifier = Modifier.padding(vertical = 18.dp),
            color = colorResource(id = R.color.labelColorPrimary),
            style = MaterialTheme.typography.bodyLargeStyle()
        )
        // The divider is drawn under every entry, including the last one.
        Divider(color = colorResource(id = R.color.greyscale002))
    }
}
