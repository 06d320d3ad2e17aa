package com.cylara.news.ui.weather.alerts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.cylara.news.ui.NavigationIconType
import com.cylara.news.ui.compose.text.ColoredText
import com.cylara.news.ui.locations.Alert
import com.cylara.news.ui.locations.GpsPermissionState
import com.cylara.news.ui.locations.SetAlerts
import com.cylara.news.ui.showTitleBar
import com.cylara.news.ui.weather.usecase.data.LocationAlert
import com.veldato.nbcots.nbcwashington.android.R

/**
 * The alert subscriptions of each saved location: one switch per alert the location offers. A
 * switch changes the location's flag at once; the subscriptions are stored when the screen pauses
 * or leaves.
 */
@Composable
fun WeatherAlertsScreen(
    viewModel: WeatherAlertsViewModel = hiltViewModel(),
    showBack: Boolean,
    gpsPermissionState: GpsPermissionState,
    onBackClicked: () -> Unit
) {
    LifecycleResumeEffect(Unit) {
        onPauseOrDispose { viewModel.updateAlertSubscription() }
    }
    Column {
        showTitleBar(
            if (showBack) NavigationIconType.BACK else NavigationIconType.NONE,
            onBackClicked,
            stringResource(R.string.manage_weather_alerts)
        )
        HorizontalDivider(color = colorResource(R.color.greyscale003))
        LazyColumn {
            viewModel.alerts.forEach { locationAlert ->
                item(key = locationAlert.location.placeId + locationAlert.updated) {
                    ColoredText(
                        modifier = Modifier.padding(16.dp),
                        text = locationAlert.location.name,
                        color = colorResource(R.color.labelColorPrimary)
                    )
                }
                items(locationAlert.alerts) { setAlert ->
                    AlertSwitchRow(setAlert, isOn(locationAlert, setAlert.alert)) {
                        viewModel.toggle(locationAlert, setAlert.alert)
                    }
                }
            }
        }
    }
}

/** Whether the location's subscription to [alert] is on. */
internal fun isOn(locationAlert: LocationAlert, alert: Alert): Boolean = when (alert) {
    Alert.SEVERE_WEATHER -> locationAlert.location.isNWSAlertOn
    Alert.LIGHTNING -> locationAlert.location.isLightningAlertOn
    Alert.PRECIPITATION -> locationAlert.location.isPrecipitationAlertOn
    Alert.STATION_ALERTS -> locationAlert.isStationAlertOn == true
}

@Composable
private fun AlertSwitchRow(setAlert: SetAlerts, checked: Boolean, onToggle: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(setAlert.titleStringRes), color = colorResource(R.color.labelColorPrimary))
            Text(text = stringResource(setAlert.messageStringRes), color = colorResource(R.color.labelColorSecondary))
        }
        Switch(checked = checked, onCheckedChange = { onToggle() })
    }
}
