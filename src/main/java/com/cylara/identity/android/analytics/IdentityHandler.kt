package com.cylara.identity.android.analytics

import com.cylara.identity.mparticle.UserIdentity
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's hold on the host's mParticle and LaunchDarkly clients: both are set up by the host, and
 * the SDK only uses them.
 */
object IdentityHandler {

    /** Background scope for mParticle identity retries. */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * client and get() make the same call, and both throw until the host initialises LaunchDarkly.
     */
    object LDIdentity {
        /** Throws LaunchDarklyException while the host has not initialised LaunchDarkly. */
        val client: LDClient
            get() = LDClient.get()

        fun get(): LDClient = LDClient.get()

        fun createContext(key: String, name: String): LDContext =
            LDContext.builder(key).name(name).build()
    }

    object MParticleIdentity {
        enum class MParticleActionType { LOGIN, LOGOUT, MODIFY }

        /** User attributes set while no mParticle user exists, written once one does. */
        val pendingAttributes: MutableMap<String, String> = LinkedHashMap()

        @JvmField
        var flags: Int = 0

        /**
         * First attempts pass retry = true, so a failure goes to MParticleTryAgainFailureListener
         * instead of resuming right away.
         */
        fun login(callback: ResumeCallback, identity: UserIdentity) =
            run(MParticleActionType.LOGIN, identity.toRequest(), callback, retry = true)

        /**
         * Logout identifies as an empty user.
         */
        fun logout(callback: ResumeCallback) =
            run(MParticleActionType.LOGOUT, IdentityApiRequest.withEmptyUser().build(), callback, retry = true)

        fun modify(callback: ResumeCallback, identity: UserIdentity) =
            run(MParticleActionType.MODIFY, identity.toRequest(), callback, retry = true)

        /** Runs the action once more after a failure; the callback resumes whatever that gives. */
        fun tryAgain(
            instance: MParticle,
            actionType: MParticleActionType,
            request: IdentityApiRequest,
            callback: ResumeCallback
        ) {
            // retry = false makes this the last attempt: its failure resumes the callback, so
            // retries cannot loop.
            scope.launch { run(actionType, request, callback, retry = false, mParticle = instance) }
        }

        /**
         * The request carries only the customer id and the e-mail.
         */
        private fun UserIdentity.toRequest(): IdentityApiRequest =
            IdentityApiRequest.withEmptyUser().customerId(customerId).email(email).build()

        /**
         * Defaults to the current mParticle instance; tryAgain passes the instance that failed.
         */
        private fun run(
            actionType: MParticleActionType,
            request: IdentityApiRequest,
            callback: ResumeCallback,
            retry: Boolean,
            mParticle: MParticle? = MParticle.getInstance()
        ) {
            // Without mParticle there is nothing to wait for.
            val identityApi = mParticle?.Identity() ?: return callback.onResume()
            val task = when (actionType) {
                MParticleActionType.LOGIN -> identityApi.login(request)
                MParticleActionType.LOGOUT -> identityApi.logout(request)
                MParticleActionType.MODIFY -> identityApi.modify(request)
            }
            // Every path resumes the callback: success, the final failure, or no mParticle at all.
            task.addSuccessListener { callback.onResume() }
            if (retry) {
                task.addFailureListener(MParticleTryAgainFailureListener(actionType, request, callback))
            } else {
                task.addFailureListener { callback.onResume() }
            }
        }
    }
}
