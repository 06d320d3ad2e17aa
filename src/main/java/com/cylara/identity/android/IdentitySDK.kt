package com.cylara.identity.android

import com.cylara.identity.android.activity.IdentityActivity
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import com.launchdarkly.sdk.android.LaunchDarklyException
import com.mparticle.MParticle
import com.cylara.identity.IdentityCommonConfig
import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.SharedIdentitySDK
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.analytics.IdentityAnalytics
import com.cylara.identity.android.analytics.IdentityHandler
import com.cylara.identity.android.auth.passkey.getDataSource
import com.cylara.identity.android.integration.IdentityArgs
import com.cylara.identity.android.integration.IdentityResult
import com.cylara.identity.android.integration.IdentitySDKException
import com.cylara.identity.configuration.DefaultRemoteConfigDataSource
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.configuration.config.IsNativeManageProfileEnabled
import com.cylara.identity.coordinators.AuthenticationState
import com.cylara.identity.helpers.PasskeyDataSource
import com.cylara.identity.log.CrashReporterInterface
import com.cylara.identity.model.AuthenticationConfig
import com.cylara.identity.model.BrandConfig
import com.cylara.identity.model.IdentityFlow
import com.cylara.identity.model.IdentitySDKLanguage
import com.cylara.identity.mparticle.EventLogger
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.OpenType
import com.cylara.identity.mparticle.params.SignOutEventParams
import com.cylara.identity.mparticle.params.SignOutType
import com.cylara.identity.network.api.model.Environment
import com.cylara.identity.start
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import org.koin.core.component.get

@Suppress("StaticFieldLeak")
/**
 * Singleton instance of the Identity SDK
 */
object IdentitySDK {
    internal var isInitialized = false
    var isReady = false
    internal var passkeyDataSource: PasskeyDataSource? = getDataSource()
    internal lateinit var remoteConfigDataSource: DefaultRemoteConfigDataSource
    private val json = Json { ignoreUnknownKeys = true }
    private val customTabsIntent: CustomTabsIntent = CustomTabsIntent
        .Builder()
        .setShowTitle(true)
        .build()

    internal val scope = MainScope()

    /**
     * The SDK-owned analytics instance.
     */
    val analytics: IdentityAnalytics
        get() = SharedIdentitySDK.analytics

    /**
     * Starts the SDK (see start) and its remote config reader; after it returns the SDK is ready
     * for syncUserProfile.
     */
    fun startSdk(
        context: Context,
        environment: Environment,
        brandConfig: BrandConfig,
        authenticationConfig: AuthenticationConfig,
        eventLogger: EventLogger,
        remoteConfigProvider: RemoteConfigProvider,
        crashReporter: CrashReporterInterface,
    ) {
        start(
            context = context,
            environment = environment,
            config = brandConfig,
            authenticationConfig = authenticationConfig,
            eventLogger = eventLogger,
            remoteConfigProvider = remoteConfigProvider,
            crashReporter = crashReporter,
        )
        remoteConfigDataSource = DefaultRemoteConfigDataSource(remoteConfigProvider)
        isReady = true
    }

    /**
     * Sets the language of the SDK's screens, pages and requests.
     */
    fun setIdentitySDKLanguage(language: IdentitySDKLanguage) {
        IdentityApiConfig.setLanguage(language.code)
    }

    internal fun authenticationFlow(): StateFlow<AuthenticationState> = SharedIdentitySDK.authenticationState

    fun isAuthenticated(): Boolean = SharedIdentitySDK.isLoggedIn()

    suspend fun refreshSession(): Any? = SharedIdentitySDK.refreshSession()

    /**
     * The signed-in user as the host sees it; null while signed out.
     */
    fun getUserProfile(): UserProfile? =
        SharedIdentitySDK.getAccessToken()?.let {
            UserProfile(accessToken = it, customerId = SharedIdentitySDK.get<SharedSettingsHelper>().profile?.customerId)
        }

    class UserProfile(val accessToken: String, val customerId: String?)

    suspend fun signOut(pageName: String, pageType: String?, referringPage: String, signOutType: SignOutType) {
        SharedIdentitySDK.signOut(
            SignOutEventParams(
                pageName = pageName,
                pageType = pageType,
                referringPage = referringPage,
                signOutType = signOutType
            )
        )
    }


    private fun validateConfiguration() {
        // Checks run in order and only the first failure is reported: mParticle before
        // LaunchDarkly.
        val error = when {
            MParticle.getInstance() == null ->
                IdentityResult.Error.ErrorType.MParticleNotConfigured

            // Reading the client throws LaunchDarklyException when LaunchDarkly was never set up,
            // so a throw maps to true.
            try { IdentityHandler.LDIdentity.client; false } catch (e: LaunchDarklyException) { true } ->
                IdentityResult.Error.ErrorType.LaunchDarklyNotConfigured

            else -> null
        }

        error?.let { throw IdentitySDKException(it) }
    }

    /**
     * Launch the flow to manage a user profile, with a referringPage to track it for analytics
     * Only should call it within an Activity context, you can't use applicationContext
     *
     * @param context Context can't be application context
     * @param openType sets the information about the link used to land a user to managing the profile (push notification, inApp banner, etc)
     * @param referringPage Sets the referring page parameter for tracking
     * @param language Sets the language of manage profile page
     *
     * @throws [IdentitySDKException] if the SDK is not properly configured
     */
    suspend fun launchManageProfile(context: Context,
                                    openType: OpenType,
                                    referringPage: String,
                                    language: IdentitySDKLanguage) {
        // Without a brand name OAuth counts as unconfigured, and this is checked before the other
        // setup checks.
        val uid = IdentityCommonConfig.brand
        if (uid.isNullOrBlank()) {
            throw IdentitySDKException(IdentityResult.Error.ErrorType.OAuthNotConfigured)
        }

        validateConfiguration()

        val identity = SharedIdentitySDK.getInstance()
        if (!identity.isUserLoggedIn()) {
            throw IdentitySDKException(IdentityResult.Error.ErrorType.UserNotLoggedIn)
        }

        // remoteConfigDataSource is lateinit, so this throws if it was never assigned.
        if (!remoteConfigDataSource.isManageProfileEnabled()) {
            throw IdentitySDKException(IdentityResult.Error.ErrorType.ManageProfileDisabled)
        }

        // The remote flag picks the in-app native screen; otherwise the profile page opens in a
        // Custom Tab.
        if (IsNativeManageProfileEnabled.getValue(remoteConfigProvider = SharedIdentitySDK.get()) == true) {
            val args = IdentityArgs(flow = IdentityFlow.MANAGE_PROFILE, openType = openType, language = language, referringPage = referringPage)
            val intent = Intent(context, IdentityActivity::class.java)
            // IdentityActivity reads its arguments under this extra key.
            intent.putExtra("IDENTITY_ARGS", args)
            context.startActivity(intent)
        } else {
            val manageProfileUrl = identity.getManageProfileUrl().toUri()

            customTabsIntent.launchUrl(context, manageProfileUrl)
        }
    }

    /**
     * The host's form: the page is the screen title, the language the common configuration's.
     */
    internal suspend fun launchManageProfile(context: Context,
                                             openType: OpenType,
                                             screenTitle: String,
                                             commonConfig: IdentityCommonConfig) {
        launchManageProfile(context, openType, referringPage = screenTitle, language = commonConfig.currentLanguage)
    }

    /**
     * The token and names are not sent: the sync works from the SDK's stored session.
     */
    suspend fun syncUserProfile(identityToken: String, firstName: String, lastName: String)  {
        // Runs before the wait so a missing mParticle or LaunchDarkly setup fails at once.
        validateConfiguration()

        // Wait until the SDK has finished setting up
        while(!isReady) {
            delay(50L)
        }

        val identity = SharedIdentitySDK.getInstance()
        // EventParams has no token or name fields, so the sync goes out with the default event
        // parameters; the profile itself comes from the server.
        val eventParams = EventParams.DEFAULT

        identity.syncUserProfile(eventParams)
    }
}
