/*
 * Declares the Retrofit GET calls for feeds, schedules, watch data, weather, alerts, deeplinks and
 * app config, all run as suspend functions. Endpoint-style calls insert a path after the base URL,
 * while @Url calls take a full or relative URL in place of it. The Cache-Control: no-cache header
 * asks any cache to revalidate, and some calls come in pairs that differ only by that header.
 */
package com.cylara.news.network.api

import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Deeplink
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.NwsAlert
import com.cylara.news.network.model.ScheduleFeed
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.network.model.WeatherLocationSearch
import com.cylara.news.network.model.WeatherWidgetForecast
import com.cylara.news.network.model.config.Config
import com.cylara.news.network.model.config.WatchData

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface NbcApiService {
    /**
     * encoded = true keeps slashes in endPoint as they are, so "feeds/home" requests baseUrl +
     * "feeds/home". A null endPoint makes Retrofit throw IllegalArgumentException.
     */
    @GET("{endPoint}")
    @Headers("Cache-Control: no-cache")
    suspend fun fetchEndpointNewsFeed(@Path("endPoint", encoded = true) endPoint: String?): ApiResult<NewsFeed?>

    @GET("{endPoint}")
    @Headers("Cache-Control: no-cache")
    suspend fun fetchWatchData(@Path("endPoint", encoded = true) endPoint: String?): ApiResult<WatchData>

    @GET
    @Headers("Cache-Control: no-cache")
    suspend fun fetchRawText(@Url url: String): ApiResult<String>

    @GET
    suspend fun searchWeatherLocations(@Url url: String?): ApiResult<WeatherLocationSearch>

    @GET
    @Headers("Cache-Control: no-cache")
    suspend fun fetchWeatherForecast(@Url url: String): ApiResult<WeatherForecast?>

    @GET
    @Headers("Cache-Control: no-cache")
    suspend fun fetchNwsAlert(@Url url: String): ApiResult<NwsAlert?>

    /**
     * Sends the same request as fetchNewsFeedEndpointNoCache but without the no-cache header, so a
     * cached response may be served.
     */
    @GET("{endPoint}")
    suspend fun fetchNewsFeedEndpoint(@Path("endPoint", encoded = true) endPoint: String?): ApiResult<NewsFeed?>

    @GET("{endPoint}")
    @Headers("Cache-Control: no-cache")
    suspend fun fetchNewsFeedEndpointNoCache(@Path("endPoint", encoded = true) endPoint: String?): ApiResult<NewsFeed?>

    @GET("{endPoint}")
    @Headers("Cache-Control: no-cache")
    suspend fun fetchScheduleFeed(@Path("endPoint", encoded = true) endPoint: String): ApiResult<ScheduleFeed?>

    @GET("{endPoint}")
    @Headers("Cache-Control: no-cache")
    suspend fun fetchFeedByEndpoint(@Path("endPoint", encoded = true) endPoint: String): ApiResult<NewsFeed?>

    /**
     * state is sent as ?state=...; Retrofit leaves the parameter out when state is null.
     */
    @GET
    suspend fun fetchNewsFeedForState(@Url url: String?, @Query("state") state: String?): ApiResult<NewsFeed?>

    @GET
    @Headers("Cache-Control: no-cache")
    suspend fun fetchNewsFeedByUrl(@Url url: String?): ApiResult<NewsFeed?>

    @GET
    @Headers("Cache-Control: no-cache")
    suspend fun fetchWeatherWidget(@Url url:String): ApiResult<WeatherWidgetForecast?>

    /**
     * The leading slash resolves from the host root, dropping any path part of baseUrl. The target
     * URL goes in query parameter u, encoded by Retrofit.
     */
    @GET("/apps/mobile/v17/deeplink/")
    suspend fun fetchDeeplink(@Query("u") url: String): ApiResult<Deeplink?>

    @GET("/apps/mobile/v17/config")
    @Headers("Cache-Control: no-cache")
    suspend fun fetchConfig(): ApiResult<Config?>

    /**
     * Returns the body directly instead of an ApiResult, so a non-2xx response surfaces as a
     * thrown Retrofit HttpException.
     */
    @GET
    suspend fun fetchNewsFeed(@Url url: String?): NewsFeed?
}
