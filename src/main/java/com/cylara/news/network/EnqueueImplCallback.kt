/*
 * Converts the outcome of the inner Retrofit call into an ApiResult and always reports it to the
 * outer callback as a successful Response, so callers branch on Success or Error instead of
 * onFailure. A 2xx with a body becomes Success, any other status becomes Error with the server
 * message, and transport failures become Error with no status.
 */
package com.cylara.news.network

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EnqueueImplCallback<T>(
    private val callback: Callback<ApiResult<T>>,
    private val resultCall: BaseApiClient.ResultCall<T>
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        var result: ApiResult<T>
        val statusCode = response.raw().code

        when (statusCode) {
            in 200..299 -> {
                if (response.body() != null) {
                    result = ApiResult.Success(response.body()!!)
                } else {
                    // A 2xx with an empty body is reported as an error carrying the status code.
                    result = ApiResult.Error(
                        Exception("Empty response body"),
                        statusCode = statusCode
                    )
                }
            }
            else -> {
                // Non-2xx bodies are read as ErrorResponse JSON so the server message becomes the
                // exception message; a body that fails to parse, such as a 404 HTML page, gives an
                // Error with a null message and status 404.
                val errorTypeToken = TypeToken.get(ErrorResponse::class.java)
                // A body that is not an ErrorResponse still yields an error result
                val errorResponse = try {
                    BaseApiClient.ResultCall.GSON.fromJson<ErrorResponse>(
                        response.errorBody()?.charStream(),
                        errorTypeToken
                    )
                } catch (e: JsonParseException) {
                    null
                }
                result = ApiResult.Error(
                    Exception(errorResponse?.getMessage()),
                    statusCode = statusCode
                )
            }
        }

        callback.onResponse(resultCall, Response.success(result))
    }

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        val result = when (throwable) {
            is IOException -> ApiResult.Error(Exception("Network Error"), statusCode = null)
            else -> {
                throwable.printStackTrace()
                ApiResult.Error(Exception(throwable.message), statusCode = null)
            }
        }
        callback.onResponse(resultCall, Response.success(result))
    }
}
