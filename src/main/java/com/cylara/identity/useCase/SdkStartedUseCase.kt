/*
 * When the SDK starts successfully, this tags the analytics user with the Android platform and the
 * configured brand. It then syncs the user profile on an injected coroutine scope and calls
 * onComplete after that sync returns.
 */
package com.cylara.identity.useCase

import co.touchlab.kermit.Logger
import com.cylara.identity.IdentityCommonConfig
import com.cylara.identity.IdentityKoinComponent
import com.cylara.identity.SharedIdentitySDK
import com.cylara.identity.mparticle.AnalyticsLogger
import com.cylara.identity.mparticle.MParticleUserAttribute
import com.cylara.identity.mparticle.params.EventParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Use case that consolidates all startup logic when the SDK starts successfully.
 */
class SdkStartedUseCase : IdentityKoinComponent {
    private val analyticsLogger: AnalyticsLogger by inject()
    internal val logger: Logger by inject { parametersOf("SdkStartedUseCase") }
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Performs all SDK startup tasks.
     */
    operator fun invoke(onComplete: () -> Unit) {
        logger.d("IdentitySDK started successfully")
        val brand = IdentityCommonConfig.brand
        logger.d("Setting Platform and Brand attributes")
        analyticsLogger.setUserAttributes(
            mapOf(
                MParticleUserAttribute.UserPlatform.attributeName to "Android",
                MParticleUserAttribute.UserProduct.attributeName to brand
            )
        )
        logger.a("Syncing user profile")
            // invoke returns without waiting. onComplete runs later inside the launched coroutine,
            // and it is skipped if syncUserProfile throws.
            coroutineScope.launch {
                SharedIdentitySDK.syncUserProfile(params = EventParams.DEFAULT).run {
                    onComplete()
                }
        }
    }
}
