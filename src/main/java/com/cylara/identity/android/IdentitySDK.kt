package com.cylara.identity.android

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import com.launchdarkly.sdk.android.LaunchDarklyException
import com.mparticle.MParticle
import com.cylara.identity.IdentityMobileConfig
import com.cylara.identity.SharedIdentitySDK
import com.cylara.identity.android.activity.IdentityActivity
import com.cylara.identity.android.analytics.IdentityHandler
import com.cylara.identity.android.integration.IdentityArgs
import com.cylara.identity.android.integration.IdentityResult
import com.cylara.identity.android.integration.IdentitySDKException
import com.cylara.identity.configuration.DefaultRemoteConfigDataSource
import com.cylara.identity.configuration.config.IsNativeManageProfileEnabled
import com.cylara.identity.helpers.PasskeyDataSource
import com.cylara.identity.model.IdentityFlow
import com.cylara.identity.model.IdentitySDKLanguage
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.OpenType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json

@Suppress("StaticFieldLeak")
/**
 * Singleton instance of the Identity SDK
 */
object IdentitySDK {
    internal var isInitialized = false
    var isReady = false
    internal var passkeyDataSource: PasskeyDataSource? = null
    lateinit var remoteConfigDataSource: DefaultRemoteConfigDataSource
    private val json = Json { ignoreUnknownKeys = true }
    private val customTabsIntent: CustomTabsIntent = CustomTabsIntent
        .Builder()
        .setShowTitle(true)
        .build()

    internal val scope = MainScope()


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
        val uid = IdentityMobileConfig.getBrand()?.name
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
        if (IsNativeManageProfileEnabled.getValue(latestContext = remoteConfigDataSource.remoteConfigProvider)) {
            // The native flow gets the literal "None" as uid, not the brand name checked above.
            val args = IdentityArgs(flow = IdentityFlow.MANAGE_PROFILE, uid = "None", openType = openType, sdkLanguage = language, referringPage = referringPage)
            val intent = Intent(context, IdentityActivity::class.java)
            // IdentityActivity reads its arguments under this extra key.
            intent.putExtra("IDENTITY_ARGS", args)
            context.startActivity(intent)
        } else {
            // Throws NullPointerException if no manage profile URL is available.
            val manageProfileUrl = identity.getManageProfileUrl()!!.toUri()

            customTabsIntent.launchUrl(context, manageProfileUrl)
        }
    }

    suspend fun syncUserProfile(firstName: String, lastName: String, adwGeoId: String)  {
        // Runs before the wait so a missing mParticle or LaunchDarkly setup fails at once.
        validateConfiguration()

        // Wait until the SDK has finished setting up
        while(!isReady) {
            delay(50L)
        }

        val identity = SharedIdentitySDK.getInstance()
        val eventParams = EventParams(
            firstName = firstName,
            lastName = lastName,
            adwGeoId = adwGeoId
        )

        identity.syncUserProfile(eventParams)
    }
}
