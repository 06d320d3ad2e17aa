/*
 * Holds a fixed set of shared callbacks and Compose content lambdas, and exposes them through one
 * three-argument function object that picks one by an integer id. Ids 0 and 1 give
 * passkey-unavailable error callbacks whose (view model, response, flag) shape matches the calls
 * PasskeyHandlerAdapter makes. Most other ids give headers, labels, shimmer placeholders or a
 * triangle path builder. invoke casts the chosen lambda to a generic three-argument function and
 * forwards its arguments unchanged. Ids 27, 28 and any unlisted id instead call
 * HttpRequestRetryConfig members directly and return their result.
 */
package com.cylara.identity.ui.providers

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.d
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.cylara.identity.network.responses.PasskeyInitResponse
import com.cylara.identity.viewmodels.CreatePasskeyViewModel
import com.cylara.identity.viewmodels.PasskeyAuthenticationViewModel
import com.cylara.news.ui.compose.text.ButtonHeader
import com.cylara.news.ui.compose.text.SectionHeader
import com.cylara.news.ui.compose.theme.bodyMediumStyle
import com.cylara.news.ui.weather.ShimmerBackground

import com.veldato.nbcots.nbcwashington.android.R

import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

/**
 * Ignores the response and the flag, and reports that no passkey is available through the
 * authentication view model's error callback.
 */
private val passkeyAuthenticationUnavailable: (PasskeyAuthenticationViewModel, PasskeyInitResponse, Boolean) -> Unit =
    { viewModel, _, _ -> viewModel.onPasskeyError("Passkey not avaliable on this device") }

/**
 * Works like the authentication variant but reports through the creation view model's error
 * callback, so it pairs with kind 0 in PasskeyHandlerAdapter.
 */
private val passkeyCreationUnavailable: (CreatePasskeyViewModel, PasskeyInitResponse, Boolean) -> Unit =
    { viewModel, _, _ -> viewModel.onPasskeyCreationError("Passkey not avaliable on this device") }

/**
 * The 46 dp bottom padding on the sub-header sets the gap before whatever the caller places next
 * in the column.
 */
private val onboardAlertHeaders: @Composable ColumnScope.() -> Unit = {
    Text(stringResource(R.string.onboard_alert_header), style = MaterialTheme.typography.d)
    Text(stringResource(R.string.onboard_alert_sub_header), Modifier.padding(top = 16.dp, bottom = 46.dp))
}

private val titleHeader: @Composable (Modifier) -> Unit = {
    SectionHeader(Modifier.padding(16.dp), "Title")
}

private val bodyCard: @Composable ColumnScope.() -> Unit = {
    Text("Body", Modifier.padding(16.dp))
}

private val closeButtonLabel: @Composable RowScope.() -> Unit = {
    ButtonHeader(text = stringResource(R.string.close))
}

/**
 * Traces a downward-pointing triangle through the top-left corner, the top-right corner and a
 * point at half height just right of centre. For a 20 by 10 size the points are (0,0), (20,0) and
 * (11,5).
 */
private val triangleShape: Path.(Size, LayoutDirection) -> Unit = { size, _ ->
    lineTo(0f, 0f)
    lineTo(size.width, 0f)
    lineTo(size.width / 2 + 1, size.height / 2)
}

/**
 * The background colour eases back and forth between two greyscale resources, 1000 ms per leg,
 * forever. The measured size is written to remembered state after each layout.
 */
private val shimmerModifier: @Composable Modifier.() -> Modifier = {
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition("shimmer\u221e")
    val color by transition.animateColor(
        colorResource(R.color.greyscale002),
        colorResource(R.color.greyscale003),
        infiniteRepeatable(tween(1000, easing = d), RepeatMode.Reverse)
    )
    background(SolidColor(color)).onGloballyPositioned { size = it.size }
}

/**
 * The caller's modifier comes first, then 16 dp padding on start, top and end and 8 dp at the
 * bottom.
 */
private val videoForecastHeader: @Composable (Modifier) -> Unit = { modifier ->
    SectionHeader(
        modifier.padding(16.dp, 16.dp, 16.dp, 8.dp),
        stringResource(R.string.video_forecast),
        colorResource(R.color.labelColorPrimary)
    )
}

/**
 * Fixed start and top padding comes before the caller's modifier, so any padding the caller adds
 * stacks on top of it. The spacer below belongs to this content, not to the caller's layout.
 */
private val hourlyHeader: @Composable (Modifier) -> Unit = { modifier ->
    SectionHeader(
        Modifier.padding(start = 16.dp, top = 16.dp).then(modifier),
        stringResource(R.string.hourly),
        colorResource(R.color.labelColorPrimary)
    )
    Spacer(Modifier.height(dimensionResource(R.dimen.map_title_bottom_space)))
}

/**
 * Draws nothing, whatever list it receives; ids 13 and 24 use it as an empty slot.
 */
private val emptyListContent: @Composable (List<*>) -> Unit = {}

private val shimmerCard: @Composable ColumnScope.() -> Unit = {
    ShimmerBackground()
}

private val compactShimmerCard: @Composable ColumnScope.() -> Unit = {
    ShimmerBackground(compact = true)
}

/**
 * The 16 dp padding on all sides is applied before the caller's modifier.
 */
private val tenDayForecastHeader: @Composable (Modifier) -> Unit = { modifier ->
    SectionHeader(Modifier.padding(16.dp).then(modifier), stringResource(R.string.ten_day_forecast_lbl))
}

private val moreDetailsLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.more_details), style = MaterialTheme.typography.bodyMediumStyle)
}

/**
 * Shared callback or composable content, selected by [id].
 */
class ProviderContentLambda(private val id: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * The final cast only checks that the content is a three-argument function. Argument types are
     * checked only when the selected lambda runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Several ids share one lambda: 4 and 5, 6 to 8, and 13 and 24. Ids 14 to 23 are split
        // between the full and the compact shimmer. Editing a shared lambda changes every id
        // mapped to it.
        val content: Any = when (id) {
            0 -> passkeyAuthenticationUnavailable
            1 -> passkeyCreationUnavailable
            2 -> onboardAlertHeaders
            3 -> titleHeader
            4, 5 -> bodyCard
            6, 7, 8 -> closeButtonLabel
            9 -> triangleShape
            10 -> shimmerModifier
            11 -> videoForecastHeader
            12 -> hourlyHeader
            13, 24 -> emptyListContent
            14, 15, 19, 20, 21, 22, 23 -> shimmerCard
            16, 17, 18 -> compactShimmerCard
            25 -> tenDayForecastHeader
            26 -> moreDetailsLabel
            // This branch, 28 and the else branch return the helper's result directly and skip the
            // forwarding step below. Each cast throws if its argument is null or of another type.
            27 -> return HttpRequestRetryConfig.f(
                first as HttpRetryShouldRetryContext,
                second as HttpRequest,
                third as HttpResponse
            )
            // Follows the same pattern, but the second and third arguments must be a request
            // builder and a Throwable.
            28 -> return HttpRequestRetryConfig.h(
                first as HttpRetryShouldRetryContext,
                second as HttpRequestBuilder,
                third as Throwable
            )
            else -> return HttpRequestRetryConfig.c(
                first as HttpRetryShouldRetryContext,
                second as HttpRequest,
                third as HttpResponse
            )
        }
        // Composable contents are compiled to functions that also take the composer and its change flags.
        return (content as (Any?, Any?, Any?) -> Any?)(first, second, third)
    }
}
