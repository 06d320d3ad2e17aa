/*
 * Base view metric that gathers page context into the inherited params map and sends it to Adobe.
 * Callers set contentType, section, sponsorName and template, and each of these writes one entry.
 * track then adds station, visit, device, time, home-screen, orientation, location, push and login
 * entries to the same map. The finished map goes first to Audience and then, under contextdata,
 * into a generic track event whose state is empty.
 */
package com.cylara.news.analytics.adobe.pageviews

import androidx.core.app.NotificationManagerCompat
import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import com.cylara.news.analytics.AnalyticsUtils
import com.cylara.news.analytics.HomePage
import com.cylara.news.analytics.adobe.AdobeAnalyticsManager
import com.cylara.news.analytics.adobe.AnalyticsMetric
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.MobileId
import com.cylara.news.analytics.adobe.OptStatus
import com.cylara.news.analytics.adobe.Orientation
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.UnifiedAuthState
import com.cylara.news.analytics.adobe.VisitorType
import com.cylara.news.extension.isLandscape
import com.cylara.news.extension.isTablet
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

/**
 * Base class describing all possible view metrics
 */
open class PageView : AnalyticsMetric(), Viewable {

    companion object {
        const val CONTENT_TYPE = "nbcuots.contenttype"
        const val SECTION = "nbcuots.section"
        const val SPONSOR_NAME = "nbcuots.sponsorname"
        const val TEMPLATE = "nbcuots.template"
    }

    /**
     * The enum stays in the backing field for reads, while its text form is what reaches params;
     * template below follows the same pattern.
     */
    var contentType: ContentType? = null
        set(contentType) {
            field = contentType
            setParam(CONTENT_TYPE, contentType.toString(), false)
        }

    var section: String?
        get() = params[SECTION]
        set(section) {
            setParam(SECTION, section, false)
        }

    var sponsorName: String?
        get() = params[SPONSOR_NAME]
        set(sponsorName) {
            setParam(SPONSOR_NAME, sponsorName, false)
        }

    var template: Template? = null
        set(template) {
            field = template
            setParam(TEMPLATE, template.toString(), false)
        }

    /**
     * Adds the station, visit, device, time and opt-in parameters and sends the view as a generic
     * track event with an empty state; Audience gets the parameters before the event is sent.
     */
    fun track(manager: AdobeAnalyticsManager) {
        val context = manager.context
        // Without a configuration or adobe block, the five station entries are skipped and the
        // rest of track runs unchanged.
        val adobe = manager.configUtils.getConfigProvider().configurations?.adobe
        if (adobe != null) {
            setParam("nbcuots.businessunit", adobe.businessUnit, true)
            setParam("nbcuots.callsign", adobe.callSign, false)
            setParam("nbcuots.division", adobe.division, false)
            setParam("nbcuots.server", adobe.serverName, false)
            setParam("nbcuots.rsid", adobe.reportSuite, false)
        }
        // A missing visitor id becomes an empty string, so the key is always sent.
        setParam("nbcuots.scvisitorid", manager.preferenceStorage.getVisitorId() ?: "", false)
        // A returning visitor is reported as OLD; anyone else is reported as NEW.
        setParam(
            "nbcuots.visitortype",
            if (manager.returningVisitor) VisitorType.OLD.toString() else VisitorType.NEW.toString(),
            false
        )
        setParam("nbcuots.timesvisited", manager.visitCount.toString(), false)
        // The raw day count is mapped through AnalyticsUtils.visitTimeFor, and the text of that
        // result is sent.
        setParam("nbcuots.sincelastvisit", AnalyticsUtils.visitTimeFor(manager.daysSinceLastVisit).toString(), false)
        setParam(
            "nbcuots.mobileid",
            if (context.isTablet()) MobileId.TABLET.toString() else MobileId.PHONE.toString(),
            false
        )
        setParam("nbcuots.mobileuseragent", "Android", false)
        setParam("nbcuots.appversion", "8.6.1", false)
        // The full English weekday name, whatever the device language.
        setParam("nbcuots.day", SimpleDateFormat("EEEE", AnalyticsUtils.usLocale).format(Date()), false)
        setParam("nbcuots.hour", AnalyticsUtils.currentHalfHourTime(), false)
        // "hh" is the 12-hour clock with no AM/PM marker.
        setParam("nbcuots.minute", SimpleDateFormat("hh:mm", AnalyticsUtils.usLocale).format(Date()), false)
        // This when covers every HomePage value with no else branch, so any new HomePage value
        // will not compile until it gets a label here.
        val homeScreen = when (HomePage.fromValue(manager.homePageName)) {
            HomePage.WEATHER -> "weather"
            HomePage.NEWS -> "news"
            HomePage.SCORES -> "scores"
            HomePage.VIDEO -> "video"
            HomePage.FAST_CHANNEL -> "fast channel"
            // The account tab is reported as "sign in" unless login is exactly true.
            HomePage.ACCOUNT -> if (manager.authRepository.isLoggedIn().value == true) "account" else "sign in"
        }
        setParam("nbcuots.homescreen", homeScreen, false)
        setParam(
            "nbcuots.orientation",
            if (context.isLandscape) Orientation.LANDSCAPE.toString() else Orientation.PORTRAIT.toString(),
            false
        )
        // Both checks always run; location counts as opted in only when both pass.
        val locationEnabled = manager.locationHelper.isLocationServiceEnabled(context)
        val permissionGranted = manager.locationHelper.hasLocationPermission(context)
        setParam(
            "nbcuots.locationstatus",
            if (locationEnabled && permissionGranted) OptStatus.OPTED_IN.toString() else OptStatus.OPTED_OUT.toString(),
            false
        )
        // Push status reflects only the app-wide notification switch reported by
        // NotificationManagerCompat, not individual channels.
        setParam(
            "nbcuots.pushstatus",
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) OptStatus.OPTED_IN.toString()
            else OptStatus.OPTED_OUT.toString(),
            false
        )
        setParam("nbcuots.platform", "app", false)
        // Only a login value of exactly true is authenticated; false or null reports
        // unauthenticated, the same test the account home screen uses.
        val authState = when (manager.authRepository.isLoggedIn().value) {
            true -> UnifiedAuthState.AUTHENTICATED
            else -> UnifiedAuthState.UNAUTHENTICATED
        }
        setParam("nbcuots.identityauth", authState.value, false)
        // The page name in this log is always empty, matching the empty state put in the event.
        Timber.d("Page Name = %s, Context Data = %s", "", params.toString())
        Audience.signalWithData(params, null)

        val adobeData: MutableMap<String, Any> = HashMap()
        adobeData["state"] = ""
        adobeData["contextdata"] = params
        val event = Event.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent"
        ).setEventData(adobeData).build()
        MobileCore.dispatchEvent(event)
    }
}
