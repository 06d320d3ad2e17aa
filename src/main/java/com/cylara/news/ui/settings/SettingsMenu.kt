/*
 * Draws the weather settings screen: a close icon, a header and a scrolling list of menu rows
 * built from the given SettingsMenuListItem values. SettingsMenu lays out the top of the screen
 * and passes every argument unchanged to SettingsMenuItem, which filters the list and renders the
 * remaining rows. Both ways out end in the same onMenuSelected callback: the close icon passes
 * null and a tapped row passes its own item, so the caller tells closing apart from choosing by
 * the null. No state is kept here; highlighting and the onboarding badge follow only from the item
 * fields and the flags passed in.
 */
package com.cylara.news.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cylara.news.extension.findActivity
import com.cylara.news.ui.compose.text.HeaderText
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.cylara.news.ui.compose.theme.titleMediumStyle
import com.cylara.news.utils.AnalyticsEffect
import com.cylara.news.weather.navigation.WeatherSettingsDetail
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun SettingsMenu(
    menuListItems: List<SettingsMenuListItem>,
    filterOnboarding: Boolean,
    onboardingDismissed: Boolean,
    onMenuSelected: (SettingsMenuListItem?) -> Unit,
) {
    val context = LocalContext.current
    context.findActivity()
    // Reports this screen under the fixed name "Weather - SettingsMenu".
    AnalyticsEffect("Weather - SettingsMenu")

    Column(
        modifier = Modifier
            .padding(end = 16.dp)
            .statusBarsPadding(),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            // Tapping the close icon sends null, so every onMenuSelected handler must accept null
            // as meaning close with nothing chosen.
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(id = R.string.close_content_description),
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = { onMenuSelected(null) }),
            )
            Spacer(modifier = Modifier.weight(1f))
        }

        HeaderText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 40.dp, bottom = 17.dp),
            text = stringResource(R.string.weather_settings),
            color = colorResource(R.color.labelColorPrimary),
        )

        // Only the list below the header scrolls, because the LazyColumn lives inside
        // SettingsMenuItem while the close row and header sit outside it.
        SettingsMenuItem(
            menuListItems = menuListItems,
            filterOnboarding = filterOnboarding,
            onboardingDismissed = onboardingDismissed,
            onMenuSelected = onMenuSelected
        )
    }
}

/**
 * Filters menuListItems, then draws each remaining item as a 50dp clickable row with its icon,
 * title, optional badge, arrow and divider.
 */
@Composable
fun SettingsMenuItem(
    menuListItems: List<SettingsMenuListItem>,
    filterOnboarding: Boolean,
    onboardingDismissed: Boolean,
    onMenuSelected: (SettingsMenuListItem?) -> Unit,
) {
    val itemsToShow = mutableListOf<SettingsMenuListItem>()
    // Keeps items in their input order. takeIf gives null when filterOnboarding is false, so the
    // elvis yields false and nothing is hidden. For example, with filterOnboarding true, a list of
    // Reorder, WeatherOnboarding and one other detail shows only the other item; with false, all
    // three show.
    menuListItems.forEach { item ->
        val shouldHide = filterOnboarding.takeIf { it }?.let {
            when (item.detail) {
                WeatherSettingsDetail.Reorder,
                WeatherSettingsDetail.WeatherOnboarding,
                    -> true

                else -> false
            }
        } ?: false
        if (!shouldHide) {
            itemsToShow += item
        }
    }

    LazyColumn {
        items(itemsToShow) { item ->
            val backgroundColor = if (item.selected) {
                // Selected rows get the theme's greyscale002 fill, and other rows stay
                // transparent.
                LocalNBCUColors.current.greyscale002
            } else {
                Color.Transparent
            }
            // The whole row is the tap target, and it reports this item rather than null.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(backgroundColor)
                    .clickable { onMenuSelected(item) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = item.drawableId),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 16.dp, end = 6.dp)
                        .size(32.dp),
                )
                // weight(1f) gives the title all the width left after the icons, which pushes the
                // badge and arrow to the right edge.
                Text(
                    text = stringResource(id = item.title),
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    color = colorResource(R.color.labelColorPrimary),
                    style = MaterialTheme.typography.titleMediumStyle(),
                )
                // The badge shows only on the WeatherOnboarding row while onboarding is not
                // dismissed. When filterOnboarding is true, that row is already removed, so no
                // badge appears.
                if (item.detail == WeatherSettingsDetail.WeatherOnboarding && !onboardingDismissed) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_new_weather_onboarding),
                        contentDescription = "",
                        modifier = Modifier.padding(end = 7.dp),
                    )
                }
                Image(
                    painter = painterResource(id = R.drawable.ic_settings_right_arrow),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(16.dp),
                )
            }
            // Decides by enum order, not list position: the divider is skipped only for the row
            // whose detail equals the last declared WeatherSettingsDetail entry. If that entry is
            // not in itemsToShow, every shown row gets a divider.
            if (item.detail != WeatherSettingsDetail.entries.last()) {
                HorizontalDivider(
                    modifier = Modifier.padding(start = 54.dp, end = 32.dp),
                    color = colorResource(R.color.greyscale003),
                )
            }
        }
    }
}
