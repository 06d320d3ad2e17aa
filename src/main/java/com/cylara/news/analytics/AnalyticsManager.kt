/*
 * Declares the full set of analytics events the app can report. These cover the app lifecycle,
 * navigation, content, video, ads, weather and dashboard interactions, along with clearing the
 * session and flushing events. Most calls take typed values such as Template, ContentType and
 * ActionModule rather than raw strings. A String sent on eventChannel reaches only one consumer,
 * because a Channel hands each element to a single receiver.
 */
package com.cylara.news.analytics

import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.DashboardActionName
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoClickType
import com.cylara.news.analytics.adobe.VideoPlayerType
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.analytics.adobe.actions.ClickAction
import com.cylara.news.model.room.FastGuideItemModel
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.LiveEvent
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.Team
import kotlinx.coroutines.channels.Channel
import tv.freewheel.ad.AdResponse

/**
 * Tracks analytics events.
 */
interface AnalyticsManager {
    /**
     * The four lifecycle calls take no arguments, so any timing or session state has to be kept by
     * the implementation.
     */
    fun trackAppOpen()
    fun trackAppClose()
    fun trackAppBackground()
    fun trackAppForeground()

    fun trackMenuOpen()
    fun trackMediaComplete()
    /**
     * Destination id and name default to null, so callers may leave them out. As with every
     * default here, overriding implementations inherit these values and cannot declare their own.
     */
    fun trackSwipe(tab: ActionModule, swipe: SwipeDirection, destinationTemplate: Template,
                   destinationId: String? = null, destinationName: String? = null)
    fun trackContentImpression(contentId: ContentType, cta: Template, page: String, module: String)
    fun trackContentClick(contentId: ContentType, cta: Template, page: String, module: String, position: String? = null, contentUrl: String? = null)
    /**
     * Unlike trackContentClick, position and contentUrl have no defaults here, so callers must
     * pass them, even when the value is null.
     */
    fun trackContentView(contentId: ContentType, cta: Template, page: String, module: String, position: String?, contentUrl: String?)
    fun trackContentSelect(contentId: ContentType, cta: Template, page: String, module: String)
    fun trackContentEvent(contentType: ContentType, template: Template, name: String, path: String, id: String?, title: String?)

    fun trackLiveEventSwipe(swipe: SwipeDirection, event: LiveEvent)
    fun trackContentShare(contentId: ContentType, cta: Template, page: String, module: String)

    fun trackEventId(id: Int, screenName: String)
    fun trackSection(sectionName: String)

    fun trackVideoPlayback(vod: Video, player: VideoPlayerType, position: Template,
                           state: ContinuousPlay, videoPlayLength: ContentType)
    fun trackWeatherClick(module: ActionModule, name: WeatherActionName, template: Template? = null)


    fun trackMetaClick(meta: Meta)
    fun trackLiveEvent(event: LiveEvent)
    fun trackVideoClickAction(title: String, position: Template,
                              videoClickType: VideoClickType)
    fun trackSignOut()

    /**
     * Takes the ad SDK's AdResponse type directly, so every implementation depends on the
     * tv.freewheel library.
     */
    fun trackAdResponse(adResponse: AdResponse)
    fun trackAdStart()
    fun trackAdEnd()
    fun trackAdBreakStart()
    fun trackAdBreakEnd()

    fun trackVideoStart()
    fun trackVideoEnd()
    fun trackSessionPause()

    fun trackPageName(pageName: String)

    /**
     * Unlike the page-view methods of AnalyticsKit, these take non-null values and no referrer
     * argument.
     */
    fun trackMetaPageView(meta: Meta)
    fun trackPostPageView(post: Post)

    fun trackContentAction(contentName: String, template: Template, module: ActionModule,
                           contentItem: String, swipe: String, navigationName: String, contentType: ContentType)

    fun trackContent(contentId: String, title: String, module: String, position: Template,
                     template: ContentType)

    fun trackSearch(searchTerm: String)
    fun trackShare(item : String)
    fun trackWeatherAction(weatherAction: WeatherActionName, position : String)

    fun trackClick(textContent: String, module: Template, type: ContentType, dest: String, action: ClickAction)

    fun trackDashboardAction(Item: Template, module: ActionModule, name: DashboardActionName)
    /**
     * Section defaults to "weather", subSection to null and featureInteraction to false. A call
     * with only module and label therefore passes section "weather".
     */
    fun trackModuleAction(module: ActionModule, label: String, section: String = "weather", subSection: String? = null, featureInteraction: Boolean = false)

    fun trackScreenName(screen: String)
    fun trackError(error: String)
    fun trackRefresh()

    fun trackScrollDepth(scrollPercentage: Double)
    /**
     * Both times are plain Long values and the interface fixes no unit, so callers and the
     * implementation must agree on one.
     */
    fun trackTimeSpent(startTime: Long, endTime: Long)
    fun trackLogin()
    fun trackNotification(notification: String)
    fun trackOnboarding()
    fun trackIndexedContent(index: Int, textContent: String, type: ContentType, cta: Template)
    fun trackGallery(galleryTitle: String, gallery: Gallery, action: String?)
    fun trackFastGuideItem(guideItem: FastGuideItemModel)

    fun trackTeamPage(meta: Meta, team: Team)


    fun trackMetaLoad(meta: Meta)
    /**
     * Here cta and module are nullable, unlike trackContentImpression and trackContentClick, where
     * both are required.
     */
    fun trackContentLoad(contentId: ContentType, cta: Template?, page: String, module: String?)
    fun trackDashboardClick(Item: Template, module: ActionModule, name: DashboardActionName)
    fun trackMetaShare(meta: Meta)
    fun trackMetaImpression(meta: Meta)
    fun trackMetaView(meta: Meta)
    fun trackTemplateView(template: Template)
    fun trackVideoView(video: Video)
    /**
     * rtmpsLoaded defaults to null and timeElapsed to 0, so a call with only title and clickType
     * supplies those values.
     */
    fun trackVideoClick(title: String, clickType: VideoClickType, rtmpsLoaded: Boolean? = null, timeElapsed: Long = 0)
    fun trackNavigation(tabbarName: String, screenName: String, contextValue: String)
    fun trackSectionChange(contextValue: String)
    fun trackPostView(module: ActionModule, post: Post)

    fun clearSession()
    fun flushEvents()
    /**
     * Exposes the channel the experience cloud id is sent on.
     */
    val eventChannel: Channel<String>
}
