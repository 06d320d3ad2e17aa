/*
 * Declares bookmark and noid POST calls for user actions. None of them sends a body; the data
 * travels in the URL or in the noid query parameter.
 */
package com.cylara.news.network.api

import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.bookmark.BookmarkResponse

import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface UserApi {
    @POST
    suspend fun postBookmark(@Url url: String?): ApiResult<BookmarkResponse>

    /**
     * postNoidToggle and postNoidAction build identical requests; the only difference is the
     * endPoint the caller passes.
     */
    @POST("{endPoint}")
    suspend fun postNoidToggle(
        @Path("endPoint", encoded = true) endPoint:String,
        @Query("noid") noid: String
    ): ApiResult<Boolean>

    @POST("{endPoint}")
    suspend fun postNoidAction(
        @Path("endPoint", encoded = true) endPoint:String,
        @Query("noid") noid: String
    ): ApiResult<Boolean>
}
