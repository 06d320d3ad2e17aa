/*
 * Builds the panel that offers to save a location, with a back header, current conditions, a card
 * with the location's name, and a save button with a skip link. LocationDialogContent owns one
 * saved flag and hands the same MutableState to LocationCard and BottomView. BottomView sets it to
 * true on tap when a slot is free. That recolours the button, shows a check in the card and, a
 * second later, calls onMoveToForecast(true). With no free slot a limit dialog appears instead,
 * and either of its buttons just hides it again.
 */
package com.cylara.news.ui.locations

import kotlinx.coroutines.delay
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.cylara.news.model.room.Location
import com.cylara.news.ui.showConfirmDialog
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.text.ColoredText
import com.cylara.news.ui.compose.text.SecondaryText
import com.cylara.news.ui.compose.text.SubheaderText
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.cylara.news.ui.weather.currentcondition.TemperatureSection
import com.cylara.news.ui.weather.currentcondition.WindAndSunTimes
import com.veldato.nbcots.nbcwashington.android.R

/**
 * Header row whose chevron and label form one tap target. Tapping it and the system back action
 * both call onClose. The tint is greyscale010 when light and white otherwise.
 */
@Composable
fun BackHeader(
    light: Boolean = false,
    enabled: Boolean,
    onClose: () -> Unit,
) {
    val color = if (light) {
        colorResource(R.color.greyscale010)
    } else colorResource(R.color.white)
    Row(
        modifier = Modifier
            .padding(16.dp)
            .statusBarsPadding()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        // remember keeps one interaction source across recompositions, and indication = null means
        // the tap draws no ripple or other press feedback.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .wrapContentSize()
                .clickable(
                    interactionSource = interactionSource, indication = null
                ) {
                    onClose.invoke()
                }, verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .size(24.dp),
                painter = painterResource(id = R.drawable.ic_chevron_left),
                colorFilter = ColorFilter.tint(color = color),
                contentDescription = stringResource(R.string.str_back),
            )
            Spacer(Modifier.width(4.dp))

            SecondaryText(
                text = stringResource(R.string.back),
                color = color
            )
        }
    }
    // Registered after the Row so that, while the header is in composition, a system back press
    // goes to onClose instead of the next back handler.
    BackHandler(
        onBack = onClose,
    )

}


/**
 * The save button and skip link under the card. This code only ever sets isSaved to true, never
 * back to false. The caller owns that state and shares it with the card.
 */
@Composable
fun BottomView(
    isSaved: MutableState<Boolean>,
    onMoveToForecast: (Boolean) -> Unit,
    availableSlots: Int,
    light: Boolean
) {
    // Local to BottomView and false on first composition. It controls only the limit dialog
    // composed after the Column.
    val showDialog = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .wrapContentHeight()
            .background(colorResource(R.color.overlay10)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(24.dp))
        val interactionSource = remember { MutableInteractionSource() }
        // Pill-shaped button, 242 by 38 dp. RoundedCornerShape(100) is 100 percent corners, so its
        // ends are fully round. The colour is green400 once saved and linkLight before.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource, indication = null
                ) {
                    // Without a free slot the limit dialog is shown instead of saving
                    if (availableSlots > 0) {
                        // This write recomposes both this button and LocationCardContent, because
                        // they read the same MutableState object.
                        isSaved.value = true
                    } else {
                        // For example, with availableSlots = 0 a tap leaves isSaved false and the
                        // label unchanged, and opens the limit dialog.
                        showDialog.value = true
                    }
                }
                .width(242.dp)
                .height(38.dp)
                .background(
                    colorResource(
                        id = if (isSaved.value) {
                            R.color.green400
                        } else R.color.linkLight
                    ), shape = RoundedCornerShape(100)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The saved branch swaps the label to the uppercased saved text with a check icon. Its
            // empty contentDescription leaves the icon without spoken text.
            if (isSaved.value) {
                SecondaryText(
                    text = stringResource(R.string.saved).uppercase(),
                    color = colorResource(R.color.white)
                )
                Spacer(Modifier.width(6.dp))
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .padding(horizontal = 3.dp, vertical = 5.dp),
                    painter = painterResource(id = R.drawable.ic_right_click),
                    contentDescription = "",
                )
                // Keyed on the MutableState object, not its value, so this runs once each time the
                // saved branch enters composition. If the branch leaves and comes back, the
                // delay starts again. The delay is cancelled when the effect leaves composition,
                // so onMoveToForecast(true) does not fire once the dialog has been closed.
                LaunchedEffect(isSaved) {
                    // Move on to the forecast a moment after the location was saved
                    delay(1000L)
                    onMoveToForecast.invoke(true)
                }
            } else {
                SecondaryText(
                    text = stringResource(R.string.save_location_forecast).uppercase(),
                    color = colorResource(R.color.white)
                )
            }

        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.save_location_bottom_gap)))

        val startReadingCurrentLocation =
            stringResource(R.string.skip_to_forecast)

        Text(
            text = startReadingCurrentLocation,
            color = Color.White,
            modifier = Modifier.clickable {
                // Passes the saved flag as it is at the moment of the tap: false if the user skips
                // without saving, true if they tap during the one-second wait after saving.
                onMoveToForecast.invoke(isSaved.value)
            },
            textDecoration = TextDecoration.Underline

        )
        Spacer(Modifier.height(dimensionResource(R.dimen.skip_to_forecast_bottom_gap)))
    }

    // Shown only while showDialog is true. Confirm and dismiss both reset the flag, so the dialog
    // leaves composition, and the next tap without a free slot opens it again.
    if (showDialog.value) {
        showConfirmDialog(
            title = stringResource(R.string.max_save_locations_title),
            message = stringResource(R.string.max_save_locations_desc),
            positiveButton = stringResource(R.string.max_save_locations_ok),
            onConfirm = {
                showDialog.value = false
            },
            onDismiss = {
                showDialog.value = false
            }
        )
    }
}

/**
 * Condition block for the location. When model is null, the condition and feels-like values fall
 * back to "-". The model, null included, is handed on unchanged to TemperatureSection and
 * WindAndSunTimes.
 */
@Composable
fun LocationConditions(
    model: CurrentConditionsUIModel?, locationName: String
) {
    // The minimum height of 218 dp keeps the block from shrinking when its content is short, and
    // spacedBy(6.dp) puts a gap between every child.
    Column(
        modifier = Modifier
            .padding(horizontal = 11.dp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 218.dp), verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        ColoredText(text = locationName, color = colorResource(R.color.white))

        Row {
            TemperatureSection(model)
        }

        SubheaderText(
            text = model?.condition ?: "-", color = colorResource(R.color.white)
        )

        Row {
            ColoredText(
                text = stringResource(R.string.feels_like_pill), color = colorResource(R.color.white),
            )
            Spacer(Modifier.width(6.dp))
            ColoredText(
                text = model?.feelsLike ?: "-", color = colorResource(R.color.white),
            )
        }

        Spacer(Modifier.height(24.dp))

        WindAndSunTimes(
            Modifier.wrapContentWidth(),
            model,
            Arrangement.spacedBy(16.dp)
        )
    }
}

/**
 * Top-level dialog body. The remembered saved flag starts false each time this enters composition
 * and survives recompositions. The modifier parameter is applied to the inner Column, not to the
 * Surface.
 */
@Composable
fun LocationDialogContent(
    location: Location?,
    model: CurrentConditionsUIModel?,
    modifier: Modifier,
    light: Boolean,
    availableSlots: Int,
    onBack: () -> Unit,
    onMoveToForecast: (Boolean) -> Unit
) {
    val state = remember { mutableStateOf(false) }
    Surface(
        modifier = if (light) {
            Modifier
                .wrapContentSize()
        } else Modifier.fillMaxSize(),
        shape = RoundedCornerShape(if (light) 10 else 0),
        // The white texts need a coloured ground (the surface colour of the theme is near white).
        color = colorResource(R.color.blue500)
    ) {
        Column(modifier = modifier) {
            // onBack is wrapped in a new lambda, so BackHeader and its BackHandler run it on
            // either the header tap or a system back press.
            BackHeader(light = light, enabled = light, onClose = {
                onBack()
            })
            // A null location gives an empty name here and in the card, because orEmpty turns a
            // null display name into "".
            LocationConditions(model, location?.getDisplayName().orEmpty())
            LocationCard(isSaved = state, location = location)
            // The state object passed here is the same one LocationCard received, so saving from
            // the button shows up in the card during the same recomposition.
            BottomView(state, onMoveToForecast, availableSlots, light)
        }
    }
}

/**
 * Wraps the location row in BasicCard with an overlay20 container colour, passing the shared saved
 * state through unchanged.
 */
@Composable
fun LocationCard(
    isSaved: MutableState<Boolean>,
    location: Location?,
) {
    BasicCard(
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.overlay20),
        ),
        body = {
            LocationCardContent(
                location = location,
                isSaved = isSaved
            )
        }
    )
}

/**
 * The dialog's location in its card: the name, with a check once it is saved.
 */
@Composable
fun LocationCardContent(location: Location?, isSaved: MutableState<Boolean>) {
    // The 16 dp padding and vertical centring keep the name and the 24 dp check aligned on one
    // line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name all width left after the icon, so the check stays at the end
        // and a long name cannot push it out of the row.
        SubheaderText(
            modifier = Modifier.weight(1f),
            text = location?.getDisplayName().orEmpty(),
            color = colorResource(R.color.white)
        )
        // The check is composed only while the shared flag is true. Its contentDescription reuses
        // the saved string, so accessibility services announce the state.
        if (isSaved.value) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.ic_right_click),
                contentDescription = stringResource(R.string.saved),
            )
        }
    }
}
