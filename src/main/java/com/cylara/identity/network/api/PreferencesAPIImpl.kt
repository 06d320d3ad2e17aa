/*
 * Fetches preference steps, preference options and filtered options from a GraphQL endpoint and
 * decodes each into an array. All three methods follow one path: build the query text, build a
 * variables map, call sendGraphQl, turn a missing body or a failed parse into ParseException, and
 * return data.items. Each method's body runs inside catching, which produces the NetworkResult it
 * returns.
 */
package com.cylara.identity.network.api

import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.parser.parseJson
import com.cylara.identity.network.responses.FilterOptionsQuery
import com.cylara.identity.network.responses.PreferenceOptionResponse
import com.cylara.identity.network.responses.PreferenceOptionsQuery
import com.cylara.identity.network.responses.PreferenceStepResponse
import com.cylara.identity.network.responses.PreferencesStepsQuery

internal class PreferencesAPIImpl protected constructor() : BaseApi(null, null), PreferencesAPI {

    override suspend fun getPreferenceSteps(): NetworkResult<Array<PreferenceStepResponse>> {
        return catching {
            // In a raw string ${'$'} inserts a literal dollar sign, giving GraphQL variables such
            // as $locale. trimIndent removes nothing here because the first line has no indent,
            // and GraphQL ignores the leftover whitespace.
            val graphQuery = """query(${'$'}locale: LocaleInputType!, ${'$'}key: String!) {
   PreferencesSteps(locale: ${'$'}locale, key: ${'$'}key) {
     id
     longTitle
     shortTitle
     presentationType
   }
 }""".trimIndent()

            val variables = mapOf(
                "key" to null,
            )

            val response = sendGraphQl(graphQuery, variables)
            // A response without a body raises ParseException with a null cause. A body that fails
            // to decode raises one carrying the parser's Throwable, so the two cases differ only
            // by cause.
            val body = response.body ?: throw ParseException(null)
            val query = try {
                parseJson(PreferencesStepsQuery.serializer(), body)
            } catch (e: Throwable) {
                throw ParseException(e)
            }
            // The success value is the items array from the decoded data; an empty array is
            // returned as is.
            val data = query.data
            data.items
        }
    }

    override suspend fun getOptions(): NetworkResult<Array<PreferenceOptionResponse>> {
        return catching {
            // Selects the same option fields as filterOptions (key, both descriptions, the image
            // URL with its appIcon size URL, and the requirement), so both decode into
            // PreferenceOptionResponse.
            val graphQuery = """query(${'$'}locale: LocaleInputType!, ${'$'}step: String!, ${'$'}selection: [String]!) {
    PreferenceOptions(
        locale: ${'$'}locale, 
        step: ${'$'}step,
        selection: ${'$'}selection
    ) {
        key
        shortDescription
        longDescription
        image {
            url
            sizes {
                appIcon  {
                    url
                }
            }
        }
        requirement {
            key
            longDescription
            shortDescription
        }
    }
}""".trimIndent()


            val variables = mapOf(
                "step" to null,
                "selection" to null
            )

            val response = sendGraphQl(graphQuery, variables)
            val body = response.body ?: throw ParseException(null)
            val query = try {
                parseJson(PreferenceOptionsQuery.serializer(), body)
            } catch (e: Throwable) {
                throw ParseException(e)
            }
            val data = query.data
            data.items
        }
    }

    override suspend fun filterOptions(): NetworkResult<Array<PreferenceOptionResponse>> {
        return catching {
            // Takes $key, $q and $steps where getOptions takes $step and $selection; the selected
            // fields are identical.
            val graphQuery = """query(${'$'}locale: LocaleInputType!, ${'$'}key: String!, ${'$'}q: String!, ${'$'}steps: [String]!) {
    FilterOptions(
        locale: ${'$'}locale, 
        key: ${'$'}key,
        steps: ${'$'}steps,
        q: ${'$'}q
    ) {
        key
        shortDescription
        longDescription
        image {
            url
            sizes {
                appIcon  {
                    url
                }
            }
        }
        requirement {
            key
            longDescription
            shortDescription
        }
    }
}""".trimIndent()

            val variables = mapOf(
                "key" to null,
                "steps" to null,
                "q" to null
            )

            val response = sendGraphQl(graphQuery, variables)
            val body = response.body ?: throw ParseException(null)
            val query = try {
                parseJson(FilterOptionsQuery.serializer(), body)
            } catch (e: Throwable) {
                throw ParseException(e)
            }
            val data = query.data
            data.items
        }
    }
}
