/*
 * Runs one of many small callbacks, chosen by the integer action code given at construction, with
 * two untyped arguments that each branch casts to the types it needs. Codes 0 and 1 fill analytics
 * context data on a click action or page view from the manager's config, stored preferences,
 * device state and clock, then dispatch it as a generic track event through MobileCore. The other
 * codes forward their arguments to ad, web view, performance, scheduling, Compose or fragment
 * code, and any unlisted code is handled as a map callout swap. No state is kept between runs, so
 * each instance does exactly the work its code selects each time run() is called.
 */
package app.tasks

import a.a.a.a.b.d.b.e_2
import a.a.a.a.b.d.c.k_2
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension
import com.criteo.publisher.BannerLogMessage
import com.criteo.publisher.Bid
import com.criteo.publisher.BidResponseListener
import com.criteo.publisher.CriteoBannerMraidController
import com.criteo.publisher.advancednative.CriteoNativeAd
import com.criteo.publisher.advancednative.CriteoNativeLoader
import com.criteo.publisher.adview.CriteoMraidController
import com.criteo.publisher.adview.MraidActionResult
import com.criteo.publisher.adview.MraidState
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import com.cylara.news.HomeFragment
import com.cylara.news.analytics.AnalyticsUtils
import com.cylara.news.analytics.HomePage
import com.cylara.news.analytics.adobe.AdobeAnalyticsManager
import com.cylara.news.analytics.adobe.MobileId
import com.cylara.news.analytics.adobe.OptStatus
import com.cylara.news.analytics.adobe.Orientation
import com.cylara.news.analytics.adobe.UnifiedAuthState
import com.cylara.news.analytics.adobe.VisitorType
import com.cylara.news.analytics.adobe.actions.ClickAction
import com.cylara.news.analytics.adobe.pageviews.PageView
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.extension.isLandscape
import com.cylara.news.extension.isTablet
import com.cylara.news.network.model.config.Adobe
import com.cylara.news.ui.model.BranchParams
import com.cylara.news.ui.radar.NbcGeoCallOutView
import com.veldato.nbcots.nbcwashington.android.R
import com.cyratra.android.tblweb.TBLWebViewManager
import com.urbanairship.iam.info.InAppMessageMediaInfo
import com.urbanairship.webkit.AirshipWebView
import com.wsi.mapcalloutsbasic.WSIMapGeoCalloutView
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

/**
 * Holds the action code and its two arguments. Nothing is checked at construction: an argument of
 * the wrong type fails with ClassCastException only when run() reaches that code's cast. Every
 * code outside 0 to 18, negative ones included, reaches the else branch.
 */
class DispatchTask(
    val action: Int,
    val arg1: Any?,
    val arg2: Any?
) : Runnable {
    /**
     * Selects a branch by action. Code 12 can leave early through a non-local return from its run
     * block, and code 17 catches its own exceptions. Other branches let failures from casts or !!
     * reach the caller.
     */
    override fun run() {
        when (action) {
            // Builds the context data for a click action, then sends it both as a track event and
            // to Audience.a.
            0 -> {
                val adobeAnalyticsManager = arg1 as AdobeAnalyticsManager
                val action = arg2 as ClickAction
                // When the configurations or their adobe section are missing, the four
                // config-based keys are simply not set on this action.
                val adobe: Adobe? = adobeAnalyticsManager.configUtils.getConfigProvider().getConfigurations()?.adobe
                if (adobe != null) {
                    action.setParam("nbcuots.division", adobe.division, false)
                    // Only the business unit passes true as the third argument. How that flag
                    // changes storage is decided by setParam.
                    action.setParam("nbcuots.businessunit", adobe.businessUnit, true)
                    action.setParam("nbcuots.callsign", adobe.callSign, false)
                    action.setParam("nbcuots.rsid", adobe.reportSuite, false)
                }
                val visitorId: String? =
                    adobeAnalyticsManager.preferenceStorage.getVisitorId()
                // A missing visitor id is stored as an empty string, so this key is always
                // present.
                action.setParam("nbcuots.scvisitorid", visitorId ?: "", false)
                action.setParam(
                    "nbcuots.mobileid",
                    if (isTablet(adobeAnalyticsManager.context!!)) MobileId.TABLET.toString() else MobileId.PHONE.toString(),
                    false
                )
                action.setParam("nbcuots.mobileuseragent", "Android", false)
                action.setParam("nbcuots.appversion", "8.6.1", false)
                action.setParam("nbcuots.platform", "app", false)


                // A null login value falls into else along with false, so only true counts as
                // AUTHENTICATED.
                val enumAuthState = when(adobeAnalyticsManager.authRepository.isLoggedIn().value) {
                    true -> UnifiedAuthState.AUTHENTICATED
                    else -> UnifiedAuthState.UNAUTHENTICATED
                }
                action.setParam("nbcuots.identityauth", enumAuthState.value, false)
                Timber.d("Action Name = %s, Context Data = %s", action.actionName, action.params.toString())

                val actionName: String = action.actionName
                // The event data holds the action name under "action" and the action's params map
                // under "contextdata".
                val adobeData: MutableMap<String, Any> = java.util.HashMap()
                adobeData["action"] = actionName
                adobeData["contextdata"] = action.params
                val event: Event = Event.Builder(
                    "Analytics Track",
                    "com.adobe.eventType.generic.track",
                    "com.adobe.eventSource.requestContent"
                ).setEventData(adobeData).build()
                // The event goes to MobileCore first, and the same params map is then passed to
                // Audience.a.
                MobileCore.dispatchEvent(event)
                Audience.a(action.params)
            }
            // Builds the page view context data. It has more keys than code 0, including server,
            // visitor history, time, home screen, orientation and opt-in states.
            1 -> {
                val adobeAnalyticsManager = arg1 as AdobeAnalyticsManager
                val pageView = arg2 as PageView
                val adobe: Adobe? = adobeAnalyticsManager.configUtils.getConfigProvider().getConfigurations()?.adobe
                if (adobe != null) {
                    pageView.setParam("nbcuots.businessunit", adobe.businessUnit, true)
                    pageView.setParam("nbcuots.callsign", adobe.callSign, false)
                    pageView.setParam("nbcuots.division", adobe.division, false)
                    pageView.setParam("nbcuots.server", adobe.serverName, false)
                    pageView.setParam("nbcuots.rsid", adobe.reportSuite, false)
                }
                val visitorId: String? = adobeAnalyticsManager.preferenceStorage.getVisitorId()
                pageView.setParam("nbcuots.scvisitorid", visitorId?:"", false)
                pageView.setParam(
                    "nbcuots.visitortype",
                    if (adobeAnalyticsManager.isReturningVisitor) VisitorType.OLD.toString() else VisitorType.NEW.toString(),
                    false
                )
                // The visit count and the result of visitTimeFor on daysSinceLastVisit are both
                // stored as text.
                pageView.setParam("nbcuots.timesvisited", adobeAnalyticsManager.visitCount.toString(), false)
                pageView.setParam(
                    "nbcuots.sincelastvisit",
                    AnalyticsUtils.visitTimeFor(adobeAnalyticsManager.daysSinceLastVisit).toString(),
                    false
                )
                pageView.setParam(
                    "nbcuots.mobileid",
                    if (isTablet(adobeAnalyticsManager.context!!)) MobileId.TABLET.toString() else MobileId.PHONE.toString(),
                    false
                )
                pageView.setParam("nbcuots.mobileuseragent", "Android", false)
                pageView.setParam("nbcuots.appversion", "8.6.1", false)
                // The "EEEE" pattern gives the full weekday name in the given locale, for example
                // Monday.
                val simpleDateFormatSimple =
                    SimpleDateFormat("EEEE", AnalyticsUtils.usLocale)
                val day = simpleDateFormatSimple.format(Date())
                pageView.setParam("nbcuots.day", day, false)
                pageView.setParam("nbcuots.hour", AnalyticsUtils.currentHalfHourTime(), false)
                // "hh:mm" is a 12-hour clock with no AM/PM marker, so 14:05 and 02:05 both give
                // "02:05". This reads the clock again with a new Date, not the one used for the
                // day.
                val sdfMinute =
                    SimpleDateFormat("hh:mm", AnalyticsUtils.usLocale)
                val minute = sdfMinute.format(Date())
                pageView.setParam("nbcuots.minute", minute, false)
                // The when covers every HomePage entry and needs no else. For ACCOUNT, a login
                // value of true gives "account", and false or null give "sign in".
                val homePage: HomePage = HomePage.fromValue(adobeAnalyticsManager.homePageName)
                val pagename = when (homePage) {
                    HomePage.WEATHER -> "weather"
                    HomePage.NEWS -> "news"
                    HomePage.SCORES -> "scores"
                    HomePage.VIDEO -> "video"
                    HomePage.FAST_CHANNEL -> "fast channel"
                    HomePage.ACCOUNT -> if (adobeAnalyticsManager.authRepository.isLoggedIn().value == true) "account" else "sign in"
                }
                pageView.setParam("nbcuots.homescreen",pagename,false)
                pageView.setParam(
                    "nbcuots.orientation",
                    if (isLandscape(adobeAnalyticsManager.context!!)) Orientation.LANDSCAPE.toString() else Orientation.PORTRAIT.toString(),
                    false
                )
                // Both checks always run; location counts as opted in only when both pass.
                val locationHelper = adobeAnalyticsManager.locationHelper
                val locationEnabled = locationHelper.isLocationEnabled(adobeAnalyticsManager.context!!)
                val permissionGranted = locationHelper.hasLocationPermission(adobeAnalyticsManager.context!!)
                // Only location enabled together with permission granted gives OPTED_IN. Either
                // check failing gives OPTED_OUT.
                pageView.setParam(
                    "nbcuots.locationstatus",
                    if (locationEnabled && permissionGranted) OptStatus.OPTED_IN.toString() else OptStatus.OPTED_OUT.toString(),
                    false
                )
                // This reflects whether notifications are enabled for the app as a whole, read
                // each time a page view is sent.
                pageView.setParam(
                    "nbcuots.pushstatus",
                    if (NotificationManagerCompat.from(adobeAnalyticsManager.context!!)
                            .areNotificationsEnabled()
                    ) OptStatus.OPTED_IN.toString() else OptStatus.OPTED_OUT.toString(),
                    false
                )
                pageView.setParam("nbcuots.platform", "app", false)
                val enumAuthState = when(adobeAnalyticsManager.authRepository.isLoggedIn().value) {
                    true -> UnifiedAuthState.AUTHENTICATED
                    else -> UnifiedAuthState.UNAUTHENTICATED
                }
                pageView.setParam("nbcuots.identityauth", enumAuthState.value, false)

                // The page name is logged as an empty string, as it is sent in the event below.
                Timber.d(
                    "Page Name = %s, Context Data = %s", "", pageView.params.toString()
                )
                // Here Audience.a receives the params before the track event is dispatched, the
                // reverse of the order in code 0.
                Audience.a(pageView.params)

                // Page views put an empty string under the "state" key, where code 0 puts the
                // action name under "action".
                val actionName: String = ""
                val adobeData: MutableMap<String, Any> = java.util.HashMap()
                adobeData["state"] = actionName
                adobeData["contextdata"] = pageView.params
                val event: Event = Event.Builder(
                    "Analytics Track",
                    "com.adobe.eventType.generic.track",
                    "com.adobe.eventSource.requestContent"
                ).setEventData(adobeData).build()
                MobileCore.dispatchEvent(event)
            }
            // Sends a configuration request for the given app id, marked as internal, by handing
            // the event to extension.a.c. It does not go through MobileCore.
            2 ->{
                val extension = arg1 as ConfigurationExtension
                val configSchemaName = arg2 as String
                // linkedMapOf keeps the insertion order of the two keys.
                val configSchemaData = linkedMapOf(
                    "config.appId" to configSchemaName,
                    "config.isinternalevent" to true
                )
                val event: Event = Event.Builder("Configuration Request", "com.adobe.eventType.configuration", "com.adobe.eventSource.requestContent").setEventData(configSchemaData).build()
                extension.a.c(event)

            }
            // Delivers the bid on whatever thread runs this task.
            3 -> {
                val responseListener = arg1 as BidResponseListener
                val bid = arg2 as Bid
                // Forward the bid to the listener
                responseListener.onResponse(bid)
            }
            // Handles a close request for a banner, answering through the callback based on the
            // controller's state j.
            4 -> {
                val mraidController = arg1 as CriteoBannerMraidController
                // Erasure makes this function-type cast unchecked, so a wrong argument fails only
                // when the callback is invoked.
                val callback = arg2 as (MraidActionResult) -> Unit
                when (mraidController.j) {
                    MraidState.LOADING -> {
                        callback(
                            MraidActionResult.Error(
                                "Can't close in loading state",
                                "close"
                            )
                        )
                    }
                    // Success is reported before the web view is cleared by loading about:blank.
                    MraidState.DEFAULT -> {
                        callback(
                            MraidActionResult.Success
                        )
                        mraidController.p.loadUrl("about:blank")
                    }
                    // Closing requires the view to be attached. In either case the callback gets
                    // exactly one result, unless the callback itself throws.
                    MraidState.RESIZED, MraidState.EXPANDED -> {
                        try {
                            if (mraidController.p.isAttachedToWindow) {
                                // EXPANDED finishes the activity from C().b if there is one, and
                                // detaches the view from its parent. RESIZED calls H() instead.
                                // Both then call G().
                                if (mraidController.j === MraidState.EXPANDED) {
                                    val disclosureAwareActivity = mraidController.C().b
                                    disclosureAwareActivity?.finish()

                                    // Make sure the view is not attached to a parent anymore.
                                    val parent = mraidController.p.parent as ViewGroup?
                                    parent!!.removeView(mraidController.p)
                                } else {
                                    mraidController.H()
                                }
                                mraidController.G()
                                callback(
                                    MraidActionResult.Success
                                )
                            } else {
                                // A detached view makes no calls on the controller and only
                                // reports the error.
                                callback(
                                    MraidActionResult.Error(
                                        "View is detached from window",
                                       "close"
                                    )
                                )
                            }
                        } catch (e: Throwable) {
                            // Any Throwable from the steps above is passed to m.c as a
                            // BannerLogMessage built from the parent container, and then reported
                            // as an error result.
                            mraidController.m.c(
                                BannerLogMessage
                                    .a(mraidController.p.parentContainer, e)
                            )
                            callback(
                                MraidActionResult.Error(
                                    "Banner failed to close",
                                    "close"
                                )
                            )
                        }
                    }
                    // Closing while hidden is refused with an error and no change.
                    MraidState.HIDDEN -> {
                        callback(
                            MraidActionResult.Error(
                                "Can't close in hidden state",
                                "close"
                            )
                        )
                    }
                }

            }
            // Passes the loader and the loaded ad to the static CriteoNativeLoader.a.
            5 -> {
                val loader = arg1 as CriteoNativeLoader
                val ad = arg2 as CriteoNativeAd
                CriteoNativeLoader.a(loader, ad)
            }
            // Passes the video URL with the action name "playVideo" to c.c on the controller.
            6 -> {
                val mraidController = arg1 as CriteoMraidController
                val videoUrl = arg2 as String
                mraidController.c.c(videoUrl, "playVideo")
            }
            // Passing false as wantsReschedule tells JobScheduler the job ended and should not be
            // rescheduled.
            7 -> {
                (arg1 as JobInfoSchedulerService).jobFinished(arg2 as JobParameters, false)
            }
            // Opens the preferences only while field a is unset, so later runs keep the first
            // instance. A null context leaves it unset, and a later run can still fill it.
            8 -> {
                val deviceCacheManager = arg1 as DeviceCacheManager
                if (deviceCacheManager.a == null)
                {
                    val context: Context? = arg2 as Context?
                    if (context != null) {
                        // Mode 0 is Context.MODE_PRIVATE.
                        deviceCacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                    }
                }
            }
            // Builds the metric with l() and passes it to b.c under FOREGROUND_BACKGROUND.
            9 -> {
                val appStartTrace = arg1 as AppStartTrace
                appStartTrace.b.c((arg2 as TraceMetric.Builder).l() as TraceMetric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            // Does nothing when no branch params are given. Otherwise it clears the activity's
            // intent, or skips that step if the fragment has no activity, and hands the fragment a
            // new Intent whose only content is the branch URL as data.
            10 -> {
                val detail = arg1 as BranchParams?
                if(detail != null) {
                    val fragment = arg2 as HomeFragment
                    fragment.activity?.intent = null
                    val intent = Intent()
                    intent.data = Uri.parse(detail.branchNavigationUrl)
                    fragment.handleIntent(intent)
                }
            }
            11 -> {
                // Only the second part of the pair is used. The first path segment is taken as the
                // content id, and a Uri with no path gives an empty id.
                val uri = (arg1 as Pair<*, *>).second as Uri
                // requireContext throws IllegalStateException if the fragment is not attached when
                // this runs.
                AppDeepLinkHelper.openDetailByContentId(
                    (arg2 as HomeFragment).requireContext(),
                    uri.pathSegments.firstOrNull().orEmpty()
                )
            }

            // The return exits run() entirely, because run is inline. No indicator update is
            // posted while the view is not ready.
            12 -> (arg1 as HomeFragment).run {
                if (!isViewReady) return

                val disabledColor = resources.getColor(R.color.labelColorLink, null)
                // Selected state is listed first and the empty set last. The empty set matches any
                // state, so it acts as the fallback entry.
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                )

                // The update is queued on the indicator view's message queue rather than run now.
                // binding!! throws if the binding is gone.
                binding!!.pagerHomeIndicator.post(b_2(this,
                    arg2 as String, states, disabledColor))
            }

            // The cast is unchecked, and the new list replaces the state's value. Compose then
            // recomposes whatever reads it.
            13 -> {
                val state = arg1 as MutableState<List<*>>
                state.value = arg2 as List<*>
            }

            // Passes the manager and the JSON message to the static TBLWebViewManager.a.
            14 -> {
                val tblWebViewManager = arg1 as TBLWebViewManager
                val message = arg2 as JSONObject
                TBLWebViewManager.a(tblWebViewManager, message)
            }
            // The web view is held weakly. Once it has been collected, nothing is loaded.
            15 -> {
                val webViewReference = arg1 as WeakReference<WebView>
                val content = arg2 as InAppMessageMediaInfo
                val webView = webViewReference.get()
                if (webView != null) {
                    // Video content is wrapped in inline HTML. In the format string, %% becomes a
                    // single %, giving 100% height and width, and the URL is inserted as is.
                    // Locale.ROOT keeps the formatting independent of the device locale.
                    if (InAppMessageMediaInfo.MediaType.VIDEO == content.type) {
                        webView.loadData(
                            String.format(
                                Locale.ROOT,
                                "<body style=\"margin:0\"><video playsinline controls height=\"100%%\" width=\"100%%\" src=\"%s\"></video></body>",
                                content.url
                            ),
                            "text/html",
                            "UTF-8"
                        )
                    } else {
                        // Any non-video media type loads its URL directly.
                        webView.loadUrl(content.url)
                    }
                }
            }
            16 -> {
                val webView = arg1 as AirshipWebView
                val message = arg2 as String
                // Passes the web view and the message string to the static AirshipWebView.b.
                AirshipWebView.b(webView, message)
            }
            17 -> {
                val result = arg2 as Response<*>
                val disClosureHolder= arg1 as k_2
                val listComponent = disClosureHolder.a
                // A null body skips everything. A body that is not a String, or not valid JSON,
                // throws into the catch below, and then neither Y.d_2 nor q0 is assigned.
                try {
                    if (result.body() != null) {
                        val json = JSONObject(result.body() as String)
                        val vendorRequest = e_2.a()
                        // E receives the request from e_2.a() together with the parsed JSON, and
                        // its result is stored on Y before q0 is set to 1.
                        val vendorResults =
                            listComponent.E(vendorRequest, json)

                        listComponent.Y.d_2 = vendorResults
                        listComponent.q0 = 1
                    }
                } catch (ex: Exception) {
                    // The exception, a message prefix, Log.ERROR and a tag are passed to e_2.t.
                    // The exception is not rethrown.
                    androidx.fragment.app.e_2.t(
                        ex,
                        StringBuilder("Error while fetching IAB Vendor Disclosure details:  "),
                        Log.ERROR,
                        "TV Vendor"
                    )

                }
            }
            18 -> {
                val continuation = arg1 as CancellableContinuation<Unit>
                val dispatcher = arg2 as CoroutineDispatcher
                // The with block supplies the continuation as receiver for resumeUndispatched. It
                // resumes with Unit on the current thread without going through the dispatcher's
                // dispatch.
                with(continuation) { dispatcher.resumeUndispatched(Unit) }
            }
            else -> {
                // Every code not matched above comes here and replaces the container's children
                // with the given callout view. addView throws IllegalStateException if that view
                // already has a parent.
                val callout = arg1 as NbcGeoCallOutView
                callout.container.removeAllViews()
                callout.container.addView(arg2 as WSIMapGeoCalloutView)
            }
        }
    }
}
