/*
 * Fetches the brand-logo list within three seconds, parses it into models and builds each
 * BrandLogo from a name and a URL. The URL joins the configured CDN base with the model's path.
 * Identity exceptions are returned as they are, and anything else, including the timeout, is
 * wrapped in NetworkException.
 */
package com.cylara.identity.network.api

import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.api.IdentityEndpoints.Misc
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.NetworkException
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.parser.parseJson
import com.cylara.identity.network.responses.BrandLogo
import com.cylara.identity.network.responses.BrandLogoModel

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.withTimeout

internal class MiscAPIImpl(
    client: IdentityHttpClient,
    config: IdentityApiConfig
) : BaseApi(client, config), MiscAPI {
    override suspend fun fetchBrandLogos(): NetworkResult<List<BrandLogo>, BaseIdentityException> {
        return try {
            // The limit covers both the request and the parsing, so a slow parse can also time
            // out.
            val logos = withTimeout(3.seconds) {
                val response = executeRequest(Misc.BRAND_LOGOS)
                val models = (response.body ?: throw ParseException(null))
                    .parseJson<List<BrandLogoModel>>()
                    .getOrElse { e -> throw ParseException(e) }
                    .map { model ->
                        val name = model.name()
                        // Exactly one slash is added, and neither side is trimmed: base "b" and
                        // path "p.png" give "b/p.png".
                        val url = config.cdn.baseUrl + "/" + model.url
                        BrandLogo(url, name)
                    }
                models
            }
            NetworkResult.Success(logos)
        } catch (e: BaseIdentityException) {
            NetworkResult.Error(e)
        } catch (e: Throwable) {
            NetworkResult.Error(NetworkException(e))
        }
    }
}
