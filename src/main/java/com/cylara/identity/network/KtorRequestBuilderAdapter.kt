/*
 * Exposes a Ktor request builder through the SDK request interface. Every setter, and every header
 * builder it creates, writes into the same builder object that KtorHttpClient later executes.
 */
package com.cylara.identity.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.http.ParametersBuilder
import io.ktor.http.encodedPath
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.InternalAPI
import io.ktor.http.HttpMethod as KtorHttpMethod

class KtorRequestBuilderAdapter(val builder: HttpRequestBuilder) : IdentityRequestBuilder {
    override fun setMethod(method: KtorHttpMethod){
        builder.method = KtorHttpMethod(method.value)
    }
    override fun headersBuilder(): KtorHeadersBuilder {
        return KtorHeadersBuilder(this)
    }
    // bodyType is marked internal in Ktor, hence the opt-in.
    @OptIn(InternalAPI::class)
    override  fun setTextBody(value: String){
        builder.setBody(value)
        // The body type is set to Any rather than left as String.
        builder.bodyType = typeInfo<Any>()
    }
    @OptIn(InternalAPI::class)
    override fun setFormBody(keyValuePairs: List<Pair<String, String>>){
        val parameters = ParametersBuilder()
        // Pairs are appended in order, so a repeated key sends several values instead of replacing
        // the first.
        keyValuePairs.forEach {
            parameters.append(it.first, it.second)
        }
        //this will intern set the contentType: application/x-www-form-urlencoded;
        val formDataContent = FormDataContent(parameters.build())
        builder.setBody(formDataContent)
        // The body type is cleared for the form content.
        builder.bodyType = null
    }
    override fun appendEncodedPath(encodedPath: String){
        // Text is appended as given with no separator: a path of /api plus /users gives
        // /api/users, but plus users gives /apiusers.
        builder.url.encodedPath += encodedPath
    }
}
