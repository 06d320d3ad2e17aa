/*
 * Turns each AnalyticsLogger call into an event object and hands it to a single EventLogger. Each
 * event is built from the call's arguments plus session state read from sharedSettings at the
 * moment of the call, so it reflects the state at logging time. All event methods pass through
 * sendEvent. sendEvent drops null and blank attribute values and merges in the shared cache of
 * IdentityAnalytics.defaultInstance. For events that carry attribute changes, it also updates user
 * attributes. Identity, flush and setUserAttributes calls go straight to the EventLogger.
 */
package com.cylara.identity.mparticle

import com.cylara.identity.DeviceContext
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.analytics.CovaticEventLogger
import com.cylara.identity.analytics.IdentityAnalytics
import com.cylara.identity.analytics.model.AnalyticsEventMetadata
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.mparticle.events.AuthenticationSuccessEvent
import com.cylara.identity.mparticle.events.ClickActionEvent
import com.cylara.identity.mparticle.events.ConversionEvent
import com.cylara.identity.mparticle.events.ErrorEvent
import com.cylara.identity.mparticle.events.Event
import com.cylara.identity.mparticle.events.EventWithAttributeChange
import com.cylara.identity.mparticle.events.PageLoadEvent
import com.cylara.identity.mparticle.events.ProfileUpdateEvent
import com.cylara.identity.mparticle.events.RegistrationSuccessEvent
import com.cylara.identity.mparticle.events.SignOutEvent
import com.cylara.identity.mparticle.params.ErrorSystem
import com.cylara.identity.mparticle.params.ErrorType
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.mparticle.params.SignOutEventParams

internal class AnalyticsLoggerImpl(
    private val eventLogger: EventLogger,
    private val covaticEventLogger: CovaticEventLogger,
    private val sharedSettings: SharedSettingsHelper,
    private val deviceContext: DeviceContext,
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val configAttributesProvider: ConfigurationEventAttributesProvider,
) : AnalyticsLogger {
    // Drops blank attributes and adds the shared analytics attributes before logging.
    private fun sendEvent(logger: EventLogger, event: Event) {
        // Map plus lets the cache win on a key clash. For example, with attributes {a=1, b=" "}
        // and cache {a=2}, b is first dropped as blank and the logged map is {a=2}. Custom flags
        // are always sent as an empty map.
        logger.logEvent(
            event.name, event.type, (event.attributes.filterValues { !it.isNullOrBlank() } as Map<String, String>) + IdentityAnalytics.defaultInstance.cache,
            emptyMap(),
        )

        // This runs after logEvent, so the event is logged before the user attributes change.
        // Events of other types never touch user attributes here.
        if (event is EventWithAttributeChange) {
            logger.setUserAttributes(event.attributeChanges)
        }
    }

    override suspend fun flush() {
        eventLogger.flush()
    }

    override fun setUserAttributes(attributes: Map<String, String?>?) {
        // The map with String? values is accepted where EventLogger expects Any? values, because
        // the value type of Kotlin's read-only Map is covariant.
        return eventLogger.setUserAttributes(attributes)
    }

    override fun logRegistrationSuccess(signInType: SignInType, eventParams: EventParams) {
        // Session validity and signed-in state are separate reads from sharedSettings, both taken
        // at this call.
        sendEvent(
            eventLogger,
            RegistrationSuccessEvent(
                seSessionValid = sharedSettings.isSessionValid(),
                signInAction = signInType,
                deviceContext = deviceContext,
                eventParams = eventParams,
                isSignedIn = sharedSettings.isSignedIn(),
            ),
        )
    }

    override fun logClickAction(clickedLocation: String, clickType: String, eventParams: EventParams) {
        sendEvent(
            eventLogger,
            ClickActionEvent(
                deviceContext = deviceContext,
                clickedElement = clickedLocation,
                clickType = clickType,
                eventParams = eventParams,
                isSignedIn = sharedSettings.isSignedIn(),
            ),
        )
    }

    override fun logError(
        eventParams: EventParams,
        description: String,
        errorType: ErrorType,
        errorSystem: ErrorSystem,
        details: String?,
    ) {
        // The two enums are sent as their event-name strings rather than as enum values.
        sendEvent(
            eventLogger,
            ErrorEvent(
                description = description,
                errorType = errorType.errorTypeEventName,
                errorSystem = errorSystem.errorSystemEventName,
                details = details,
                eventParams = eventParams,
                isSignedIn = sharedSettings.isSignedIn(),
            ),
        )
    }

    override suspend fun logSignOut(params: SignOutEventParams?) {
        val event = SignOutEvent(params)
        sendEvent(eventLogger, event)
        // flush starts only after sendEvent returns, so the sign-out event has already been handed
        // to the EventLogger when flushing begins.
        flush()
    }

    override fun logConversion(signInType: SignInType, eventParams: EventParams) {
        // Conversion events get only session validity, sign-in type and params; no signed-in flag
        // or device context is passed.
        sendEvent(
            eventLogger,
            ConversionEvent(
                seSessionValid = sharedSettings.isSessionValid(),
                signInAction = signInType,
                eventParams = eventParams,
            ),
        )
    }

    override fun logProfileUpdate(eventParams: EventParams, operations: List<ProfileEventOperation>) {
        // The operations list is handed to the event unchanged. If the resulting event is an
        // EventWithAttributeChange, sendEvent applies its changes.
        sendEvent(
            eventLogger,
            ProfileUpdateEvent(eventParams, operations),
        )
    }

    override suspend fun login(identity: UserIdentity?) {
        // Forwarded unchanged, including a null identity.
        eventLogger.login(identity)
    }

    override fun logAuthenticationSuccess(signInType: SignInType, eventParams: EventParams) {
        // expiryTime is passed as its toString text, not as its original type.
        sendEvent(
            eventLogger,
            AuthenticationSuccessEvent(
                eventParams = eventParams,
                isSessionValid = sharedSettings.isSessionValid(),
                expiryTime = sharedSettings.expiryTime.toString(),
                signInAction = signInType,
                isSignedIn = sharedSettings.isSignedIn(),
            ),
        )
    }

    override fun logPageLoad(eventParams: EventParams, metadata: AnalyticsEventMetadata, customAttributes: Map<String, String>?) {
        // The configuration provider is handed to the event instead of being called here, so this
        // method adds no configuration attributes itself.
        sendEvent(
            eventLogger,
            PageLoadEvent(
                deviceContext = deviceContext,
                eventParams = eventParams,
                isSignedIn = sharedSettings.isSignedIn(),
                metadata = metadata,
                configAttributesProvider = configAttributesProvider,
                customAttributes = customAttributes,
            ),
        )
    }

    override suspend fun logout(identity: UserIdentity?) {
        // Forwarded unchanged, including a null identity.
        eventLogger.logout(identity)
    }
}
