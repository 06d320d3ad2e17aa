// Stand-in for Coil's network fetcher on Android (coil-network-okhttp-android and coil-network-core-android): not
// served by the registry, and its -jvm build is made for Coil's desktop context, which Coil on Android lacks
// (NoSuchMethodError on Options.getContext). Coil's service loader finds it as it finds the library's.
// It loads http and https images with OkHttp; the library's network disk cache and connectivity check are left out.
package coil3.network.okhttp

import coil3.ImageLoader
import coil3.Uri
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import coil3.util.FetcherServiceLoaderTarget
import java.io.IOException
import kotlin.reflect.KClass
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import okio.FileSystem

/** Fetches the images of http and https URLs through [callFactory]. */
class OkHttpNetworkFetcherFactory(
    private val callFactory: () -> Call.Factory = { client },
) : Fetcher.Factory<Uri> {
    override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
        if (data.scheme != "http" && data.scheme != "https") return null
        return OkHttpNetworkFetcher(data.toString(), callFactory())
    }

    private companion object {
        val client by lazy { OkHttpClient() }
    }
}

/** Reads the whole answer before it is decoded; an error answer fails the request, as in the library. */
private class OkHttpNetworkFetcher(private val url: String, private val callFactory: Call.Factory) : Fetcher {
    override suspend fun fetch(): FetchResult =
        callFactory.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("No body for $url")
            val bytes = Buffer().also { body.source().readAll(it) }
            val mimeType = body.contentType()?.let { "${it.type}/${it.subtype}" }
            SourceFetchResult(ImageSource(bytes, FileSystem.SYSTEM), mimeType, DataSource.NETWORK)
        }
}

/** Named in META-INF/services/coil3.util.FetcherServiceLoaderTarget. */
class OkHttpNetworkFetcherServiceLoaderTarget : FetcherServiceLoaderTarget<Uri> {
    override fun factory(): Fetcher.Factory<Uri> = OkHttpNetworkFetcherFactory()
    override fun type(): KClass<Uri> = Uri::class
}
