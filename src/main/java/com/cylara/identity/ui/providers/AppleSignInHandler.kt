/*
 * Completes a social sign-in step in one of two ways, chosen by kind: it either hands the view
 * model to a function supplied by the caller, or opens Apple's authorization page in a WebView
 * inside a dialog over an activity. The target field is the callback for one path and the activity
 * for the other, so a target of the wrong type fails the cast at runtime. On the WebView path, the
 * string the page returns goes to the view model's continueWithApple.
 */
package com.cylara.identity.ui.providers

import android.app.Dialog
import android.webkit.WebView

import com.cylara.identity.IdentityMobileConfig
import com.cylara.identity.android.activity.IdentityActivity
import com.cylara.identity.android.auth.apple.AppleWebViewClient
import com.cylara.identity.ensureIdentitySdkStarted
import com.cylara.identity.network.api.model.Environment
import com.cylara.identity.social.SocialAuthenticationHandler
import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel

import java.util.UUID

/**
 * Social authentication handler.
 *
 * Kinds 0 and 1 hand the view model to a callback; any other kind opens
 * Apple sign-in in a WebView dialog on top of the given activity.
 */
class AppleSignInHandler(
    @JvmField val target: Any,
    @JvmField val viewModel: AlternativeAuthenticationViewModel,
    @JvmField val kind: Int
) : SocialAuthenticationHandler {

    @Suppress("UNCHECKED_CAST")
    override fun onAuthenticationComplete() {
        // Kinds 0 and 1 both cast target to a one-argument function and call it with viewModel,
        // discarding the result.
        when (kind) {
            0 -> (target as (AlternativeAuthenticationViewModel) -> Any?).invoke(viewModel)
            1 -> (target as (AlternativeAuthenticationViewModel) -> Any?).invoke(viewModel)
            else -> {
                val clientId = if (IdentityMobileConfig.getAuthenticationConfig() != null) "YOUR_APPLE_SERVICES_ID" else ""
                // The SDK is started before the environment is read to build the redirect URI.
                ensureIdentitySdkStarted()
                val redirectUri =
                    "${IdentityMobileConfig.environment.value.identityServicesUrl}apple-auth/"
                val onAppleResult: (String) -> Unit = { idToken -> viewModel.continueWithApple(idToken, null) }
                val activity = target as IdentityActivity
                val dialog = Dialog(activity)
                val view = WebView(activity)
                // Each call draws a new random UUID and appends it to the state parameter after
                // the redirect URI, joined by an encoded pipe (%7C), so every request carries a
                // distinct state.
                val uuid = UUID.randomUUID()
                val url = "https://appleid.apple.com/auth/authorize?client_id=$clientId&redirect_uri=$redirectUri" +
                    "&response_type=code%20id_token&scope=name%20email&response_mode=form_post&state=" +
                    "$redirectUri%7C$uuid"
                view.isVerticalScrollBarEnabled = false
                view.isHorizontalScrollBarEnabled = false
                // The client is given the redirect URI. Its first lambda dismisses the dialog, its
                // second does nothing, and its third forwards the response string to
                // onAppleResult.
                view.webViewClient = AppleWebViewClient(
                    activity,
                    redirectUri,
                    { dialog.dismiss() },
                    { },
                    { response -> onAppleResult(response) }
                )
                // JavaScript is enabled before loadUrl so that it applies from the first page
                // load.
                view.settings.javaScriptEnabled = true
                view.loadUrl(url)
                dialog.setContentView(view)
                dialog.show()
            }
        }
    }
}
