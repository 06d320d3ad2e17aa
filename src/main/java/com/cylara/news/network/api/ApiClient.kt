/*
 * Builds the HTTP service objects for the news backend, and the shared Gson setup that turns feed
 * JSON into typed model classes. Each service is created lazily from retrofit(...) with the same
 * base URL, credentials, user agent and credential provider. createGson maps a string label in
 * each item's JSON to a concrete model class, once for values declared as NewsFeedItem and once
 * for values declared as Post. It also reads Date values through DateConverter. Callers reach the
 * feed service through currentApiService and the user service through userApi.
 */
package com.cylara.news.network.api

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cylara.news.network.BaseApiClient
import com.cylara.news.network.UserCredentialProvider
import com.cylara.news.network.api.parser.DateConverter
import com.cylara.news.network.api.parser.RuntimeTypeAdapterFactory
import com.cylara.news.network.model.Advertisement
import com.cylara.news.network.model.Author
import com.cylara.news.network.model.Breaking
import com.cylara.news.network.model.Broadcast
import com.cylara.news.network.model.Contest
import com.cylara.news.network.model.Deescalating
import com.cylara.news.network.model.FastAvailableOn
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Linkout
import com.cylara.news.network.model.LiveEvent
import com.cylara.news.network.model.LiveEvents
import com.cylara.news.network.model.LiveStream
import com.cylara.news.network.model.MeetTheTeam
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.PodcastSection
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.ScheduleItem
import com.cylara.news.network.model.ScheduleKind
import com.cylara.news.network.model.Score
import com.cylara.news.network.model.ScoreModule
import com.cylara.news.network.model.Section
import com.cylara.news.network.model.Text
import com.cylara.news.network.model.VerticalVideoSection
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.VideoSection
import com.cylara.news.network.model.WebView

import java.util.Date

class ApiClient(
    context: Context,
    val baseUrl: String,
    private val username: String,
    private val password: String,
    private val userAgent: String,
    private val userCredentialProvider: UserCredentialProvider,
) : BaseApiClient(context) {

    /**
     * Built on first access and then reused. Kotlin's default lazy is synchronized, so concurrent
     * first reads still create only one instance. This is a separate retrofit(...) call from the
     * one behind userApi.
     */
    private val apiService: NbcApiService by lazy {
        retrofit(baseUrl, username, password, userAgent, userCredentialProvider).create(NbcApiService::class.java)
    }
    val userApi: UserApi by lazy {
        retrofit(baseUrl, username, password, userAgent, userCredentialProvider).create(UserApi::class.java)
    }

    /**
     * Reading this property creates apiService if that has not happened yet.
     */
    val currentApiService: NbcApiService
        get() = apiService

    companion object {
        /**
         * Each call builds a new Gson instance. Labels must match exactly: for example, an item
         * labelled "video-carousel" becomes VideoSection and "module" becomes Section, while
         * "schedule" and "schedule-item" pick ScheduleKind and ScheduleItem respectively.
         */
        fun createGson(): Gson {
            // registerTypeHierarchyAdapter applies DateConverter to Date and to all its
            // subclasses. The second factory serves fields whose declared type is Post, so a
            // Post-typed field can still hold a Contest, Video, Gallery or Linkout. serializeNulls
            // writes null properties as JSON null when serializing. setLenient lets the reader
            // accept JSON that strict parsing would reject, such as unquoted names.
            return GsonBuilder()
                .registerTypeHierarchyAdapter(Date::class.java, DateConverter())
                .registerTypeAdapterFactory(
                    RuntimeTypeAdapterFactory.of(NewsFeedItem::class.java)
                        .registerSubtype(Breaking::class.java, "breaking")
                        .registerSubtype(LiveEvents::class.java, "liveEvents")
                        .registerSubtype(LiveEvent::class.java, "liveEvent")
                        .registerSubtype(Broadcast::class.java, "broadcast")
                        .registerSubtype(WebView::class.java, "webview")
                        .registerSubtype(Post::class.java, "post")
                        .registerSubtype(Contest::class.java, "contest")
                        .registerSubtype(Video::class.java, "video")
                        .registerSubtype(Gallery::class.java, "gallery")
                        .registerSubtype(Deescalating::class.java, "deescalating")
                        .registerSubtype(Header::class.java, "header")
                        .registerSubtype(Section::class.java, "module")
                        .registerSubtype(VideoSection::class.java, "video-carousel")
                        .registerSubtype(MeetTheTeam::class.java, "meetTheTeam")
                        .registerSubtype(Author::class.java, "author")
                        .registerSubtype(Advertisement::class.java, "advertisement")
                        .registerSubtype(LiveStream::class.java, "live_stream")
                        .registerSubtype(PodcastSection::class.java, "podcast-carousel")
                        .registerSubtype(VerticalVideoSection::class.java, "vertical-videos")
                        .registerSubtype(ScoreModule::class.java, "score-module")
                        .registerSubtype(Score::class.java, "score-card")
                        .registerSubtype(Linkout::class.java, "linkout")
                        .registerSubtype(ScheduleItem::class.java, "schedule-item")
                        .registerSubtype(ScheduleKind::class.java, "schedule")
                        .registerSubtype(FastAvailableOn::class.java, "fast-available-on")
                        .registerSubtype(Text::class.java, "text"))
                .registerTypeAdapterFactory(
                    RuntimeTypeAdapterFactory.of(Post::class.java)
                        .registerSubtype(Post::class.java, "post")
                        .registerSubtype(Contest::class.java, "contest")
                        .registerSubtype(Video::class.java, "video")
                        .registerSubtype(Gallery::class.java, "gallery")
                        .registerSubtype(Linkout::class.java, "linkout")
                )
                .serializeNulls()
                .setLenient()
                .create()
        }
    }
}
