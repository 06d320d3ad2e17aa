/*
 * Shows the screen that follows picking a location: on entry it asks the view model to save the
 * location, then draws from the view model's observed result. While loading it shows a skeleton,
 * on error a retry screen, and on success the location content. Leaving by back or forecast
 * without saving raises a confirm dialog, whose title and confirm target come from a saveable flag
 * naming the path. On disposal it cancels the view model's job and resets the shared result.
 */
package com.cylara.news.ui.locations

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult
import com.cylara.news.network.getDataOrNull
import com.cylara.news.ui.showConfirmDialog
import com.cylara.news.ui.forecast.RetryScreen
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.cylara.news.utils.AnalyticsEffect
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.LocationViewModel
import com.veldato.nbcots.nbcwashington.android.R

@Composable
fun SaveLocationDialog(
    location: Location?,
    viewModel: LocationViewModel,
    onBack: () -> Unit,
    onMoveToForecast: () -> Unit,
    onBackgroundColorChange: (Boolean) -> Unit
) {

    // Saveable, so a pending confirm dialog and its path survive rotation; isLocationSearchFlow
    // true sends confirm back to search, false skips to the forecast.
    val showDismissConfirmDialog = rememberSaveable { mutableStateOf(false) }
    val isLocationSearchFlow = rememberSaveable { mutableStateOf(false) }

    // Starts as Loading, so the skeleton shows until the view model posts a result.
    val saveLocationResult by viewModel.result.observeAsState(ApiResult.Loading)

    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val isTablet = MarketUtils.isTablet()

    // Tablets get a fixed card, shorter in landscape (600 by 638 dp against 760 dp tall); phones
    // fill the screen.
    val dialogModifier = if (isTablet) {
        if (isLandscape) {
            Modifier.size(600.dp, 638.dp)
        } else {
            Modifier.size(600.dp, 760.dp)
        }
    } else {
        Modifier.fillMaxSize()
    }


    AnalyticsEffect("SaveLocationDialog")
    // Keyed on Unit, so the save request runs once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.saveLocation(location)
    }

    DisposableEffect(Unit){
        onDispose {
            viewModel.job?.cancel()
            // Resetting the shared result makes a later dialog start at the skeleton instead of
            // showing this one's outcome.
            viewModel.mutableResult.value = ApiResult.Loading
        }
    }

    when(val result = saveLocationResult){
        is ApiResult.Error -> {
            // Retry sends the same location again; the other action just leaves through onBack.
            RetryScreen(
                isTablet,
                retryScreen = true,
                retry = onBack,
                onRetry = {
                    viewModel.saveLocation(location = location)
                }
            )
        }
        is ApiResult.Loading -> {
            LocationDialogSkeleton(
                modifier = dialogModifier,
                isTablet = isTablet,
                onClose = onBack
            )
        }
        is ApiResult.Success -> {
            // Free slots are the limit minus the saved ids, so a limit of 10 with 3 saved gives 7.
            LocationDialogContent(
                location = location,
                model = result.getDataOrNull() as CurrentConditionsUIModel?,
                modifier = dialogModifier,
                light = isTablet,
                availableSlots = MAX_SAVED_LOCATIONS - SwitchedLocationState.savedPlaceIds.size,
                onBack = {
                    location?.let {
                        // An unsaved location asks before going back to search; an already saved
                        // one leaves directly.
                        if (!SwitchedLocationState.isLocationSaved(it)) {
                            showDismissConfirmDialog.value = true
                            isLocationSearchFlow.value = true
                        } else {
                            onBack()
                        }
                    } ?: run {
                        // With no location, the confirm dialog offers skipping to the forecast
                        // instead.
                        showDismissConfirmDialog.value = true
                        isLocationSearchFlow.value = false
                    }
                },
                onMoveToForecast = { saved ->
                    // The save button hands on true: the location is saved, then the forecast shows.
                    if (saved) location?.let { viewModel.addLocation(it) }
                    location?.let { location ->
                        if (!saved && !SwitchedLocationState.isLocationSaved(location)) {
                            // Leaving without saving an unsaved location asks first; saving, or a
                            // location already saved, goes straight on.
                            showDismissConfirmDialog.value = true
                            isLocationSearchFlow.value = false
                        } else {
                            onMoveToForecast()
                        }
                    } ?: run {
                        showDismissConfirmDialog.value = true
                        isLocationSearchFlow.value = false
                    }
                }
            )
        }
    }

    // Runs on every recomposition while the result is Success, not only once.
    if (saveLocationResult is ApiResult.Success){
        onBackgroundColorChange(false)
    }

    if (showDismissConfirmDialog.value) {
        val secondPrimaryText =
            if (isLocationSearchFlow.value) stringResource(R.string.back_to_search) else stringResource(R.string.skip_to_forecast)
        showConfirmDialog(
            title = secondPrimaryText,
            message = stringResource(R.string.alert_not_saved),
            positiveButton = stringResource(R.string.confirm),
            negativeButton = stringResource(R.string.dismiss),
            onDismiss = {
                showDismissConfirmDialog.value = false
            },
            onConfirm = {
                if (isLocationSearchFlow.value) {
                    // Confirm follows the path recorded when the dialog opened; dismiss only hides
                    // it.
                    onBack()
                } else {
                    onMoveToForecast()
                }
            }
        )
    }
}
