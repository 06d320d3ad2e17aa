/*
 * Draws the dashboard screen, switching on the view model's login state. The profile is synced on
 * each resume. While logged in, the dashboard URL is fetched once on an IO thread and then shown
 * in a WebView whose in-app log-out and manage-profile links call back into the model. While
 * logged out, a sign-in prompt calls the model's sign-in and launches the identity activity, and
 * its result starts a suspend effect on the screen's coroutine scope.
 */
package com.cylara.news.news.dashboard

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.cylara.identity.android.integration.IdentityArgs
import com.cylara.identity.android.integration.IdentityContract
import com.cylara.identity.android.integration.IdentityResult
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.ui.compose.ComposeBaseWebView
import com.cylara.news.ui.compose.theme.arthouseFamily
import com.cylara.news.ui.compose.theme.footnoteStyle
import com.cylara.news.ui.compose.theme.publicoFamily
import com.cylara.news.ui.compose.theme.robotoFamily
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

@Composable
fun DashboardContent(
    model: DashboardComposeViewModel,
    urlHelper: UrlHelper
) {
    val context = LocalContext.current
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Collecting the flow as state makes the Box recompose into the other branch whenever login
    // state changes.
    val isLoggedIn by model.isLoggedIn.collectAsState()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Fires at every ON_RESUME of the current lifecycle owner, including the first, in both
        // branches.
        LifecycleEventEffect(
            Lifecycle.Event.ON_RESUME,
            onEvent = model::syncUserProfile
        )
        if (isLoggedIn) {
            // Remembered only inside the logged-in branch, so after logging out and back in it
            // starts again at null and the URL is fetched anew.
            var url by remember { mutableStateOf<String?>(null) }
            // The Unit key gives one fetch per entry into this branch; the job runs on the
            // screen-wide scope rather than this effect's own scope.
            LaunchedEffect(key1 = Unit) {
                coroutineScope.launch(Dispatchers.IO) {
                    // The snapshot-state write from the IO thread recomposes this branch when the
                    // URL arrives.
                    url = model.getDashboardUrl()
                }
            }
            // Nothing is drawn while the URL is null, including when getDashboardUrl returns null.
            url?.let {
                Timber.d("DashboardUrl - $it")
                // These lambdas reach AuthenticatedWebViewClient, which calls them when the page
                // navigates to its in-app URLs.
                AuthenticatedView(
                    url = it,
                    urlHelper = urlHelper,
                    onLoggedOut = { model.logout() },
                    onManageProfile = { model.manageProfile(context) }
                )
            }
        } else {
            SignInPrompt(
                onSignInClick = { model.signIn() },
                onAuthentication = {
                    coroutineScope.launch {
                        // Any identity result starts this effect; the IdentityResult itself is not
                        // inspected.
                        context.dashboardContentLabelEffect()
                    }
                }
            )
        }
    }
}

/**
 * Wraps the shared WebView with the dashboard configurator; a null url is passed on as an empty
 * string, and a new configurator is built on each recomposition.
 */
@Composable
fun AuthenticatedView(
    url: String?,
    urlHelper: UrlHelper,
    onLoggedOut: () -> Unit,
    onManageProfile: () -> Unit
) {
    ComposeBaseWebView(
        url = url.orEmpty(),
        modifier = Modifier.fillMaxSize(),
        configurator = AuthenticatedWebViewConfigurator(
            urlHelper = urlHelper,
            onLoggedOut = onLoggedOut,
            onManageProfile = onManageProfile
        )
    )
}

/**
 * Logged-out prompt with an icon, heading, body text and sign-in button, styled by market.
 */
@Composable
fun SignInPrompt(
    onSignInClick: () -> Unit,
    onAuthentication: (IdentityResult) -> Unit
) {
    // Read on every recomposition; picks the RSN or default fonts and colours for the heading,
    // body and button.
    val isRsnMarket = MarketUtils.isRsnMarket()
    val contract = IdentityContract()
    // The launcher survives recomposition and uses the latest contract and callback, so a fresh
    // IdentityContract each time does not re-register it.
    val launcher = rememberLauncherForActivityResult(
        contract = contract,
        onResult = { result -> onAuthentication(result) }
    )
    Column(
        modifier = Modifier.widthIn(
            max = dimensionResource(R.dimen.logout_content_width)
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    )
    {
        Image(
            painter = painterResource(id = R.drawable.ic_profile_logout),
            contentDescription = null
        )
        Spacer(
            modifier = Modifier.height(dimensionResource(R.dimen.profile_bottom_gap))
        )
        // Same text and size in both; RSN uses ExtraBold Publico, 28sp line height, font padding
        // and yellow, otherwise W800 Arthouse, 32sp, accent colour.
        if (isRsnMarket) {
            Text(
                text = stringResource(R.string.access_saved_content),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = publicoFamily,
                    lineHeight = 28.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = true)
                ),
                color = colorResource(R.color.yellow400),
                textAlign = TextAlign.Center
            )
        } else {
            Text(
                text = stringResource(R.string.access_saved_content),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W800,
                    fontFamily = arthouseFamily,
                    lineHeight = 32.sp
                ),
                color = colorResource(R.color.accentColor202),
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The two body styles differ only in font family.
        val textStyle = if (isRsnMarket) {
            TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.W600,
                fontFamily = robotoFamily,
                lineHeight = 24.sp
            )
        } else {
            TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.W600,
                fontFamily = arthouseFamily,
                lineHeight = 24.sp
            )
        }
        Text(
            text = stringResource(R.string.login_to_access_saved_content),
            style = textStyle,
            color = colorResource(R.color.greyscale008),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(30.dp))
        // A fixed 293 by 39 dp button, yellow in RSN markets and the link colour otherwise.
        Row(
            modifier = Modifier
                .width(293.dp)
                .height(39.dp)
                .background(
                    color = colorResource(
                        if (isRsnMarket) R.color.yellow400 else R.color.labelColorLink
                    ),
                    shape = RoundedCornerShape(4.dp)
                )
                .clickable {
                    // Each tap first tells the model, then starts the identity activity, whose
                    // result returns through the launcher's onResult.
                    onSignInClick()
                    launcher.launch(IdentityArgs())
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Locale.ROOT makes the uppercasing the same on every device, whatever the device
            // locale.
            Text(
                text = stringResource(R.string.sign_in_or_create_account)
                    .uppercase(Locale.ROOT),
                style = MaterialTheme.typography.footnoteStyle(),
                color = colorResource(R.color.white)
            )
        }
        // Leaves a gap the height of the bottom bar under the button.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.bottom_bar_height)))
    }
}
