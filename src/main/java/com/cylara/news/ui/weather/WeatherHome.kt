/*
 * Builds the weather landing screen: a top bar with the current location, a logo loaded from a
 * configured URL template, a settings link and a row of tabs, above a pager that shows the content
 * for the selected tab. The selected tab name is the one piece of state shared by the header
 * semantics, the tab row, the scroll reset and the pager. Navigation requests arrive from the
 * weather view model as a stream. Four dialog-style routes go to the dlgNavigation callback, and
 * the rest go through the NavController taken from LocalPluginLanding. A flag between the stream
 * and the navigation calls drops requests that arrive before a previous navigation has settled.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.ui.LocalPluginLanding
import com.cylara.news.ui.compose.theme.linkLabelStyle
import com.cylara.news.ui.compose.theme.primaryLabelStyle
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.veldato.nbcots.nbcwashington.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Holds the screen-level state and wires the five view models into the header and the pager.
 */
@Composable
fun WeatherHome(
    viewModel: ComposeWeatherViewModel,
    locationViewModel: LocationViewModel,
    hourlyViewModel: HourlyViewModel,
    mapViewModel: MapViewModel,
    settingsViewModel: SettingsViewModel,
    tabBarItem: TabBarItem,
    pluginLandingFragment: Fragment?,
    initialTab: String,
    nwsDetailId: String?,
    resetNwsAlertId: () -> Unit,
    dlgNavigation: (WeatherNavRoute) -> Unit
) {
    val navController = LocalPluginLanding.current
    // Tab names keep their config order, and a missing title becomes an empty name. Below, index 0
    // is treated as the forecast tab and index 1 as the other tab.
    val topNavigations = tabBarItem.topNav.orEmpty().map { it.title.orEmpty() }
    // Because rememberSaveable has no key, initialTab only seeds the value the first time. The
    // chosen tab then survives recreation, and later changes to initialTab are ignored.
    var selectedTabName by rememberSaveable { mutableStateOf(initialTab) }
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // This is null until the LiveData first emits, so every use below reaches the location through
    // safe calls.
    val uiState by viewModel.weatherState.observeAsState()

    val weatherSettingsTitleStringRes = stringResource(id = R.string.accessibility_weather_settings)
    val buttonTitleStringRes = stringResource(id = R.string.button)

    // Keyed on Unit, so the collector and the listener are set up once while this composable stays
    // in the composition, and the listener is removed when it leaves.
    DisposableEffect(Unit) {
        // Flag to track if we are mid-navigation to prevent double-clicks/triggers
        var isNavigating = false

        coroutineScope.launch {
            // Any event that arrives while isNavigating is true is dropped, not queued. For
            // example, two quick requests for a NavController route produce one navigate call, and
            // the second is lost until 300 ms after the destination changes.
            viewModel.navigationEvents.collectLatest { navTarget ->
                if (!isNavigating) {
                    isNavigating = true

                    // These four routes are handed to the caller instead of the NavController, so
                    // no destination change follows that could clear the flag. That is why the
                    // flag is cleared right after the call.
                    if (navTarget is WeatherNavRoute.TenDay ||
                        navTarget is WeatherNavRoute.Settings ||
                        navTarget is WeatherNavRoute.NwsDetail ||
                        navTarget is WeatherNavRoute.SaveLocation
                    ) {
                        dlgNavigation(navTarget)
                        // Important: Reset the flag after the dialog event is sent
                        isNavigating = false
                    } else {
                        // A null routePath becomes an empty route string. The flag stays set until
                        // the destination-changed listener below clears it.
                        navController.navigate(navTarget.routePath.orEmpty())
                    }
                }
            }
        }

        // Navigation is allowed again shortly after the destination has changed
        val listener = NavController.OnDestinationChangedListener { _, _, _ ->
            coroutineScope.launch {
                // Requests that land within 300 ms after any destination change are still ignored.
                delay(300)
                isNavigating = false
            }
        }

        navController.addOnDestinationChangedListener(listener)
        // The collector launched above runs in rememberCoroutineScope, which is cancelled when the
        // composable leaves. Removing the listener here stops destination changes from launching
        // into that scope afterwards.
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }

    Scaffold(
        topBar = {
            Column(
                modifier = Modifier.dropShadow()
                    .clip(RectangleShape)
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // Pushes the bar content below the status bar and cutouts, while the column's
                // background still fills up to the top edge.
                Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.safeDrawing))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                ) {
                    // The location box and the settings box each take weight 1, so the logo
                    // between them stays centered whatever the length of the location name.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .semantics(mergeDescendants = true) {
                                this.heading()
                                // The test tag, the location-name description and the radio role
                                // apply only while the first tab is selected. getOrNull avoids an
                                // exception when the config has no tabs, and in that case the
                                // condition never matches.
                                if (selectedTabName == topNavigations.getOrNull(0)) {
                                    testTag = "adbMAD_test:locationButton"
                                    contentDescription = uiState?.location?.name ?: ""
                                    role = Role.RadioButton
                                }
                            },
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The tap opens the save-location route for the location in the weather
                        // state, not the one LocationHeader displays. Nothing happens while the
                        // weather state has no location.
                        LocationHeader(
                            modifier = Modifier,
                            model = locationViewModel,
                            onClick = { uiState?.location?.let { dlgNavigation(WeatherNavRoute.SaveLocation(it)) } }
                        )
                    }
                    BackgroundImage(viewModel)
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .semantics {
                                contentDescription = weatherSettingsTitleStringRes
                                role = Role.Button
                            }
                            .padding(top = 2.dp)
                            .clickable {
                                viewModel.navigateToSettings()
                            }
                    ) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.CenterEnd),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = buttonTitleStringRes,
                                style = linkLabelStyle(),
                                modifier =
                                    Modifier.semantics(mergeDescendants = true) {
                                        this.heading()
                                        contentDescription = weatherSettingsTitleStringRes
                                        role = Role.Button
                                    }
                            )
                            // The icon has an empty description because the settings text beside
                            // it carries the accessible label.
                            Image(
                                painter = painterResource(id = R.drawable.ic_settings),
                                contentDescription = "",
                                modifier = Modifier.size(18.dp).padding(start = 5.dp)
                            )
                        }
                    }
                }
                TopNavigationLayout(
                    topNavigations = topNavigations,
                    selectedColor = colorResource(id = R.color.brand_primary),
                    selectedTabName = selectedTabName,
                    modifier = Modifier.padding(top = 2.dp),
                    onSelectTab = { selectedTab ->
                        coroutineScope.launch {
                            // Any selection other than the first tab is treated as the second tab.
                            // That branch logs analytics under topNavigations[1] and requests a
                            // ten-day forecast with the current state.
                            if (topNavigations[0] == selectedTab) {
                                AnalyticsHelper().logNavigationMenuEvent(
                                    "MAD:weather",
                                    pluginLandingFragment?.requireArguments()?.get("deepLink") as? String ?: "weather"
                                )
                                AnalyticsHelper().logNavigationClickEvent("MAD: weather:weather forecast",topNavigations[0])
                            } else {
                                // This call runs before selectedTabName changes, so the fetch is
                                // requested before the pager switches to the new tab.
                                viewModel.fetch10DayForecast(uiState)
                                AnalyticsHelper().logNavigationMenuEvent(
                                    "MAD:weather:${topNavigations[1]}",
                                    pluginLandingFragment?.requireArguments()?.get("deepLink") as? String ?: "weather:${topNavigations[1]}"
                                )
                                AnalyticsHelper().logNavigationClickEvent("MAD: weather:30 day tab",topNavigations[1])
                            }
                            // The tab is set inside the coroutine, so the switch happens only
                            // after the analytics calls and the fetch request above have returned.
                            selectedTabName = selectedTab
                        }
                    }
                )
            }
        },
        content = { paddingValues ->
            // Return to the top whenever another tab is selected
            LaunchedEffect(selectedTabName) {
                // Scrolling by the negative of the current offset lands at the top: an offset of
                // 840 px scrolls by -840 to 0. This also runs once on first composition, when the
                // offset is normally already 0.
                scrollState.scrollBy(-scrollState.value.toFloat())
            }
            WeatherContentPager(
                modifier = Modifier
                    .fillMaxSize().padding(paddingValues),
                weatherViewModel = viewModel,
                locationViewModel = locationViewModel,
                mapViewModel = mapViewModel,
                settingsViewModel = settingsViewModel,
                selectedTabName = selectedTabName,
                scrollState = scrollState,
                nwsDetailId = nwsDetailId,
                resetNwsAlertId = resetNwsAlertId,
                hourlyViewModel = hourlyViewModel,
                pluginLandingFragment = pluginLandingFragment
            )
        }
    )
}

/**
 * Loads the header logo from a URL template in the config, filled with the brand and the system
 * theme.
 */
@Composable
fun BackgroundImage(
    model: ComposeWeatherViewModel
) {
    val themeValue = if (isSystemInDarkTheme()) "dark" else "light"
    // The brand is lowercased with the default locale before it goes into the template.
    val brand = model.configUtils.getBrand().lowercase(Locale.getDefault())
    val weatherLogo = model.configUtils.getConfigResponse().configurations?.assets?.weatherLogo.orEmpty()
    // The template's placeholders are filled in order, brand first and then theme. For example, a
    // template "logo_%s_%s.png" with brand "abc" in dark mode gives "logo_abc_dark.png".
    val testAutomationIcon = String.format(weatherLogo, brand, themeValue)
    AsyncImage(
        model = testAutomationIcon,
        contentDescription = "",
        modifier = Modifier.height(29.dp),
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit
    )
}

/**
 * Shows the location emitted by locationFlow as an icon, its name and a chevron. It renders
 * nothing until a non-null location arrives.
 */
@Composable
fun LocationHeader(model: LocationViewModel, modifier: Modifier, onClick: () -> Unit) {
    // Keying remember on the view model converts the flow to LiveData once per model. A new
    // LiveData on each recomposition would restart observation and reset the value to null.
    val location: Location? by
    remember(model) { model.locationFlow.asLiveData() }
        .observeAsState(null)
    location?.let { nonNullLocation ->
        Row(
            modifier = modifier.clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(
                    id = if (nonNullLocation.isTwcLocation1()) {
                        R.drawable.location_current
                    } else {
                        R.drawable.location_other
                    }
                ),
                contentDescription = "",
                modifier = Modifier.size(16.dp)
            )
            // weight with fill set to false lets a short name take only its own width. A long name
            // shrinks to the space left and ends in an ellipsis on one line, so the chevron stays
            // visible.
            Text(
                text = nonNullLocation.name,
                modifier = Modifier
                    .padding(start = 4.dp, end = 6.dp)
                    .weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.primaryLabelStyle()
            )
            // Rotating the right-pointing chevron by 90 degrees makes it point down.
            Image(
                painter = painterResource(id = R.drawable.ic_carrot_right),
                contentDescription = "",
                modifier = Modifier.size(16.dp).rotate(90f)
            )
        }
    }
}
