/*
 * Builds the shared OkHttp client and Retrofit for the app's APIs and adapts calls returning
 * Call<ApiResult<T>> so failures never reach onFailure. The factory spots that type, ResultAdapter
 * has Retrofit parse the inner T, and ResultCall wraps the real call so EnqueueImplCallback can
 * turn each outcome into a successful Response holding Success or Error. Each client instance owns
 * one disk cache in the context's cache directory.
 */
package com.cylara.news.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.Gson
import com.cylara.news.network.api.ApiClient
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseApiClient(val context: Context) {

    companion object {
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes of HTTP cache.
         */
        const val CACHE_SIZE_10MB = 10L * 1024L * 1024L
        /**
         * Seconds, applied separately to connect, write and read.
         */
        const val NETWORK_TIMEOUT = 30L

    }

    private val cache = Cache(context.cacheDir, CACHE_SIZE_10MB)

    /**
     * Chucker is a network interceptor, so it records requests after every application interceptor
     * has run and sees the headers they added; the Authorization and Bearer header values are
     * redacted there.
     */
    fun buildOkHttpClient(networkInterceptor: NbcApiInterceptor, loggingInterceptor: Interceptor,
            devEnv: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.networkInterceptors().add(ChuckerInterceptor.Builder(context).apply {
            collector(ChuckerCollector(context, retentionPeriod = RetentionManager.Period.ONE_WEEK))
            redactHeaders("Authorization", "Bearer")
        }.build())
        builder
            .cache(cache)
            .connectTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.HEADERS
            })
            .addInterceptor(networkInterceptor)
        // Only in dev is the extra interceptor added, last among the application interceptors.
        if (devEnv) {
            builder.addInterceptor(loggingInterceptor)
        }
        return builder.build()
    }

    /**
     * One Retrofit for baseUrl: calls returning ApiResult go through CoroutinesCallAdapterFactory,
     * bodies are parsed by the feed Gson of ApiClient. A user name turns on the dev environment,
     * whose requests also carry Basic auth with user and password. userCredentialProvider is not
     * applied here: UserApiInterceptor would refresh the session and add the customer id on every
     * feed request as well as on the user API.
     */
    fun retrofit(baseUrl: String, user: String, password: String, userAgent: String,
            userCredentialProvider: UserCredentialProvider): Retrofit {
        // devEnv follows the user name alone: an empty user means no Basic auth even if a password
        // is given.
        val client = buildOkHttpClient(NbcApiInterceptor(userAgent),
            NbcBasicAuthInterceptor(user, password), devEnv = user.isNotEmpty())
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(CoroutinesCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(ApiClient.createGson()))
            .build()
    }

    class CoroutinesCallAdapterFactory : CallAdapter.Factory() {
        override fun get(
            returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): CallAdapter<*, *>? {
            // Returning null lets Retrofit try the next factory; a suspend function returning
            // ApiResult<List<String>> arrives as Call<ApiResult<List<String>>> and yields
            // List<String>.
            if (getRawType(returnType) != Call::class.java) return null

            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)

            if (getRawType(responseType) != ApiResult::class.java) return null

            // The inner type is what the converter parses from the body; ApiResult itself is never
            // deserialized.
            val coroutineType = getParameterUpperBound(0, responseType as ParameterizedType)
            return ResultAdapter(coroutineType)
        }
    }

    class ResultAdapter(private val responseType: Type) :
        CallAdapter<Type, Call<ApiResult<Type>>> {

        override fun responseType() = responseType

        override fun adapt(call: Call<Type>): Call<ApiResult<Type>> = ResultCall(call)
    }

    abstract class CallDelegate<TIn, TOut>(
        protected val delegate: Call<TIn>
    ) : Call<TOut> {
        /**
         * Final and throwing, so results come only through enqueue.
         */
        override final fun execute(): Response<TOut> =
            throw NotImplementedError()

        override final fun enqueue(callback: Callback<TOut>) = enqueueImpl(callback)

        override fun clone(): Call<TOut> = cloneResultCall()

        protected abstract fun enqueueImpl(callback: Callback<TOut>)
        protected abstract fun cloneResultCall(): Call<TOut>


        /**
         * These pass through to the wrapped call, so cancelling the wrapper cancels the HTTP
         * request.
         */
        override fun request(): Request = delegate.request()
        override fun isExecuted() = delegate.isExecuted()
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled()
        override fun timeout(): Timeout = delegate.timeout()
    }

    class ResultCall<T>(call: Call<T>) :
        CallDelegate<T, ApiResult<T>>(call) {

        /**
         * Wraps a clone of the inner call, since a Retrofit Call runs only once.
         */
        override fun cloneResultCall() = ResultCall<T>(delegate.clone())

        override fun enqueueImpl(callback: Callback<ApiResult<T>>) {
            delegate.enqueue(EnqueueImplCallback(callback, this))
        }

        companion object {
            /**
             * Plain Gson used only for error bodies, apart from the feed Gson used for success
             * bodies.
             */
            internal val GSON = Gson()
        }

    }
}
