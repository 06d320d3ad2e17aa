/*
 * Hosts the identity sign-in and profile screens in one activity and returns the outcome to the
 * caller as an IdentityResult extra under "IDENTITY_RESULT". onCreate checks that MParticle and
 * LaunchDarkly are set up, then picks a starting screen from a password-reset deeplink or from the
 * requested IdentityFlow. If a screen is chosen, it builds a Compose tree whose theme comes from
 * Android resources. The activity also serves as PlatformNavigation and PlatformDependencies for
 * that tree, supplying close handling, URL opening and the Google, Apple and passkey handlers. The
 * activity result is rewritten on every authentication state change and again when the UI asks to
 * close.
 */
package com.cylara.identity.android.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.launchdarkly.sdk.android.LaunchDarklyException
import com.mparticle.MParticle
import com.cylara.identity.IdentityCommonConfig
import com.cylara.identity.IdentityMobileConfig
import com.cylara.identity.IdentityScope
import com.cylara.identity.SharedIdentitySDK
import com.cylara.identity.analytics.EventService
import com.cylara.identity.android.IdentitySDK
import com.cylara.identity.android.analytics.IdentityHandler
import com.cylara.identity.android.auth.google.GoogleAuthLauncherImpl
import com.cylara.identity.android.auth.google.GoogleAuthenticationHandler
import com.cylara.identity.android.auth.google.createGoogleAuthLauncher
import com.cylara.identity.android.auth.passkey.createCreatePasskeyHandler
import com.cylara.identity.android.auth.passkey.createPasskeyAuthenticationHandler
import com.cylara.identity.android.ext.colorToHex
import com.cylara.identity.android.integration.CloseOrigin
import com.cylara.identity.android.integration.IdentityArgs
import com.cylara.identity.android.integration.IdentityResult
import com.cylara.identity.android.viewmodel.PasswordCredentialManagerState
import com.cylara.identity.android.viewmodel.PasswordCredentialManagerViewModel
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.AuthenticationState
import com.cylara.identity.deeplink.Deeplink
import com.cylara.identity.deeplink.DeeplinkParser
import com.cylara.identity.getKoin
import com.cylara.identity.helpers.PasskeyDataSource
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.model.IdentityFlow
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.passkey.PasskeyHandler
import com.cylara.identity.social.SocialAuthenticationHandler
import com.cylara.identity.ui.InitialComposeScreen
import com.cylara.identity.ui.config.IdentityUIBooleans
import com.cylara.identity.ui.config.IdentityUIColors
import com.cylara.identity.ui.config.IdentityUIConfig
import com.cylara.identity.ui.config.IdentityUIImages
import com.cylara.identity.ui.config.IdentityUIStrings
import com.cylara.identity.ui.helpers.ComposeNavigationStateMachine
import com.cylara.identity.ui.helpers.InitialIdentityNavigator
import com.cylara.identity.ui.providers.AppleSignInHandler
import com.cylara.identity.ui.providers.IdentityContextProvider
import com.cylara.identity.ui.providers.PlatformDependencies
import com.cylara.identity.ui.providers.PlatformNavigation
import com.cylara.identity.viewmodels.CreatePasskeyViewModel
import com.cylara.identity.viewmodels.PasskeyAuthenticationViewModel
import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel
import com.veldato.nbcots.nbcwashington.android.R
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import kotlinx.coroutines.launch
import java.util.Locale

class IdentityActivity : AppCompatActivity(R.layout.identity_activity), IdentityScope, PlatformNavigation, PlatformDependencies {
  /**
   * Assigned only when onCreate chooses a screen, before the Compose content that asks for social
   * handlers is set, so socialAuthenticationHandler must not run on the error path.
   */
  lateinit var googleAuthLauncher: GoogleAuthLauncherImpl
  /**
   * Holds the origin of the most recent setActivityResult call; each call overwrites it with the
   * origin it was given.
   */
  var closeOrigin: CloseOrigin = CloseOrigin.AUTOMATIC
  private val passwordCredentialViewModel: PasswordCredentialManagerViewModel by viewModels()
  /**
   * Resolved from the Koin identity scope on first use and then kept; routing and image prefetch
   * both read it.
   */
  private val remoteConfigDataSource: RemoteConfigDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    scope.get<RemoteConfigDataSource>()
  }
  /**
   * Read from the launching intent on first access; checkNotNull throws IllegalStateException if
   * the caller sent no "IDENTITY_ARGS" extra.
   */
  private val identityArgs: IdentityArgs by lazy {
    checkNotNull(intent.getParcelableExtra<IdentityArgs>("IDENTITY_ARGS"))
  }

  val args: IdentityArgs
    get() {
      return identityArgs
    }


  override fun onCreate(savedInstanceState: Bundle?) {
    applyLocale(resources = resources)
    // Reports MParticleNotConfigured when MParticle has no instance; otherwise a
    // LaunchDarklyException from IdentityHandler.LDIdentity.get() becomes
    // LaunchDarklyNotConfigured, and null means both checks passed.
    val errorType: IdentityResult.Error.ErrorType? = if (MParticle.getInstance() == null) {
      IdentityResult.Error.ErrorType.MParticleNotConfigured
    } else {
      try {
        IdentityHandler.LDIdentity.get()
        null
      } catch (e: LaunchDarklyException) {
        IdentityResult.Error.ErrorType.LaunchDarklyNotConfigured
      }

    }
    errorType?.let {
      // Android requires super.onCreate before the activity can finish, so it is called before
      // finishWithError, and the early return skips all UI setup.
      super.onCreate(savedInstanceState)
      finishWithError(type = it)
      return
    }
    IdentitySDK.setIdentitySDKLanguage(this.args.language)
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)
    val deeplink: Deeplink = DeeplinkParser.parse(intent?.dataString)
    // A CreateNewPassword deeplink opens the reset screen with its code and token; None and any
    // other deeplink give null, so the requested flow decides instead.
    val initialComposeScreen: InitialComposeScreen? = when (deeplink) {
      Deeplink.None -> {
        null
      }
      is Deeplink.CreateNewPassword -> {
        InitialComposeScreen.CreateNewPassword(code = deeplink.code, token = deeplink.token)
      }
      else -> {
        null
      }
    }
    // Routing by flow: COMPLETE_PROFILE and LOGIN map directly, and any other flow except
    // CREATE_PROFILE_EMAIL_ONLY and MANAGE_PROFILE opens CreateProfileOptions. The email-only and
    // manage-profile flows are gated by remote config. Every branch that yields null has already
    // called finishWithError.
    val screen: InitialComposeScreen? = initialComposeScreen ?: when {
      this.args.flow != IdentityFlow.MANAGE_PROFILE -> {
        when {
          this.args.flow == IdentityFlow.COMPLETE_PROFILE -> {
            InitialComposeScreen.CompleteProfile
          }
          this.args.flow == IdentityFlow.LOGIN -> {
            InitialComposeScreen.Login
          }
          this.args.flow != IdentityFlow.CREATE_PROFILE_EMAIL_ONLY -> {
            InitialComposeScreen.CreateProfileOptions
          }
          else -> {
            when {
              this@IdentityActivity.remoteConfigDataSource.isEmailOnlyRegistrationEnabled() -> {
                InitialComposeScreen.CreateProfileEmailOnly
              }
              else -> {
                finishWithError(type = IdentityResult.Error.ErrorType.CreateProfileEmailOnlyDisabled)
                null
              }}
          }}
      }
      else -> {
        when {
          // Manage profile needs both the remote flag and a logged-in user; if the flag is off,
          // ManageProfileDisabled is reported without checking login.
          this@IdentityActivity.remoteConfigDataSource.isManageProfileEnabled() -> {
            when {
              SharedIdentitySDK.isLoggedIn() -> {
                InitialComposeScreen.ManageProfile
              }
              else -> {
                // Managing a profile requires a signed-in user. Opening this flow while logged out
                // reports UserNotLoggedIn to the caller and closes.
                finishWithError(type = IdentityResult.Error.ErrorType.UserNotLoggedIn)
                null
              }}
          }
          else -> {
            finishWithError(type = IdentityResult.Error.ErrorType.ManageProfileDisabled)
            null
          }}
      }}

    // A null screen means finishWithError has already run, so no Compose tree or Google launcher
    // is created.
    if (screen != null) {
      googleAuthLauncher = createGoogleAuthLauncher(this@IdentityActivity)
      val composeView = ComposeView(context = this@IdentityActivity)
      // Empty string resources become null through takeIf, so the shared UI can fall back to its
      // own text. Colors are passed as hex strings, and the pill-button style applies if either
      // the rounded or the pill flag is set.
      composeView.setContent(content = {
        val context: Context = LocalContext.current
        LaunchedEffect(key1 = Unit, block = {
          applyLocale(resources = context.resources)
        })
        val res: Resources = context.resources
        val identityUIStrings: IdentityUIStrings = IdentityUIStrings(
          successTitle = res.getString(R.string.identity_success_title).takeIf { it.isNotEmpty() },
          exploreButtonText = res.getString(R.string.identity_explore_button).takeIf { it.isNotEmpty() },
          whatsIncludedLink = res.getString(R.string.identity_whats_included_link).takeIf { it.isNotEmpty() },
          createProfileFirstPartyTitle = res.getString(R.string.identity_create_profile_title).takeIf { it.isNotEmpty() },
          createProfileFirstPartyButton = res.getString(R.string.identity_create_profile_button).takeIf { it.isNotEmpty() },
          completeProfileScreenTitle = res.getString(R.string.identity_complete_profile_title).takeIf { it.isNotEmpty() },
          completeProfileSubmitButton = res.getString(R.string.identity_complete_profile_button).takeIf { it.isNotEmpty() },
          whatsIncludedCreateProfileButton = res.getString(R.string.identity_whats_included_create_account_button).takeIf { it.isNotEmpty() },
          createProfileThirdPartyButton = res.getString(R.string.identity_third_party_button).takeIf { it.isNotEmpty() },
          createProfileEmailOnlyTitle = res.getString(R.string.identity_create_profile_email_only_title).takeIf { it.isNotEmpty() },
          createProfileEmailOnlySubtitle = res.getString(R.string.identity_create_profile_email_only_subtitle).takeIf { it.isNotEmpty() },
          createProfileEmailOnlySuccessTitle = res.getString(R.string.identity_create_profile_email_only_success_title).takeIf { it.isNotEmpty() },
          createProfileEmailOnlySuccessSubtitle = res.getString(R.string.identity_create_profile_email_only_success_subtitle).takeIf { it.isNotEmpty() },
          createProfileOptionsTitle = res.getString(R.string.identity_create_profile_title).takeIf { it.isNotEmpty() },
          createProfileWithEmailButton = res.getString(R.string.identity_create_profile_with_email_button).takeIf { it.isNotEmpty() },
          valueProps = res.getStringArray(R.array.identity_value_props).toList()
        )
        val identityUIImages: IdentityUIImages = IdentityUIImages(
          brandImage = IdentityMobileConfig.brandLogoHorizontalId.value.orEmpty(),
          brandImageOnGradient = IdentityMobileConfig.brandLogoId.value.orEmpty(),
          valueProps = listOf<String>("identity_value_prop_1", "identity_value_prop_2", "identity_value_prop_3")
        )
        val identityUIBooleans: IdentityUIBooleans = IdentityUIBooleans(
          whatsIncludedAlternativePosition = res.getBoolean(R.bool.identityAlternateWhatsIncludedLinkPosition),
          pillButtons = (res.getBoolean(R.bool.identityRoundedButtons) || res.getBoolean(R.bool.identityPillButtons)),
          linkUnderlines = res.getBoolean(R.bool.identityAddUnderlinesToLinks)
        )
        val identityUIColors: IdentityUIColors = IdentityUIColors(
          primaryColor = res.colorToHex(R.color.identityColorPrimary),
          gradientBackgroundStartColor = res.colorToHex(R.color.identityBackgroundGradientColorStart),
          gradientBackgroundEndColor = res.colorToHex(R.color.identityBackgroundGradientColorEnd),
          buttonColors = IdentityUIColors.ButtonColors(enabledBackgroundColor = res.colorToHex(R.color.identityButtonEnabled)),
          linkColor = IdentityUIColors.ColorWithGradientOption(
            color = res.colorToHex(R.color.identityColorLink), onGradient = res.colorToHex(R.color.identityColorLinkDark)
          )
        )
        val config: IdentityUIConfig = IdentityUIConfig(
          strings = identityUIStrings, images = identityUIImages, booleans = identityUIBooleans, colors = identityUIColors
        )
        val passkeyDataSource: PasskeyDataSource? = IdentitySDK.passkeyDataSource
        // Keeps the navigation state across configuration changes and process death
        val stateSaver: Saver<ComposeNavigationStateMachine, Any> = Saver(
          save = { stateMachine -> stateMachine.toSavedState() },
          restore = { savedState -> ComposeNavigationStateMachine.fromSavedState(savedState, passkeyDataSource) }
        )
        val navigationStateMachine: ComposeNavigationStateMachine = rememberSaveable(saver = stateSaver, init = { ComposeNavigationStateMachine(passkeyDataSource, AuthenticationFlow.NONE, SignInType.UNKNOWN, false, false) })
        IdentityContextProvider(
          config = config, navigation = this@IdentityActivity, dependencies = this@IdentityActivity, navStateMachine = navigationStateMachine, content = { InitialIdentityNavigator(screen) }
        )
      })
      // Replaces the layout passed to the AppCompatActivity constructor with the Compose view.
      setContentView(composeView)
    }
    lifecycleScope.launch {
      // Every emitted authentication state rewrites the activity result with AUTOMATIC origin, so
      // the result matches the latest state whenever the activity ends. This also sets closeOrigin
      // back to AUTOMATIC.
      SharedIdentitySDK.authenticationState.collect { _ ->
        setActivityResult(origin = CloseOrigin.AUTOMATIC)
      }
    }
    lifecycleScope.launch {
      // Only AccountSaved causes visible feedback, a short toast; every other credential manager
      // state is ignored here.
      passwordCredentialViewModel.uiState.collect { value ->
        when (value) {
          is PasswordCredentialManagerState.AccountSaved -> {
            Toast.makeText(this@IdentityActivity, R.string.identity_credential_manager_account_saved, Toast.LENGTH_SHORT).show()
          }
          else -> {
          }
        }
      }
    }
    // Copies the launch arguments into the shared analytics params; referringPage fills both
    // referringPage and launchingReferringPage, and openType is stored as its event name.
    val currentParams: EventParams = EventService.getCurrentParams().copy(
      registrationReferrer = this@IdentityActivity.args.registrationReferrer, referringPage = this@IdentityActivity.args.referringPage, openType = this@IdentityActivity.args.openType.openTypeEventName, launchingReferringPage = this@IdentityActivity.args.referringPage
    )
    EventService.setCurrentParams(currentParams)
    // Slide the content up from the bottom of the screen
    val decorView: View = this@IdentityActivity.window.decorView.findViewById(android.R.id.content)
    // Starting one full screen height down places the content just off the bottom edge. The 400 ms
    // animation then brings it to 0; for example, on a 2400 px tall display it travels from 2400
    // to 0.
    decorView.translationY = decorView.resources.displayMetrics.heightPixels.toFloat()
    decorView.animate().setStartDelay(0L).translationY(0.0f).setInterpolator(DecelerateInterpolator()).setDuration(400L).withStartAction {
    }.withEndAction {
    }.start()
    prefetchImages()
  }

  override fun onClose(closeReason: PlatformNavigation.CloseReason) {
    // Maps each UI close reason one to one onto the CloseOrigin reported to the caller, recording
    // it in the result before the exit animation starts.
    setActivityResult(origin = when (closeReason) {
        PlatformNavigation.CloseReason.AUTOMATIC -> {
          CloseOrigin.AUTOMATIC
        }
        PlatformNavigation.CloseReason.BACK_BUTTON -> {
          CloseOrigin.BACK_BUTTON
        }
        PlatformNavigation.CloseReason.CLOSE_BUTTON -> {
          CloseOrigin.CLOSE_BUTTON
        }
        PlatformNavigation.CloseReason.EXPLORE_BUTTON -> {
          CloseOrigin.EXPLORE_BUTTON
        }
    })
    // Slide the content down, then close the activity
    val decorView: View = this.window.decorView.findViewById(android.R.id.content)
    // The activity finishes and leaves the task only when the slide-out ends, so it closes about
    // 400 ms after onClose is called.
    decorView.animate().translationY(decorView.resources.displayMetrics.heightPixels.toFloat()).setInterpolator(DecelerateInterpolator()).setDuration(400L).withStartAction {
    }.withEndAction {
          finishAndRemoveTask()
    }
  }

  override fun openUrl(url: String) {
    // Opens the URL in a Custom Tab that shows the page title and hides the URL bar on scroll.
    val argCount: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
    argCount.setShowTitle(true)
    argCount.setUrlBarHidingEnabled(true)
    // The custom close icon is used only when the drawable resolves and converts to a bitmap;
    // otherwise the tab keeps its default close button.
    val drawable: Drawable? = AppCompatResources.getDrawable(this, R.drawable.identity_back_button_custom_tabs)
    drawable?.let {
      val toBitmap: Bitmap? = drawable.toBitmap()
      toBitmap?.let { bitmap ->
        argCount.setCloseButtonIcon(bitmap)
      }
    }
    argCount.build().launchUrl(this@IdentityActivity, Uri.parse(url))
  }

  override fun socialAuthenticationHandler(model: AlternativeAuthenticationViewModel): SocialAuthenticationHandler {
    // Sign-in uses the Google handler, which shares the activity's launcher and lifecycleScope, so
    // its work is cancelled when the activity is destroyed.
    return GoogleAuthenticationHandler(
      activity = this@IdentityActivity, model = model, coroutineScope = this@IdentityActivity.lifecycleScope, launcher = this@IdentityActivity.googleAuthLauncher
    )
  }

  override fun passkeyAuthenticationHandler(model: PasskeyAuthenticationViewModel): PasskeyHandler {
    // Passkey sign-in and passkey creation both run in lifecycleScope and are tied to this
    // activity instance.
    return createPasskeyAuthenticationHandler(this@IdentityActivity, model, this@IdentityActivity.lifecycleScope)
  }

  override fun socialRegistrationHandler(model: AlternativeAuthenticationViewModel): SocialAuthenticationHandler {
    // Registration uses AppleSignInHandler rather than the Google handler used for sign-in.
    return AppleSignInHandler(this@IdentityActivity, model, 2)
  }

  override fun createPasskeyHandler(viewModel: CreatePasskeyViewModel): PasskeyHandler {
    return createCreatePasskeyHandler(this@IdentityActivity, viewModel, this@IdentityActivity.lifecycleScope)
  }

  /**
   * Enqueues each remote value-prop icon in Coil's singleton loader, so the icons can be cached
   * before the screens that show them appear; rows are fetched once per onCreate.
   */
  private fun prefetchImages() {
    this.remoteConfigDataSource.getValuePropsConfigRows().forEach(action = { valuePropsConfigRow ->
        val imageRequest: ImageRequest = ImageRequest.Builder(
          this@IdentityActivity.baseContext
        ).data(valuePropsConfigRow.icon.src).build()
        SingletonImageLoader.get(this@IdentityActivity).enqueue(imageRequest)
    })
  }

  private fun finishWithError(type: IdentityResult.Error.ErrorType) {
    val result: IdentityResult.Error = IdentityResult.Error(type)
    val intent: Intent = Intent()
    intent.putExtra("IDENTITY_RESULT", result)
    // 0 equals Activity.RESULT_CANCELED, the same code setActivityResult uses for Unauthenticated.
    setResult(0, intent)
    finish()
  }

  /**
   * Reads the current authentication state rather than waiting for the next one, so it can be
   * called from onClose as well as from the state collector.
   */
  private fun setActivityResult(origin: CloseOrigin) {
    val state: AuthenticationState = SharedIdentitySDK.authenticationState.value
    if (origin != closeOrigin) {
      closeOrigin = origin
    }
    // Authenticated yields result code -1 (Activity.RESULT_OK) with the profile fields; userName
    // and email both come from the profile email, with null becoming an empty string. Any other
    // state yields Unauthenticated with 0.
    val resultWithCode: Pair<IdentityResult, Int> = when (state) {
      is AuthenticationState.Authenticated -> {
        val profile: ProfileModel = state.profile
        Pair(IdentityResult.Authenticated(
            userName = profile.email.orEmpty(), firstName = profile.firstName, lastName = profile.lastName, email = profile.email.orEmpty(), closedBy = origin
        ), -1)
      }
      else -> {
        Pair(IdentityResult.Unauthenticated, 0)
      }}
    val result: IdentityResult = resultWithCode.first
    val resultCode: Int = resultWithCode.second
    val intent: Intent = Intent()
    intent.putExtra("IDENTITY_RESULT", result)
    setResult(resultCode, intent)
  }

  /**
   * Each access asks Koin for the scope with id "identityScope", which returns the existing scope
   * with that id if there is one.
   */
  override val scope: Scope
    get() {
      return getKoin().getOrCreateScope("identityScope", StringQualifier("identityScope"))
    }

  companion object {
    /**
     * Called from onCreate with the activity's resources and from the Compose tree with the
     * composition context's resources.
     */
    private fun applyLocale(resources: Resources) {
      val value: String = IdentityCommonConfig.currentLanguage.code
      val language: String = resources.configuration.locale.language
      // Only the language part is compared. For example, with currentLanguage code "es" and a
      // configuration locale of en_US, "es" differs from "en", so a copy of the configuration is
      // set to Locale("es") and applied; a matching code returns without touching the
      // configuration.
      when {
        value == language -> {
          return
        }
        else -> {
          val configuration: Configuration = Configuration(resources.configuration)
          configuration.setLocale(Locale(IdentityCommonConfig.currentLanguage.code))
          resources.updateConfiguration(configuration, resources.displayMetrics)
        }}
    }
  }
}
