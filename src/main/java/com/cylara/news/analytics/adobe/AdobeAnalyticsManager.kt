/*
 * Turns app events into Adobe Experience Platform calls. Page views and click actions are built as
 * PageView or ClickAction objects and passed to sendPageView or sendClickAction, which track each
 * one on a new thread. Video, ad and chapter events go straight to one MediaTracker that is
 * created on first use. Construction registers the SDK extensions, starts resolving the Experience
 * Cloud ID into a conflated channel through ExperienceCloudIdCallback, and records visit data in
 * PreferenceStorage. Video tracking keeps state: trackVideoPlayback stores the payload that
 * trackVideoEnd later starts a session with, and the buffering and sessionStarted flags decide
 * which closing events are sent first.
 */
package com.cylara.news.analytics.adobe

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.adobe.marketing.mobile.audience.AudienceExtension
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.media.internal.MediaExtension
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.adobe.marketing.mobile.userprofile.UserProfileExtension
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.AnalyticsUtils
import com.cylara.news.analytics.HomePage
import com.cylara.news.analytics.adobe.actions.ClickAction
import com.cylara.news.analytics.adobe.pageviews.AdMediaEvents
import com.cylara.news.analytics.adobe.pageviews.ChapterMediaEvents
import com.cylara.news.analytics.adobe.pageviews.DetailPageView
import com.cylara.news.analytics.adobe.pageviews.MediaEvents
import com.cylara.news.analytics.adobe.pageviews.PageView
import com.cylara.news.analytics.adobe.pageviews.VerticalVideoPageView
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.auth.AuthRepository
import com.cylara.news.model.room.FastGuideItemModel
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.LiveEvent
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.Team
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.MarketUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import timber.log.Timber
import tv.freewheel.ad.AdResponse

/**
 * AdobeAnalyticsManager manages sending analytics using the Adobe Experience Platform
 */
@Singleton
class AdobeAnalyticsManager(
    internal val context: Context,
    val preferenceStorage: PreferenceStorage,
    internal val configUtils: ConfigUtils,
    internal val authRepository: AuthRepository,
    internal val locationHelper: LocationHelper
) : AnalyticsManager {

    /**
     * True when PreferenceStorage reports a returning visitor at construction; trackVideoPlayback
     * sends it as visitortype OLD or NEW.
     */
    internal var returningVisitor: Boolean
    /**
     * Whole days since the previously saved visit time, or -1 when none was saved; it is computed
     * in init before the current time overwrites the stored one.
     */
    internal var daysSinceLastVisit: Long
    /**
     * Visits in the current calendar month as maintained by trackAppOpen; it starts at 1 and is
     * sent as timesvisited.
     */
    internal var visitCount: Int = 1
    /**
     * Section used by trackAppForeground; init fills it from the stored home page, falling back to
     * HomePage.NEWS when that is null or empty.
     */
    internal var homePageName: String = ""

    /**
     * Both formatters use Locale.ENGLISH, so the date and weekday text do not follow the device
     * language; SimpleDateFormat keeps internal state and these two are used only in
     * trackVideoPlayback.
     */
    private val dateFormat: SimpleDateFormat
    private val dayFormat: SimpleDateFormat

    /**
     * Payload of the current video, replaced by trackVideoPlayback. trackVideoEnd starts a session
     * with it, and the buffer events and trackLogin send its data. While it is null, those calls
     * pass null data.
     */
    private var mediaEvents: MediaEvents? = null
    /**
     * Ad payload built by trackAdResponse; the ad break and ad start events read it and send null
     * data before any ad response.
     */
    private var adMediaEvents: AdMediaEvents? = null

    /**
     * Set by trackRefresh and cleared by clearSession; trackVideoEnd checks it so an open buffer
     * is closed before a new session starts.
     */
    private var buffering = false
    /**
     * True from trackVideoEnd until flushEvents; it guards flushEvents so each started session
     * gets one session end from that path.
     */
    private var sessionStarted = false
    /**
     * Counts failed Experience Cloud ID lookups; ExperienceCloudIdCallback raises it and stops
     * asking once it passes 5.
     */
    internal var retryCount = 0
    /**
     * Conflated, so it keeps only the latest ID and trySend does not suspend; a collector that
     * starts late still receives the most recent value.
     */
    internal val cloudIdChannel: Channel<String> = Channel(Channel.CONFLATED)
    /**
     * Same channel object as cloudIdChannel; eventChannel returns it, so IDs sent by the callback
     * reach whoever collects eventChannel.
     */
    private val cloudIdChannelAlias: Channel<String> = cloudIdChannel
    /**
     * The tracker is created on first access of mediaTracker, which comes after init has
     * registered the Media extension.
     */
    private val mediaTrackerLazy = lazy {
        Media.createTracker()
    }

    init {
        Timber.d("Initializing adobe analytics")
        // The context must be the Application itself. The cast is outside the try block, so any
        // other Context makes the constructor throw.
        MobileCore.setApplication(context as Application)
        MobileCore.setLogLevel(LoggingMode.WARNING)
        val extensions = listOf(
            AnalyticsExtension::class.java,
            AudienceExtension::class.java,
            UserProfileExtension::class.java,
            IdentityExtension::class.java,
            LifecycleExtension::class.java,
            SignalExtension::class.java,
            MediaExtension::class.java
        )
        try {
            // Registration reports its result through this callback; a false or null result is
            // only logged, and the rest of init runs either way.
            MobileCore.registerExtensions(extensions, AdobeCallback<Boolean?> {
                if (it != true) {
                    Timber.d("Failed to initialize Adobe Experience Platform")
                }
            })
            // A stored ID is published at once. Otherwise a lookup is requested, and because
            // retryCount is still 0 here that request is always made when nothing is stored.
            with(preferenceStorage.experienceCloudId) {
                if (this != null)
                    cloudIdChannelAlias.trySend(this)
                else if (retryCount <= 5) {
                    Identity.getExperienceCloudId(ExperienceCloudIdCallback(this@AdobeAnalyticsManager))
                }
            }
        } catch (e: Exception) {
            // An exception from registration or the ID lookup is only logged; the visit data below
            // is still recorded.
            Timber.e(e, "Failed to initialize Adobe SDK")
        }


        returningVisitor = preferenceStorage.isReturningVisitor()
        preferenceStorage.incrementVisitCount()
        val lastVisitTime = preferenceStorage.lastVisitTime
        // Example: a visit saved 36 hours ago gives 1, because TimeUnit.convert truncates; a
        // stored time of 0 or less means no earlier visit and gives -1.
        daysSinceLastVisit =
            if (lastVisitTime <= 0) -1 else TimeUnit.DAYS.convert(
                System.currentTimeMillis() - lastVisitTime,
                TimeUnit.MILLISECONDS
            )
        preferenceStorage.saveLastVisitTime(System.currentTimeMillis())
        val homePage = preferenceStorage.getHomePage()
        homePageName = if (homePage.isNullOrEmpty()) HomePage.NEWS.value else homePage
        dateFormat = SimpleDateFormat("MM/dd/yyy", Locale.ENGLISH)
        dayFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)
    }

    companion object {
        /**
         * applyPagePath takes a string for page path in the format `section/subsection/subsubsection` and
         * ensures the first 3 properties are sent along with the page view.
         */
        internal fun applyPagePath(view: PageView, path: String?) {
            path?.let {
                // Example: "/news/local/crime" gives section news, subsection local and
                // subsubsection crime. For "news" only the section is set, because the first
                // missing part returns from applyPagePath. A leading slash is dropped first, and
                // an empty path gives an empty section.
                val parts = it.removePrefix("/").split("/")
                view.section = parts.getOrNull(0) ?: return
                view.setParam("nbcuots.subsection", parts.getOrNull(1) ?: return, false)
                view.setParam("nbcuots.subsubsection", parts.getOrNull(2) ?: return, false)
            }
        }

        /**
         * applyClickPath takes a string for action path in the format `section/subsection/subsubsection`
         * and ensures the first 3 properties are sent along with the click action.
         */
        internal fun applyClickPath(action: ClickAction, path: String?) {
            path?.let {
                // Same splitting as applyPagePath, but the subsection goes to the action's
                // subSection field rather than a parameter; a null path leaves the action
                // unchanged.
                val parts = it.removePrefix("/").split("/")
                action.section = parts.getOrNull(0) ?: return
                action.subSection = parts.getOrNull(1) ?: return
                action.setParam("nbcuots.subsubsection", parts.getOrNull(2) ?: return, false)
            }
        }

        /**
         * Helper, use to add league, sport, team information to nbcuots detail page view calls
         */
        internal fun addPostTags(view: DetailPageView, post: Post) {
            // In RSN markets the three tags are passed as they are, even when blank; in other
            // markets each tag is set only when it is non-blank.
            if (MarketUtils.isRsnMarket()) {
                view.setParam("nbcuots.league", post.league, true)
                view.setParam("nbcuots.sport", post.sport, true)
                view.setParam("nbcuots.team", post.team, true)
            } else {
                post.league?.takeIf { it.isNotBlank() }?.let {
                    view.setParam("nbcuots.league", it, true)
                }

                post.sport?.takeIf { it.isNotBlank() }?.let {
                    view.setParam("nbcuots.sport", it, true)
                }

                post.team?.takeIf { it.isNotBlank() }?.let {
                    view.setParam("nbcuots.team", it, true)
                }
            }
        }
    }

    /**
     * Sends BufferComplete with the current video payload and clears the buffering flag;
     * trackVideoEnd calls this when a buffer is still open.
     */
    public override fun clearSession() {
        Timber.d("Track Buffer Completed")
        mediaTracker.trackEvent(
            Media.Event.BufferComplete,
            mediaEvents?.contextData,
            mediaEvents?.eventData
        )
        buffering = false
    }

    /**
     * Sends a page view with the fast channel template, content type and section.
     */
    public override fun trackAppBackground() {
        val view = PageView().apply {
            template = Template.FAST
            contentType = ContentType.FAST
            section = "fast channel"
        }
        sendPageView(view)
    }

    /**
     * Uses homePageName, which init fills from the stored home page.
     */
    override fun trackAppForeground() {
        val view = PageView().apply {
            section = homePageName
        }
        sendPageView(view)
    }

    /**
     * Section landing page view named by the given section.
     */
    override fun trackSection(sectionName: String) {
        val view = PageView().apply {
            template = Template.SECTION_LANDING
            contentType = ContentType.SECTION
            section = sectionName
        }
        sendPageView(view)
    }

    override fun trackContentView(
        contentType: ContentType,
        template: Template,
        name: String,
        path: String,
        id: String?,
        title: String?
    ) {
        // The path fills the section fields, and contentid and contenttitle are added only when
        // they are non-null.
        val view = PageView().apply {
            this.template = template
            this.contentType = contentType
            applyPagePath(this, path)
            id?.let { setParam("nbcuots.contentid", it) }
            title?.let { setParam("nbcuots.contenttitle", it) }
        }
        sendPageView(view)
    }

    override fun trackMetaImpression(meta: Meta) {
        // The sponsor name goes through orSponsoredDefault, and the meta path sets the section
        // fields.
        val view = PageView().apply {
            sponsorName = AnalyticsUtils.orSponsoredDefault(meta.sponsor?.getDisplayName())
            applyPagePath(this, meta.path)
        }
        sendPageView(view)
    }

    /**
     * Opens an ad break with the ad name object and metadata from the last trackAdResponse; both
     * are null before any ad response.
     */
    override fun trackAdBreakStart() {
        Timber.d("Track Ad Break Start")
        mediaTracker.trackEvent(Media.Event.AdBreakStart, adMediaEvents?.nameMediaObject, adMediaEvents?.metadata)
    }

    /**
     * Sends AdComplete without context or metadata.
     */
    override fun trackAdEnd() {
        Timber.d("Track Ad Play Completed")
        mediaTracker.trackEvent(Media.Event.AdComplete, null, null)
    }

    /**
     * The query becomes the action name under the bottom navigation module.
     */
    override fun trackSearch(query: String) {
        val action = ClickAction().apply {
            actionModule = ActionModule.BOTTOM_NAVIGATION
            actionName = query
        }
        sendClickAction(action)
    }

    /**
     * Closes the chapter opened by trackFastGuideItem, without payload.
     */
    fun trackEngagementStop() {
        mediaTracker.trackEvent(Media.Event.ChapterComplete, null, null)
    }

    /**
     * Sends the weather details page view with the weather template and content type.
     */
    fun trackEngagementStart() {
        val view = PageView().apply {
            template = Template.WEATHER_DETAILS
            contentType = ContentType.WEATHER
            section = "weather details"
            sponsorName = AnalyticsUtils.orSponsoredDefault("")
        }
        sendPageView(view)
    }

    override fun trackNavigation(path: String, contentId: String, contentTitle: String) {
        // The path is applied first, then the content id and title, and the template and content
        // type are fixed to vertical video.
        val view = VerticalVideoPageView().apply {
            applyPagePath(this, path)
            setParam("nbcuots.contentid", contentId)
            setParam("nbcuots.contenttitle", contentTitle)
            template = Template.VIDEO_VERTICAL
            contentType = ContentType.VIDEO
        }
        sendPageView(view)
    }

    override fun trackSectionChange(actionName: String) {
        // Notification bar click with the given action name and the home content type.
        val action = ClickAction().apply {
            actionModule = ActionModule.NOTIFICATION_BAR
            this.actionName = actionName
            contentType = ContentType.HOME
        }
        sendClickAction(action)
    }

    /**
     * Sends AdBreakStart with the stored ad payload, the same event trackAdBreakStart sends;
     * trackAdResponse calls it to open the break before the ad starts.
     */
    override fun trackOnboarding() {
        Timber.d("Track Ad Break Start")
        mediaTracker.trackEvent(
            Media.Event.AdBreakStart,
            adMediaEvents?.nameMediaObject,
            adMediaEvents?.metadata
        )
    }

    override fun trackSwipe(
        module: ActionModule,
        action: SwipeDirection,
        template: Template,
        path: String?,
        sectionName: String?
    ) {
        val clickAction = ClickAction().apply {
            actionModule = module
            actionName = action.toString()
            this.template = template
        }

        // The section name is set before applyClickPath, so a non-null path replaces it. For
        // example, sectionName weather with path news/local ends as section news and subSection
        // local; with a null path the section name stays.
        sectionName?.takeIf { it.isNotEmpty() }?.let {
            clickAction.section = it
        }
        applyClickPath(clickAction, path)
        sendClickAction(clickAction)
    }

    override fun trackAppOpen() {
        // Only the visit counter changes here.
        val now = System.currentTimeMillis()
        val lastSessionTime = preferenceStorage.lastSessionTime
        // A new visit starts after 30 minutes; visits are counted per calendar month
        if (now - lastSessionTime >= 1800000L) {
            // The month is the long month name in the US locale, compared with the stored one
            // ignoring case. Example: stored March and now March turns a stored count of 2 into 3;
            // in April the count resets to 1 and April is stored.
            val date = Calendar.getInstance().getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                AnalyticsUtils.usLocale
            ) ?: ""
            val lastDate = preferenceStorage.lastSessionDate
            if (lastDate != null && lastDate.equals(date, ignoreCase = true)) {
                visitCount = preferenceStorage.visitCount + 1
                preferenceStorage.saveVisitCount(visitCount)
            } else {
                visitCount = 1
                preferenceStorage.setSessionDate(date)
                preferenceStorage.saveVisitCount(visitCount)
            }
        }
    }

    /**
     * Sends AdStart with the ad media object and metadata; trackAdResponse posts this call right
     * after the ad break starts.
     */
    override fun trackAppClose() {
        Timber.d("Track Ad Play Start")
        mediaTracker.trackEvent(Media.Event.AdStart, adMediaEvents?.adMediaObject, adMediaEvents?.metadata)
    }

    override fun trackMetaPageView(meta: Meta) {
        // Latest news page view carrying the meta sponsor.
        val view = PageView().apply {
            template = Template.LATEST
            contentType = ContentType.HOME
            section = "latest news"
            sponsorName = AnalyticsUtils.orSponsoredDefault(meta.sponsor?.getDisplayName())
        }
        sendPageView(view)
    }

    override fun trackContentAction(
        path: String,
        template: Template,
        module: ActionModule,
        action: String,
        id: String,
        title: String,
        type: ContentType
    ) {
        // applyClickPath runs first. No later assignment touches section or subSection, so the
        // values from the path remain.
        val clickAction = ClickAction().apply {
            applyClickPath(this, path)
            this.template = template
            actionModule = module
            actionName = action
            contentId = id
            contentTitle = title
            contentType = type
        }
        sendClickAction(clickAction)
    }

    override fun trackPostView(module: ActionModule, post: Post) {
        // The action name depends only on the post kind; every kind other than video and gallery
        // is labelled article.
        val action = when (post.kind) {
            Kind.VIDEO -> "breaking weather coverage, video, s, default"
            Kind.GALLERY -> "breaking weather coverage, gallery, s, default"
            else -> "breaking weather coverage, article, s, default"
        }

        val clickAction = ClickAction().apply {
            actionModule = module
            actionName = action
            template = Template.WEATHER_LANDING
            contentType = ContentType.WEATHER
            // The content id prefers syndicateID, then networkObjectID, then an empty string.
            contentId = post.syndicateID ?: post.networkObjectID ?: ""
            contentTitle = post.title ?: ""
            section = "weather"
            subSection = "breaking weather coverage"
        }
        sendClickAction(clickAction)
    }

    /**
     * Sends AdBreakComplete, passing the current video payload rather than the ad payload.
     */
    override fun trackLogin() {
        Timber.d("Track Ad Break Completed")
        mediaTracker.trackEvent(Media.Event.AdBreakComplete, mediaEvents?.contextData, mediaEvents?.eventData)
    }

    override fun trackTeamPage(meta: Meta, team: Team) {
        // The team tags come from the Team object, not from a post, and the meta path fills the
        // section fields.
        val view = PageView().apply {
            template = Template.SECTION_LANDING
            contentType = ContentType.SECTION
            sponsorName = AnalyticsUtils.orSponsoredDefault(meta.sponsor?.getDisplayName())
            setParam("nbcuots.league", team.league, true)
            setParam("nbcuots.sport", team.sport, true)
            setParam("nbcuots.team", team.name, true)
            applyPagePath(this, meta.path)
        }
        sendPageView(view)
    }

    override fun trackContent(
        id: String,
        title: String,
        path: String,
        template: Template,
        contentType: ContentType
    ) {
        // Share click with a fixed module and action name, carrying the given content id, title
        // and type.
        val clickAction = ClickAction().apply {
            actionModule = ActionModule.CLICK_TO_SHARE
            actionName = "share"
            contentId = id
            contentTitle = title
            this.contentType = contentType
            this.template = template
            applyClickPath(this, path)
        }
        sendClickAction(clickAction)
    }

    override fun trackSignOut() {
        // Sends AdComplete without payload, the same event trackAdEnd sends.
        Timber.d("Track Ad Play Completed")
        mediaTracker.trackEvent(Media.Event.AdComplete, null, null)
    }

    /**
     * Steps run in this order: the ad payload is replaced, the playhead is reset to 0,
     * AdBreakStart is sent at once, and AdStart is posted to the main looper 1 ms later so it
     * follows the break start. The posted call reads adMediaEvents when it runs.
     */
    override fun trackAdResponse(adResponse: AdResponse) {
        adMediaEvents = AdMediaEvents(adResponse)
        Timber.d("Track on update freewheel play head")
        mediaTracker.updateCurrentPlayhead(0.0)
        trackOnboarding()
        Handler(Looper.getMainLooper()).postDelayed({ trackAppClose() }, 1)
    }

    public override fun trackContentEvent(
        contentType: ContentType,
        template: Template,
        name: String,
        path: String,
        id: String?,
        title: String?
    ) {
        // The click is built like the view in trackContentView; id and title are set only when
        // non-null, and the path is applied after the apply block.
        val action = ClickAction().apply {
            actionModule = ActionModule.CONTENT_CLICK
            this.template = template
            this.contentType = contentType
            this.actionName = name
            id?.let { contentId = it }
            title?.let { contentTitle = title }
        }

        applyClickPath(action, path)
        sendClickAction(action)
    }

    override fun trackVideoPlayback(
        video: Video,
        type: VideoPlayerType,
        template: Template,
        playType: ContinuousPlay,
        contentType: ContentType
    ) {
        // Builds the payload only. Nothing reaches the tracker until trackVideoEnd starts a
        // session with it.
        val cal = Calendar.getInstance(Locale.getDefault())
        val mediaEventData = MediaEvents()
        val eventData = HashMap<String, String>()
        // The map is attached before it is filled. Both names refer to the same map, so the later
        // puts become part of mediaEventData.
        mediaEventData.eventData = eventData
        val contentId = video.playbackId
        // Live streams get the type live and a fixed duration of 86400; other videos use their
        // length as the duration.
        val streamMediaType = if (video.liveStream == true) "live" else "vod"
        val duration = if (video.liveStream == true) 86400.0 else video.length.toDouble()
        // M3U8-only videos use the title as the media name, and other videos use the caption; a
        // null result becomes an empty name.
        val title = if (video.isM3u8Only) video.title else video.caption
        val contextData = Media.createMediaObject(
            title.orEmpty(),
            contentId,
            duration,
            streamMediaType,
            Media.MediaType.Video
        )
        mediaEventData.contextData = contextData
        // Turns on granular ad tracking for this media session through the context data.
        contextData["media.granularadtracking"] = true
        eventData["continuousplay"] = playType.toString()
        eventData["sponsorname"] = video.sponsor?.getDisplayName().orEmpty()
        eventData["player_version"] = "1.8.0"
        eventData["videocontentsource"] = video.contentSource.orEmpty()
        eventData["videomarketorigination"] = video.originatingMarket.orEmpty()
        eventData["videompxid"] = video.videoID.orEmpty()
        eventData["videopageurl"] = video.url.orEmpty()
        eventData["videotag"] = ""
        eventData["player_type"] = type.toString()
        eventData["contenttype"] = contentType.toString()
        eventData["section"] = video.path.orEmpty()
        eventData["template"] = template.toString()
        eventData["datepublished"] = video.publishedDate?.date.orEmpty()
        eventData["videocmstitle"] = video.title.orEmpty()
        eventData["videocollection"] = ""
        eventData["videocategory"] = ""
        eventData["appVersion"] = "8.6.1"
        // The date, hour, minute and day values all come from the time of this call. The minute
        // uses a 12-hour hh:mm pattern in the US locale, so 14:05 is sent as 02:05.
        eventData["date"] = dateFormat.format(cal.time)
        eventData["hour"] = AnalyticsUtils.currentHalfHourTime()
        val sdf = SimpleDateFormat("hh:mm", AnalyticsUtils.usLocale)
        val currentDateandTime = sdf.format(Date())
        eventData["minute"] = currentDateandTime
        eventData["day"] = dayFormat.format(Date(cal.timeInMillis))
        // The network is chosen by two MarketUtils checks in order, with a third value for every
        // other market.
        eventData["network"] = if (MarketUtils.isTelemundo()) "tlmd" else
            if (MarketUtils.isRsnMarket()) "rsn" else "nbc"
        eventData["ovp"] = "android"
        eventData["platform"] = "app"
        // The business unit and the server come from the adobe section of the config when it is
        // available, and are empty otherwise.
        eventData["businessunit"] = if (configUtils.isConfigAvailable()) configUtils.getConfigs()
            .configurations?.adobe?.businessUnit.orEmpty() else ""
        eventData["deviceid"] = ""
        eventData["scvisitorid"] = preferenceStorage.experienceCloudId.orEmpty()
        eventData["server"] = if (configUtils.isConfigAvailable()) configUtils.getConfigs()
            .configurations?.adobe?.serverName.orEmpty() else ""
        // These use the values that init and trackAppOpen computed.
        eventData["sincelastvisit"] = AnalyticsUtils.visitTimeFor(daysSinceLastVisit).toString()
        eventData["timesvisited"] = visitCount.toString()
        eventData["useragent"] = "Android"
        eventData["videoformat"] = "M3U8"
        eventData["visitortype"] =
            (if (returningVisitor) VisitorType.OLD else VisitorType.NEW).toString()

        //Optional
        if (MarketUtils.isRsnMarket()) {
            val isNotEmpty: (String?) -> Boolean = { !it.isNullOrEmpty() }
            video.canonicalUrl.takeIf(isNotEmpty)?.let {
                eventData["canonical_url"] = it
            }
            video.sport.takeIf(isNotEmpty)?.let {
                eventData["videoSport"] = it
            }
            video.league.takeIf(isNotEmpty)?.let {
                eventData["videoLeague"] = it
            }
            video.team.takeIf(isNotEmpty)?.let {
                eventData["videoTeam"] = it.lowercase()
            }
            video.show.takeIf(isNotEmpty)?.let {
                eventData["videoShow"] = it.lowercase()
            }
            video.event.takeIf(isNotEmpty)?.let {
                eventData["videoEvent"] = it.lowercase()
            }
            video.genre.takeIf(isNotEmpty)?.let {
                eventData["videoGenre"] = it.lowercase()
            }
        }
        // The new payload replaces the old one only after every field is set.
        mediaEvents = mediaEventData
    }

    override fun trackLiveEventSwipe(swipeAction: SwipeDirection, liveEvent: LiveEvent) {
        // Sport and league fall back to empty strings, under the live module with the top news
        // section.
        val action = ClickAction().apply {
            actionModule = ActionModule.LIVE_MODULE
            actionName = swipeAction.toString()
            setParam("nbcuots.sport", liveEvent?.sport ?: "", true)
            setParam("nbcuots.league", liveEvent?.league ?: "", true)
            contentType = ContentType.HOME
            template = Template.TOP_NEWS
            section = "top news"
        }
        sendClickAction(action)
    }

    override fun trackPostPageView(post: Post) {
        val view = DetailPageView().apply {
            template = Template.GENERAL_ARTICLE
            applyPagePath(this, post.path)
            // The content id is the value AnalyticsUtils.getSponsorName returns for the post, or
            // an empty string when that is null.
            val id = AnalyticsUtils.getSponsorName(post)
            setParam("nbcuots.contentid", id ?: "")
            // A string template turns a null title into the text null; localID below works the
            // same way.
            setParam("nbcuots.contenttitle", "${post.title}")
            // A lead video switches the content type to ARTICLE_LEAD_VIDEO.
            contentType = if (post.leadVideo == null) ContentType.ARTICLE else ContentType.ARTICLE_LEAD_VIDEO
            setParam("nbcuots.contentsource", post.contentSource ?: "")
            // Sent as true only when the flag is exactly true; null gives false.
            setParam("nbcuots.nationalized", "${post.nationalized == true}", true)
            // Author names are joined with the default comma separator; a null byline list gives
            // an empty string.
            setParam("nbcuots.author", post.bylines?.joinToString { it.displayName ?: "" } ?: "")
            setParam("nbcuots.marketoriginality", post.originatingMarket ?: "")
            setParam("nbcuots.collection", post.collections?.joinToString() ?: "")
            setParam("nbcuots.publishdate", post.publishedDate?.date ?: "")
            setParam("nbcuots.modpubdate", post.updatedDate?.date ?: "")
            sponsorName = AnalyticsUtils.orSponsoredDefault(post.sponsor?.getDisplayName())
            setParam("nbcuots.localid", "${post.localID}")
            setParam("nbcuots.articletag", post.tags?.joinToString() ?: "")
            // League, sport and team are added last, following the market rules of addPostTags.
            addPostTags(this, post)
        }
        sendPageView(view)
    }

    override fun trackVideoClick(
        path: String,
        type: VideoClickType,
        pipLocation: Boolean?,
        pipSec: Long
    ) {
        val action = ClickAction().apply {
            applyClickPath(this, path)
            actionModule = ActionModule.VIDEO_CLICK
            actionName = type.toString()
            // A PIP click returns from the apply block early, so it is still sent but without the
            // PIP location or the seconds.
            if (type == VideoClickType.PIP) return@apply
            pipLocation?.let {
                setParam("nbcuots.piplocation", if (it) PipLocation.INSIDE_APP.toString() else PipLocation.OUTSIDE_APP.toString(), false)
                // Seconds are added only when positive, and only when pipLocation is non-null; for
                // example 0 is left out.
                if (pipSec > 0) {
                    setParam("nbcuots.secondsinpip", "$pipSec")
                }
            }
        }
        sendClickAction(action)
    }

    override fun trackSessionPause() {
        Timber.d("Track Pause")
        // Pauses the tracker's current media session.
        mediaTracker.trackPause()
    }

    override fun trackModuleAction(
        module: ActionModule,
        actionName: String,
        section: String,
        subSection: String?,
        prependWeather: Boolean
    ) {
        val action = ClickAction().apply {
            actionModule = module
            this.actionName = actionName
            this.section = section
            // A null or empty subSection leaves the field unset.
            subSection?.let {
                if (it.isNotEmpty()) {
                    this.subSection = it
                }
            }
            // The weather content type and template are set only for the exact section weather
            // with prependWeather false; any other section leaves both unset here.
            if (section == "weather" && !prependWeather) {
                contentType = ContentType.WEATHER
                template = Template.WEATHER_LANDING
            }
        }
        sendClickAction(action)
    }

    /**
     * Reports the given text as a media error, then ends the tracker session.
     */
    override fun trackScreenName(error: String) {
        Timber.d("Track Error %s", error ?: "video unknown error")
        mediaTracker.trackError(error ?: "video unknown error")
        mediaTracker.trackSessionEnd()
    }

    override fun trackClick(
        actionName: String,
        template: Template,
        contentType: ContentType,
        path: String,
        action: ClickAction
    ) {
        // Fills in the caller's ClickAction and sends that same object. Tracking runs on another
        // thread, so the caller should not change the object afterwards.
        action.apply {
            actionModule = ActionModule.TEXT_SIZE
            this.actionName = actionName
            this.contentType = contentType
            this.template = template
            applyClickPath(this, path)
        }
        sendClickAction(action)
    }

    public override fun flushEvents() {
        Timber.d("Track Session End")
        // The session end and playhead reset happen only when a session was started; a second call
        // sends nothing more.
        if (sessionStarted) {
            sessionStarted = false
            mediaTracker.trackSessionEnd()
            mediaTracker.updateCurrentPlayhead(0.0)
        }
    }

    override fun trackWeatherAction(action: WeatherActionName, layerName: String) {
        // Example: an action value play with layer radar gives the name play - radar. The section
        // weather radar does not equal weather, so trackModuleAction leaves the weather template
        // and content type unset.
        val overlayName = "${action.value} - $layerName"
        trackModuleAction(ActionModule.RADAR_PLAYBACK, overlayName, "weather radar")
    }

    override fun trackAdBreakEnd() {
        Timber.d("Track Play")
        // Resumes playback tracking with trackPlay.
        mediaTracker.trackPlay()
    }

    override fun trackVideoEnd() {
        // An open buffer is closed and any running session is ended before the new session starts,
        // so the tracker does not get a second session start on top of an open one.
        if (buffering) {
            clearSession()
        }
        if (sessionStarted) {
            flushEvents()
        }
        Timber.d("Track Session Start %s %s", mediaEvents?.contextData.toString(), mediaEvents?.eventData.toString())
        mediaEvents?.let { media ->
            mediaTracker.trackSessionStart(media.contextData, media.eventData)
        }
        // Set even when mediaEvents is null and no session start was sent.
        sessionStarted = true
    }

    override fun trackEventId(actionId: Int, eventId: String) {
        // The number becomes the action name; the module order is attached only when eventId is
        // non-empty.
        val clickAction = ClickAction().apply {
            actionModule = ActionModule.SCROLL_DEPTH
            actionName = "$actionId"
            section = "weather"
            contentType = ContentType.WEATHER
            template = Template.WEATHER_LANDING
            if (eventId.isNotEmpty()) {
                setParam("nbcuots.weathermodulesorder", eventId)
            }
        }
        sendClickAction(clickAction)
    }

    override val eventChannel: Channel<String>
        get() = cloudIdChannelAlias

    override fun trackContentImpression(
        contentType: ContentType,
        template: Template,
        eyebrowName: String,
        path: String
    ) {
        // Eyebrow click whose action name is the eyebrow text; the path fills the section fields.
        val action = ClickAction().apply {
            actionModule = ActionModule.EYEBROW
            actionName = eyebrowName
            this.template = template
            this.contentType = contentType
            applyClickPath(this, path)
        }
        sendClickAction(action)
    }

    override fun trackFastGuideItem(fastGuideItemModel: FastGuideItemModel) {
        // Opens a chapter for a fast guide item; trackEngagementStop closes it.
        val fastMediaEvents = ChapterMediaEvents(fastGuideItemModel)
        mediaTracker.trackEvent(Media.Event.ChapterStart, fastMediaEvents.mediaObject, fastMediaEvents.metadata)
    }

    override fun trackIndexedContent(
        idx: Int,
        name: String,
        contentType: ContentType,
        template: Template
    ) {
        val action = ClickAction().apply {
            // The index becomes the action name, and name is used as the click path.
            actionModule = ActionModule.SCROLL_DEPTH
            actionName = idx.toString()
            this.contentType = contentType
            this.template = template
            applyClickPath(this, name ?: "")
        }
        sendClickAction(action)
    }

    override fun trackMetaView(meta: Meta) {
        val view = PageView().apply {
            template = Template.TOP_NEWS
            contentType = ContentType.HOME
            section = "top news"
            sponsorName = AnalyticsUtils.orSponsoredDefault(meta.sponsor?.getDisplayName())
        }
        sendPageView(view)
    }

    override fun trackVideoStart() {
        val view = PageView().apply {
            template = Template.ALERT_INBOX
            contentType = ContentType.HOME
            section = "alert inbox"
        }
        sendPageView(view)
    }

    override fun trackTimeSpent(downloadBitrate: Long, measuredBitrate: Long) {
        Timber.d("Track on update QOE")
        // The quality object carries the measured bitrate; startup time, frame rate and dropped
        // frames are not measured here, so they are sent as 0.
        val mediaObject = Media.createQoEObject(measuredBitrate, 0.0, 0.0, 0L)
        mediaTracker.updateQoEObject(mediaObject)
    }

    override fun trackScrollDepth(progress: Double) {
        Timber.d("Track on update play head")
        // Passes progress straight to the tracker as the current playhead.
        mediaTracker.updateCurrentPlayhead(progress)
    }

    override fun trackMetaLoad(meta: Meta) {
        val view = PageView().apply {
            template = Template.VIDEOS
            contentType = ContentType.VIDEO
            section = "videos"
            sponsorName = AnalyticsUtils.orSponsoredDefault(meta.sponsor?.getDisplayName())
        }
        sendPageView(view)
    }

    override fun trackPageName(query: String) {
        // Search landing page view that carries the query as intsearch.
        val view = PageView().apply {
            template = Template.SEARCH_LANDING
            contentType = ContentType.SEARCH_PAGE
            section = "search"
            setParam("nbcuots.intsearch", query)
        }
        sendPageView(view)
    }

    override fun trackTemplateView(template: Template) {
        val view = PageView().apply {
            section = "dashboard"
            this.template = template
            sponsorName = AnalyticsUtils.orSponsoredDefault("")
        }
        sendPageView(view)
    }

    override fun trackContentClick(
        type: ContentType,
        template: Template,
        name: String,
        path: String,
        id: String?,
        title: String?
    ) {
        // The widget click copies id and title as given, then the path fills the section fields.
        val action = ClickAction().apply {
            actionModule = ActionModule.WIDGET
            actionName = name
            this.template = template
            contentId = id
            contentTitle = title
            contentType = type
            applyClickPath(this, path)
        }
        sendClickAction(action)
    }

    override fun trackDashboardAction(
        template: Template,
        module: ActionModule,
        name: DashboardActionName
    ) {
        // Builds the same dashboard click that trackDashboardClick sends.
        val action = ClickAction().apply {
            section = "dashboard"
            this.template = template
            actionModule = module
            actionName = name.value
        }
        sendClickAction(action)
    }

    override fun trackError(error: String) {
        // The error text becomes the action name of a hamburger menu click.
        val action = ClickAction().apply {
            actionModule = ActionModule.HAMBURGER_MENU
            actionName = error
        }
        sendClickAction(action)
    }

    override fun trackContentLoad(
        type: ContentType,
        template: Template?,
        name: String,
        section: String?
    ) {
        // Settings click; section and template are set only when they are non-null.
        val action = ClickAction().apply {
            actionModule = ActionModule.SETTINGS
            this.contentType = type
            actionName = name
            section?.let { this.section = it }
            template?.let { this.template = it }
        }

        sendClickAction(action)
    }

    override fun trackAdStart() {
        Timber.d("Track on Bitrate change")
        // Sends a BitrateChange event without payload.
        mediaTracker.trackEvent(Media.Event.BitrateChange, null, null)
    }

    override fun trackRefresh() {
        Timber.d("Track Buffer Start")
        // Opens a buffer with the current video payload; clearSession, or the next trackVideoEnd
        // through it, closes the buffer.
        mediaTracker.trackEvent(Media.Event.BufferStart, mediaEvents?.contextData, mediaEvents?.eventData)
        buffering = true
    }

    override fun trackVideoClickAction(path: String, template: Template, name: VideoClickType) {
        // The path is applied first, then the template, the video click module and the click type
        // as the name.
        val action = ClickAction().apply {
            applyClickPath(this, path)
            if (template != null) {
                this.template = template
            }
            actionModule = ActionModule.VIDEO_CLICK
            actionName = name.toString()
        }
        sendClickAction(action)
    }

    override fun trackDashboardClick(
        template: Template,
        module: ActionModule,
        name: DashboardActionName
    ) {
        val action = ClickAction().apply {
            section = "dashboard"
            this.template = template
            actionModule = module
            actionName = name.value
        }
        sendClickAction(action)
    }

    override fun trackContentShare(
        contentType: ContentType,
        template: Template,
        name: String,
        path: String
    ) {
        val action = ClickAction().apply {
            actionModule = ActionModule.TOP_NAVIGATION
            actionName = name
            this.template = template
            this.contentType = contentType
            applyClickPath(this, path)
        }
        sendClickAction(action)
    }

    fun trackSearchTerm(overlayName: String) {
        // Maps a radar overlay id to its action label; an unknown id gives an empty name, which is
        // still sent.
        val name = when (overlayName) {
            "WeatherAlertsFlood" -> "alerts (flood)"
            "WeatherAlertsMarine" -> "alerts (marine)"
            "WeatherAlertsOther" -> "alerts (others)"
            "WeatherAlertsSevere" -> "alerts (severe thunderstorms)"
            "WeatherAlertsTropical" -> "alerts (tropical)"
            "WeatherAlertsWinter" -> "alerts (winter)"
            "Lightning" -> "storm (lightning)"
            "StormTracks" -> "storm (storm tracks)"
            "TropicalTracks" -> "storm (tropical tracks)"
            "TrafficFlows" -> "traffic (flow)"
            "TrafficIncidents" -> "traffic (incidents)"
            else -> ""
        }
        trackModuleAction(ActionModule.RADAR_OVERLAY, name, "weather")
    }

    override fun trackShare(layerName: String) {
        // Maps a radar layer id to its label. Two live radar spellings share one label, and any
        // unknown id falls into the last branch.
        val name = when (layerName) {
            "WindSpeed" -> "wind speed (default)"
            "Temperature" -> "surface temperature (default)"
            "TemperatureLand" -> "surface temperature (land)"
            "TemperatureWater" -> "surface temperature (water)"
            "Snowfall" -> "snowfall (default)"
            "Live Radar", "Radar en vivo" -> "radar (smart radar)"
            "RadarSmooth" -> "radar (smooth radar)"
            "Satellite" -> "satellite (clouds)"
            "RoadWeather" -> "road weather (default)"
            "RadarOverSatellite" -> "radar (over satellite)"
            else -> "radar (precipitation)"
        }
        trackModuleAction(ActionModule.RADAR_LAYER, name, "weather")
    }

    override fun trackNotification(query: String) {
        val view = PageView().apply {
            template = Template.WEATHER_LANDING
            contentType = ContentType.WEATHER
            section = "weather"
            sponsorName = AnalyticsUtils.orSponsoredDefault("")
            // The module order is attached only when the query is non-empty.
            if (query.isNotEmpty()) {
                setParam("nbcuots.weathermodulesorder", query)
            }
        }
        sendPageView(view)
    }

    override fun trackWeatherClick(
        module: ActionModule,
        action: WeatherActionName,
        template: Template?
    ) {
        val action = ClickAction().apply {
            actionModule = module
            actionName = action.value
            section = "weather"
            // A null template falls back to WEATHER_LANDING.
            this.template = template ?: Template.WEATHER_LANDING
        }
        sendClickAction(action)
    }

    override fun trackMetaShare(meta: Meta) {
        val view = PageView().apply {
            template = Template.SECTION_LANDING
            contentType = ContentType.SECTION
            sponsorName = AnalyticsUtils.orSponsoredDefault(meta.sponsor?.getDisplayName())
            applyPagePath(this, meta.path)
        }
        sendPageView(view)
    }

    override fun trackGallery(title: String, gallery: Gallery, section: String?) {
        val view = DetailPageView().apply {
            template = Template.GALLERY
            // An explicit section is used as given and skips applyPagePath, so no subsection or
            // subsubsection is sent; otherwise the gallery path fills all three.
            if (section != null) {
                this.section = section
            } else {
                applyPagePath(this, gallery.path)
            }
            val id = AnalyticsUtils.getSponsorName(gallery)
            setParam("nbcuots.contentid", id ?: "")
            setParam("nbcuots.contenttitle", title)
            contentType = ContentType.GALLERY
            setParam("nbcuots.contentsource", gallery.contentSource ?: "")
            setParam("nbcuots.nationalized", "${gallery.nationalized == true}", true)
            setParam("nbcuots.marketoriginality", gallery.originatingMarket ?: "")
            setParam("nbcuots.collection", gallery.collections?.joinToString() ?: "")
            setParam("nbcuots.publishdate", gallery.publishedDate?.date ?: "")
            sponsorName = AnalyticsUtils.orSponsoredDefault(gallery.sponsor?.getDisplayName())
            setParam("nbcuots.localid", gallery.localID ?: "")
            setParam("nbcuots.articletag", gallery.tags?.joinToString() ?: "")
            setParam("nbcuots.author", gallery.bylines?.joinToString {
                it.displayName ?: ""
            } ?: "")
            addPostTags(this, gallery)
        }
        sendPageView(view)
    }

    /**
     * Every media call goes through this getter, which creates the tracker on first access.
     */
    val mediaTracker: MediaTracker
        get() = mediaTrackerLazy.value

    override fun trackLiveEvent(liveEvent: LiveEvent) {
        val action = ClickAction().apply {
            actionModule = ActionModule.LIVE_MODULE
            // The event title is sent as both the action name and the team tag.
            actionName = liveEvent?.title ?: ""
            setParam("nbcuots.sport", liveEvent?.sport ?: "", true)
            setParam("nbcuots.league", liveEvent?.league ?: "", true)
            setParam("nbcuots.team", liveEvent?.title ?: "", true)
            contentType = ContentType.HOME
            template = Template.TOP_NEWS
            section = "top news"
        }
        sendClickAction(action)
    }

    override fun trackContentSelect(
        contentType: ContentType,
        template: Template,
        name: String,
        path: String
    ) {
        val action = ClickAction().apply {
            actionModule = ActionModule.SEE_MORE
            // The action name is the given name prefixed with see more.
            actionName = "see more $name"
            this.contentType = contentType
            this.template = template
            applyClickPath(this, path)
        }
        sendClickAction(action)
    }

    /**
     * Helper function for sending an action on a background thread
     */
    fun sendClickAction(action: ClickAction) {
        // Each call starts a new thread, so the caller does not wait for track, and two actions
        // sent in a row may be tracked in either order.
        Thread { action.track(this) }.start()
    }

    override fun trackMenuOpen() {
        val view = PageView().apply {
            template = Template.RADAR
            contentType = ContentType.WEATHER
            section = "weather radar app"
            sponsorName = AnalyticsUtils.orSponsoredDefault("")
        }
        sendPageView(view)
    }

    /**
     * Helper function for sending a page view on a background thread
     */
    fun sendPageView(view: PageView) {
        // Same threading as sendClickAction: one new thread per page view, with no ordering
        // between them.
        Thread { view.track(this) }.start()
    }

    override fun trackMediaComplete() {
        Timber.d("Track Completed successfully")
        // Marks the current media session as completed.
        mediaTracker.trackComplete()
    }

    override fun trackVideoView(video: Video) {
        // Detail view filled like trackPostPageView, but with the video content type and without
        // author or modification date.
        val view = DetailPageView().apply {
            template = Template.GENERAL_VIDEO
            applyPagePath(this, video.path)
            val id = AnalyticsUtils.getSponsorName(video)
            setParam("nbcuots.contentid", id ?: "")
            setParam("nbcuots.contenttitle", "${video.title}")
            contentType = ContentType.VIDEO
            setParam("nbcuots.contentsource", video.contentSource ?: "")
            setParam("nbcuots.nationalized", "${video.nationalized == true}", true)
            setParam("nbcuots.marketoriginality", video.originatingMarket ?: "")
            setParam("nbcuots.collection", video.collections?.joinToString() ?: "")
            setParam("nbcuots.publishdate", video.publishedDate?.date ?: "")
            sponsorName = AnalyticsUtils.orSponsoredDefault(video.sponsor?.getDisplayName())
            setParam("nbcuots.localid", "${video.localID}")
            setParam("nbcuots.articletag", video.tags?.joinToString() ?: "")
            addPostTags(this, video)
        }
        sendPageView(view)
    }

    override fun trackMetaClick(meta: Meta) {
        val view = PageView().apply {
            template = Template.LATEST
            contentType = ContentType.VIDEO
            section = "latest videos"
            sponsorName = AnalyticsUtils.orSponsoredDefault(meta.sponsor?.getDisplayName())
        }
        sendPageView(view)
    }

}
