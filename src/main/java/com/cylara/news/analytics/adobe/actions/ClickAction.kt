/*
 * Describes a user action and sends it to Adobe. Callers set the action and content properties,
 * and each setter writes into the inherited params map. They then call track, which adds station,
 * device, visitor and login entries to the same map, logs it and builds a generic track event from
 * it. Audience is then signalled with that map.
 */
package com.cylara.news.analytics.adobe.actions

import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.AdobeAnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.MobileId
import com.cylara.news.analytics.adobe.UnifiedAuthState
import com.cylara.news.extension.isTablet
import timber.log.Timber

/**
 * Metric to describe actions like clicking refreshing etc
 */
class ClickAction : Action() {

    companion object {
        const val CONTENT_ID = "nbcuots.contentid"
        const val CONTENT_TITLE = "nbcuots.contenttitle"
        const val CONTENT_TYPE = "nbcuots.contenttype"
        const val ACTION_MODULE = "nbcuots.actionmodule"
        const val ACTION_NAME = "nbcuots.actionname"
    }

    /**
     * Must be set before it is read, including by track's log line and event data; reading it
     * while unset fails the cast to String.
     */
    var actionName: String
        get() = params[ACTION_NAME] as String
        set(name) {
            setParam(ACTION_NAME, name, true)
        }

    var contentId: String?
        get() = params[CONTENT_ID]
        set(id) {
            setParam(CONTENT_ID, id, false)
        }

    var contentTitle: String?
        get() = params[CONTENT_TITLE]
        set(title) {
            setParam(CONTENT_TITLE, title, false)
        }

    /**
     * As with template, the enum stays in the backing field for reads, while its text goes into
     * params; actionModule below follows the same pattern.
     */
    var contentType: ContentType? = null
        set(type) {
            field = type
            setParam(CONTENT_TYPE, type.toString(), false)
        }

    var actionModule: ActionModule? = null
        set(module) {
            field = module
            setParam(ACTION_MODULE, module.toString(), false)
        }

    /**
     * Adds the station, visitor and device parameters and sends the action as a generic track
     * event; Audience gets the same parameter map after dispatch.
     */
    fun track(manager: AdobeAnalyticsManager) {
        // When the configuration or its adobe block is missing, the four station entries are
        // skipped and the rest of track runs unchanged.
        val adobe = manager.configUtils.getConfigProvider().configurations?.adobe
        if (adobe != null) {
            setParam("nbcuots.division", adobe.division, false)
            setParam("nbcuots.businessunit", adobe.businessUnit, true)
            setParam("nbcuots.callsign", adobe.callSign, false)
            setParam("nbcuots.rsid", adobe.reportSuite, false)
        }
        // A missing visitor id is sent as an empty string, so the key is always present.
        setParam("nbcuots.scvisitorid", manager.preferenceStorage.getVisitorId() ?: "", false)
        setParam(
            "nbcuots.mobileid",
            if (manager.context.isTablet()) MobileId.TABLET.toString() else MobileId.PHONE.toString(),
            false
        )
        setParam("nbcuots.mobileuseragent", "Android", false)
        setParam("nbcuots.appversion", "8.6.1", false)
        setParam("nbcuots.platform", "app", false)
        // Only a login value of exactly true counts as authenticated; false and null both report
        // unauthenticated.
        val authState = when (manager.authRepository.isLoggedIn().value) {
            true -> UnifiedAuthState.AUTHENTICATED
            else -> UnifiedAuthState.UNAUTHENTICATED
        }
        setParam("nbcuots.identityauth", authState.value, false)
        Timber.d("Action Name = %s, Context Data = %s", actionName, params.toString())

        // The event data holds params, with every entry set above, under contextdata, and the
        // action name under action.
        val adobeData: MutableMap<String, Any> = HashMap()
        adobeData["action"] = actionName
        adobeData["contextdata"] = params
        val event = Event.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent"
        ).setEventData(adobeData).build()
        MobileCore.dispatchEvent(event)
        Audience.signalWithData(params, null)
    }
}
