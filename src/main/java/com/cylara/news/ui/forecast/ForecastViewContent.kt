/*
 * Lays out the forecast tab's modules from top to bottom by emitting them from a composable invoke
 * into the caller's column. The class hands its UI model, view models and host fragment down to
 * each module. Each module group gets a trackPosition modifier with a module name, a section
 * number and the viewTree map supplied by the caller, so every call tags the groups with the same
 * numbers in the same order.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.compose.trackPosition
import com.cylara.news.ui.weather.tenday.TenDayForecastSection
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.veldato.nbcots.nbcwashington.android.R

class ForecastViewContent(
    private val uiModel: ForecastUiModel,
    private val hourlyViewModel: HourlyViewModel,
    private val weatherViewModel: ComposeWeatherViewModel,
    private val locationViewModel: LocationViewModel,
    private val mapViewModel: MapViewModel,
    private val fragment: Fragment
) {
    /**
     * Called as content(scope, viewTree) from inside a column; the blocks below are emitted in the
     * order written, which is their order on screen.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        viewTree: HashMap<WeatherTracker.ForecastSectionKeys, WeatherTracker.QualifiedSection>
    ) {
        // Current conditions, alerts and breaking news share one tracked block as section 1. They
        // are centred and spaced 16 dp apart, with top padding taken from the
        // weather_tab_horizontal_padding dimension.
        Column(
            modifier = Modifier
                .trackPosition(
                    WeatherModule.CURRENT_CONDITIONS.moduleName,
                    sectionNo = 1,
                    viewTree
                )
                .padding(
                    top = dimensionResource(R.dimen.weather_tab_horizontal_padding)
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            showCurrentConditions(
                locationModel = uiModel,
                viewModel = weatherViewModel
            )
            WeatherAlerts(
                locationModel = uiModel
            )
            showBreakingNews(
                locationModel = uiModel,
                viewModel = weatherViewModel
            )
        }

        // Hourly forecast is tracked on its own as section 4; numbers 2 and 3 are not assigned in
        // this layout.
        HourlyForecast(
            modifier = Modifier
                .trackPosition(
                    WeatherModule.HOURLY_FORECAST.moduleName,
                    sectionNo = 4,
                    viewTree
                ),
            locationModel = uiModel,
            viewModel = hourlyViewModel
        )

        // IntrinsicSize.Min sets the row height to the largest minimum intrinsic height of its
        // children, which gives the fillMaxSize column on the right a finite height to fill.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .trackPosition(
                    WeatherModule.TEN_DAY_FORECAST.moduleName,
                    sectionNo = 5,
                    viewTree
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Both halves take weight 1f, so the ten-day list and the ad-plus-radar column split
            // the row width evenly.
            TenDayForecastSection(
                Modifier.weight(1f),
                viewModel = weatherViewModel
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // In a Column, weighted children are measured after unweighted ones, so the radar
                // snapshot gets its height first and this ad box fills whatever height remains.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    WeatherAd(
                        locationModel = uiModel,
                        adType = WeatherAdType.BOX_AD
                    )
                }
                RadarSnapshot(
                    modifier = Modifier,
                    listViewModel = locationViewModel,
                    mapViewModel = mapViewModel
                )
            }
        }

        // Video and team cards each weigh 1f; when only one is present it takes the full width,
        // and when neither is, the row is empty but still tracked as section 6.
        Row(
            modifier = Modifier.trackPosition(
                WeatherModule.VIDEO_FORECAST.moduleName,
                sectionNo = 6,
                viewTree
            ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            uiModel.videoForecast?.let {
                VideoForecastWithChanged(
                    modifier = Modifier.weight(1f),
                    fragment = fragment,
                    videoUiModel = it,
                    viewModel = weatherViewModel
                )
            }
            uiModel.meetTheTeam?.let { team ->
                val teamPeople = team.members
                // The team card needs a team whose members list is neither null nor empty; a team
                // with no members shows nothing.
                if (!teamPeople.isNullOrEmpty()) {
                    meetTheTeamCard(
                        modifier = Modifier.weight(1f),
                        viewModel = weatherViewModel,
                        meetTheTeam = team,
                        customTabServiceController = weatherViewModel.customTabServiceController
                    )
                }
            }
        }
        // A second box ad is tracked under the literal key AD_6 as section 7, not under a
        // WeatherModule name.
        WeatherAd(
            modifier = Modifier.trackPosition(
                "AD_6",
                sectionNo = 7,
                viewTree
            ),
            locationModel = uiModel,
            adType = WeatherAdType.BOX_AD
        )
        MapGallery(
            modifier = Modifier.trackPosition(
                WeatherModule.GALLERY.moduleName,
                sectionNo = 8,
                viewTree
            ),
            locationModel = uiModel,
            viewModel = weatherViewModel
        )
    }
}
