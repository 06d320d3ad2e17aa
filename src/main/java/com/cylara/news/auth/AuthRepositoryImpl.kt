/*
 * Connects the app's AuthRepository contract to the identity SDK and starts the analytics and
 * feature-flag clients that the SDK works with. initialize() must run first. It picks the
 * environment, language and credentials from resources and PreferenceStorage, then starts
 * IdentitySDK, then mParticle, then LaunchDarkly when a key is set. Last, it launches a collector
 * on the SDK's authentication flow. That collector is the only writer of loggedInFlow, which
 * isLoggedIn exposes read-only, and it logs a Branch registration event when the state turns from
 * signed out to signed in. The other methods are thin calls on IdentitySDK, except
 * handleAuthResult, which sends an incoming intent either to a cross-app consent dialog or to the
 * identity screen.
 */
package com.cylara.news.auth

import com.cylara.identity.android.activity.IdentityActivity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import coil3.SingletonImageLoader
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.LDTimberLogging
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.identity.MParticleUser
import com.mparticle.networking.DomainMapping
import com.mparticle.networking.NetworkOptions
import com.cylara.identity.IdentityAnalyticsEnvironment
import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.IdentityCommonConfig
import com.cylara.identity.IdentityMobileConfig
import com.cylara.identity.ImageLoaderFactory
import com.cylara.identity.android.CrossAppDialogClickListener
import com.cylara.identity.android.IdentitySDK
import com.cylara.identity.android.RemoteConfigRefreshListener
import com.cylara.identity.android.analytics.AndroidEventLogger
import com.cylara.identity.android.analytics.IdentityHandler
import com.cylara.identity.android.analytics.withExtensions
import com.cylara.identity.android.config.AndroidRemoteConfigProvider
import com.cylara.identity.android.integration.IdentityCrossAppContract
import com.cylara.identity.android.integration.IdentitySDKException
import com.cylara.identity.coordinators.AuthenticationState
import com.cylara.identity.deeplink.DeeplinkParser
import com.cylara.identity.model.AppleAuthenticationConfig
import com.cylara.identity.model.AuthenticationConfig
import com.cylara.identity.model.BrandConfig
import com.cylara.identity.model.GoogleAuthenticationConfig
import com.cylara.identity.model.IdentitySDKLanguage
import com.cylara.identity.model.OAuthAuthenticationConfig
import com.cylara.identity.mparticle.params.OpenType
import com.cylara.identity.mparticle.params.SignOutType
import com.cylara.identity.network.api.model.Environment
import com.cylara.identity.useCase.SdkStartedUseCase
import com.cylara.news.PreferenceStorage
import com.cylara.news.core.auth.AuthRepository
import com.cylara.news.firebase.FirebaseCrashReporter
import com.cylara.news.mmp.BranchAnalytics
import com.cylara.news.mmp.events.BranchAnalyticsEvent
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.ktor.http.Url
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The given scope owns the authentication collector that initialize launches, so that collector
 * runs for as long as this scope does.
 */
class AuthRepositoryImpl(
    private val application: Application,
    private val preferenceStorage: PreferenceStorage,
    private val scope: CoroutineScope
) : AuthRepository {

    /**
     * Holds false until the collector in initialize emits, so callers of isLoggedIn see false
     * before then even if a session already exists.
     */
    private val loggedInFlow = MutableStateFlow(false)
    /**
     * Built on first access and then reused, so every caller shares one read-only view of
     * loggedInFlow.
     */
    private val loggedIn: StateFlow<Boolean> by lazy {
        loggedInFlow.asStateFlow()
    }

    override suspend fun refreshSession(): String? {
        IdentitySDK.refreshSession()
        // The refresh stores the new tokens, so the stored access token is the refreshed one.
        return getAccessToken()
    }

    /**
     * Null whenever the SDK holds no user profile, including after refreshSession if no profile
     * remains.
     */
    override fun getAccessToken(): String? {
        return IdentitySDK.getUserProfile()?.accessToken
    }

    override fun getCustomerId(): String? {
        return IdentitySDK.getUserProfile()?.customerId
    }

    /**
     * Syncs the user profile (the dashboard's profile sync calls this).
     */
    override suspend fun signInWithToken(token: String) {
        // Only IdentitySDKException is caught and logged, so the caller cannot tell a failed sync
        // from a successful one; any other exception still propagates.
        try {
            IdentitySDK.syncUserProfile(
                identityToken = token,
                firstName = "None",
                lastName = "None"
            )
        } catch (e: IdentitySDKException) {
            Timber.Forest.e(e, "Exception during user profile sync")
        }
    }

    /**
     * Returns true when the intent was consumed, either by showing the dialog or by starting the
     * identity screen, and false otherwise, including for a null intent.
     */
    override fun handleAuthResult(activity: FragmentActivity, intent: Intent?): Boolean {
        val manager = IdentitySDK
        intent?.let { intent ->
            // check if we have an extra app request for crossappdata
            val extraAppRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "EXTRA-REQUEST-APP-DATA",
                    IdentityCrossAppContract.CrossAppMessage::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<IdentityCrossAppContract.CrossAppMessage>("EXTRA-REQUEST-APP-DATA")
            }
            // Removing the extra means a later pass over this same Intent object cannot find the
            // request and show the dialog a second time.
            if(extraAppRequest != null) {
                // remove the extra once it has been read
                intent.removeExtra("EXTRA-REQUEST-APP-DATA")
            }
            // The request is removed even when nobody is signed in; in that case handling falls
            // through to the deep-link check below.
            if (manager.isAuthenticated() && extraAppRequest != null) {
                val strings = IdentityMobileConfig.strings

                fun showAndroidDialog() {
                    val builder = AlertDialog.Builder(activity)
                    val dialogStrings = strings.loginCrossApp.dialogStrings

                    // labelRes is 0 when the label is not a string resource, so the package name
                    // serves as the app name.
                    val labelRes = activity.applicationContext.applicationInfo.labelRes
                    val appName = if (labelRes > 0) {
                        activity.getString(labelRes)
                    } else {
                        activity.applicationContext.packageName
                    }
                    // The title combines the requesting app's name with this app's name. The two
                    // listeners differ only in their last argument, 0 for continue and 1 for
                    // cancel. Because the dialog is not cancelable, back or an outside tap cannot
                    // dismiss it; the user must press a button.
                    builder.setTitle(dialogStrings.title(extraAppRequest.appName, appName))
                        .setMessage(dialogStrings.subtitle)
                        .setPositiveButton(
                            dialogStrings.continueButton,
                            CrossAppDialogClickListener(activity, extraAppRequest, 0)
                        )
                        .setNegativeButton(
                            dialogStrings.cancelButton,
                            CrossAppDialogClickListener(activity, extraAppRequest, 1)
                        )
                        .setCancelable(false)
                        .show()
                }

                showAndroidDialog()
                // dialog is shown - return
                return true
            }
            // dataString is null for intents with no data URI, and such intents end with false.
            val url = intent.dataString
            if(url != null) {
                val parsedUrl = Url(url)

                // forward identity deeplinks to the identity screen
                val matchFound = DeeplinkParser.matchers.any { matcher ->
                    matcher.matches(parsedUrl)
                }
                if(matchFound) {
                    // Inside apply, intent still means the incoming intent, because a val is not
                    // in scope in its own initializer. The URI and all extras are therefore copied
                    // over, and REORDER_TO_FRONT brings an existing IdentityActivity forward
                    // instead of stacking a new one.
                    val intent = Intent(activity, IdentityActivity::class.java).apply {
                        setData(intent.data)
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        putExtras(intent)
                    }
                    activity.startActivity(intent)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Nothing is returned; a sign-in made on this screen reaches loggedInFlow through the
     * authentication flow collected in initialize.
     */
    override suspend fun signIn(context: Context) {
        IdentitySDK.launchManageProfile(
            context,
            OpenType.Launch,
            screenTitle = "Dashboard Page",
            commonConfig = IdentityCommonConfig.getConfig()
        )
    }

    /**
     * Suspends until mParticle supplies a user, then returns that user's numeric id as a decimal
     * string.
     */
    override suspend fun getMParticleId(): String {
        val user: MParticleUser = IdentitySDK.analytics.awaitMParticleUser()
        return user.id.toString()
    }

    override suspend fun clearSession() {
        // As with signIn, the logged-in state changes only when the authentication flow reports
        // the sign-out.
        IdentitySDK.signOut("Dashboard Page", "Dashboard", "Home Page", SignOutType.Manual)
    }

    /**
     * Resolves strings against the Application, so no activity is needed during initialize.
     */
    private fun getString(resId: Int): String {
        return application.getString(resId)
    }

    /**
     * Meant to run once; each call starts the SDKs again and launches one more collector into
     * scope.
     */
    override fun initialize() {
        // The brand name is the app's app_name string; it is also used for the LaunchDarkly context.
        val appName = this@AuthRepositoryImpl.getString(R.string.app_name)
        val brandConfig = BrandConfig(
            brandName = appName
        )

        // Debug builds and release builds use separate Google client ids taken from resources.
        val googleConfig = if(MarketUtils.isDebug()) {
            GoogleAuthenticationConfig(
                clientId = this@AuthRepositoryImpl.getString(R.string.unified_google_client_type_debug)
            )
        } else {
            GoogleAuthenticationConfig(
                clientId = this@AuthRepositoryImpl.getString(R.string.unified_google_client_type_prod)
            )
        }
        val appleConfig = AppleAuthenticationConfig()
        val oauthConfig = OAuthAuthenticationConfig()

        val authenticationConfig = AuthenticationConfig(
            googleConfig = googleConfig,
            appleConfig = appleConfig,
            oAuthConfig = oauthConfig
        )

        // A local identity service (a debug setting) takes precedence over stage and production.
        val identityBaseUrl = preferenceStorage.identityBaseUrl()
        // A set base URL wins over the stage flag. For example, a base URL with isStage() true
        // still gives Environment.Local.
        val identitySDKEnvironment = if (identityBaseUrl != null) {
            Environment.Local
        } else if (preferenceStorage.isStage()) {
            Environment.Stage
        } else {
            Environment.Prod
        }
        // The same flag also chooses between the test and production mParticle credentials below.
        val analyticsEnvironment = if (preferenceStorage.isTestAnalytics()) {
            IdentityAnalyticsEnvironment.TEST
        } else {
            IdentityAnalyticsEnvironment.PRODUCTION
        }

        // All four values are read every time, but only one key and secret pair is passed to
        // mParticle.
        val prodKey = this@AuthRepositoryImpl.getString(R.string.mparticle_key_prod)
        val prodSecret = this@AuthRepositoryImpl.getString(R.string.mparticle_secret_prod)
        val testKey = this@AuthRepositoryImpl.getString(R.string.mparticle_key_test)
        val testSecret = this@AuthRepositoryImpl.getString(R.string.mparticle_secret_test)

        val launchDarklyKey = if(preferenceStorage.isLaunchDarklyTest()) {
            this@AuthRepositoryImpl.getString(R.string.launch_darkly_mobile_key_test)
        } else {
            this@AuthRepositoryImpl.getString(R.string.launch_darkly_mobile_key_prod)
        }

        val application = application
        // The cast requires the Application class to implement MarketUtils; if it does not, a
        // ClassCastException is thrown here, before anything has started.
        val language = if((application as MarketUtils).isTelemundo()) {
            IdentitySDKLanguage.Spanish
        } else {
            IdentitySDKLanguage.English
        }
        val crashReporter = FirebaseCrashReporter()
        val remoteConfigProvider = AndroidRemoteConfigProvider()
        // The SDK must be started before its base URL override and its language are applied on the
        // lines that follow.
        IdentitySDK.startSdk(
            context = application.applicationContext,
            environment = identitySDKEnvironment,
            brandConfig = brandConfig,
            authenticationConfig = authenticationConfig,
            eventLogger = AndroidEventLogger(),
            remoteConfigProvider = remoteConfigProvider,
            crashReporter = crashReporter
        )
        // Every SDK endpoint is served from the local service's base URL.
        identityBaseUrl?.let { IdentityApiConfig.baseUrl.value = it }
        IdentitySDK.setIdentitySDKLanguage(language)

        // Environment and credentials always change together, so production events never go out
        // with test credentials.
        val mParticleOptions = MParticleOptions.builder(application).apply {
            if(analyticsEnvironment == IdentityAnalyticsEnvironment.PRODUCTION) {
                environment(MParticle.Environment.Production)
                credentials(prodKey, prodSecret)
            } else {
                environment(MParticle.Environment.Development)
                credentials(testKey, testSecret)
            }
            // Runs against the local service keep mParticle's traffic on that machine too.
            identityBaseUrl?.let { Uri.parse(it).authority }?.let { host ->
                networkOptions(NetworkOptions.builder().apply {
                    listOf(
                        DomainMapping.configMapping(host), DomainMapping.identityMapping(host),
                        DomainMapping.eventsMapping(host), DomainMapping.audienceMapping(host)
                    ).forEach { addDomainMapping(it.build()) }
                }.build())
            }
        }
            .withExtensions()
            .build()

        // mParticle must be started before getInstance, which returns null until then; the safe
        // calls below allow for that.
        MParticle.start(mParticleOptions)

        // Each mParticle identity change triggers a refresh of the identity SDK's remote config
        // through this listener.
        MParticle.getInstance()?.Identity()?.addIdentityStateListener(RemoteConfigRefreshListener(remoteConfigProvider))

        // A blank key skips LaunchDarkly entirely, so no flag client exists in that case.
        if(launchDarklyKey.isNotBlank()) {
            val ldContext = IdentityHandler.LDIdentity.createContext("nbcuniversal", appName)

            val ldConfig = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
                .mobileKey(launchDarklyKey)
                .logAdapter(LDTimberLogging.Adapter())
                .build()

            // The last argument is the start wait in seconds, so init can block the calling thread
            // for up to five seconds while flags load.
            LDClient.init(application, ldConfig, ldContext, 5)
        }

        SdkStartedUseCase().invoke { }

        // setSafe leaves in place any singleton image loader that has already been created.
        SingletonImageLoader.setSafe(ImageLoaderFactory())

        // This local snapshot is separate from the lazy property of the same name. Seeding it from
        // the SDK means a session that already exists at startup is not counted as a new login.
        var loggedIn = IdentitySDK.isAuthenticated()

        // The flow is collected on Dispatchers.Default and keeps running until scope is cancelled.
        scope.launch(Dispatchers.Default) {
            IdentitySDK.authenticationFlow().collect { state ->
                val newLoggedIn = when(state) {
                    is AuthenticationState.Loading -> state.profile != null
                    is AuthenticationState.Authenticated -> true
                    is AuthenticationState.Unauthenticated -> false
                    is AuthenticationState.Error -> false
                }
                // Emitting an unchanged value does nothing, because a StateFlow drops values equal
                // to the current one.
                loggedInFlow.emit(newLoggedIn)
                // Only a false to true change counts as a login. For example, false then true logs
                // one event, while true then true logs none.
                if(!loggedIn && newLoggedIn) {
                    // an actual login happened here.
                    if(IdentitySDK.getUserProfile() != null) {
                        BranchAnalytics.logEvent(
                            BranchAnalyticsEvent.Standard(
                                BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION,
                                "",
                                emptyMap()
                            )
                        )
                    }
                }
                // Updating the snapshot after every state is what keeps the check above limited to
                // changes.
                loggedIn = newLoggedIn
            }
        }
    }

    /**
     * Every caller receives the same StateFlow, which starts as false until the first emission.
     */
    override fun isLoggedIn(): StateFlow<Boolean> {
        return loggedIn
    }
}
