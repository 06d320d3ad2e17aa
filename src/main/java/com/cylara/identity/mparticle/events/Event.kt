package com.cylara.identity.mparticle.events

import com.cylara.identity.DeviceContext
import com.cylara.identity.mparticle.EventType
import com.cylara.identity.mparticle.helpers.toTrueFalseString
import com.cylara.identity.mparticle.params.EventParams

/**
 * One analytics event as AnalyticsLoggerImpl sends it. Null or blank attribute values are dropped
 * before the event reaches the event logger.
 */
interface Event {
    /**
     * Implementations build attributes by adding maps with +. When a key repeats, the later map's
     * value wins.
     */
    val name: String?
    val type: EventType?
    val attributes: Map<String, String?>
}

/**
 * The page context every screen event carries.
 */
internal fun EventParams.pageAttributes(): Map<String, String?> = mapOf(
    "Page Name" to pageName,
    "Page Type" to pageType,
    "Referring Page" to referringPage,
    "Launching Referring Page" to launchingReferringPage,
    "Registration Referrer" to registrationReferrer,
    "Open Type" to openType,
)

/**
 * Returned as a pair so events can add it to their attribute maps with +.
 */
internal fun signedInAttribute(isSignedIn: Boolean): Pair<String, String> =
    "Signed In" to isSignedIn.toTrueFalseString()

/**
 * A missing display size gives a null value, which is dropped before logging.
 */
internal fun DeviceContext.deviceAttributes(): Map<String, String?> = mapOf(
    "Orientation" to getOrientation().name,
    "Screen Size" to getDisplaySize()?.let { (width, height) -> "${width}x$height" },
)
