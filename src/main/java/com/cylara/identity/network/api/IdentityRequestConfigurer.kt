/*
 * Applies one of five request shapes to an IdentityRequestBuilder, chosen by an integer code and
 * filled from two string values. Each branch writes headers through headersBuilder() and, in some
 * branches, a body. The five shapes are a JSON removal of one address, a form-encoded device
 * grant, a JSON device name, Google client headers, or legacy credentials.
 */
package com.cylara.identity.network.api

import com.cylara.identity.network.IdentityRequestBuilder
import com.cylara.identity.network.ext.addAuthorization
import com.cylara.identity.network.ext.addFrToken
import com.cylara.identity.network.ext.addLegacyCredentials
import com.cylara.identity.network.parser.encodeJson
import com.cylara.identity.network.requests.AddressOperation
import com.cylara.identity.network.requests.AddressOperationType

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer

// operation selects which request shape is applied to the builder
internal class IdentityRequestConfigurer(
    private val primaryValue: String,
    private val secondaryValue: String?,
    private val operation: Int,
) : (IdentityRequestBuilder) -> Unit {
    /**
     * Codes 0 to 3 each pick a fixed branch. Any other value, including negatives, falls to the
     * legacy-credentials branch, so an unexpected code still builds a request instead of failing.
     */
    override fun invoke(builder: IdentityRequestBuilder) {
        when(operation){
            0 -> {
                val addressId = secondaryValue

                builder.headersBuilder().apply {
                    addAuthorization(primaryValue)
                    setJsonContentType()

                }
                // The body is a one-element list whose single REMOVE operation targets "/address/"
                // followed by secondaryValue; for example, "a1" gives "/address/a1". primaryValue
                // goes only into the authorization header.
                builder.setTextBody(
                    encodeJson(
                        serializer<List<AddressOperation>>(),
                        listOf(
                            AddressOperation(
                                AddressOperationType.REMOVE,
                                "/address/$addressId",
                                null
                            )
                        ), true)

                )
            }

            // primaryValue and secondaryValue become client_id and client_secret (a null secret is
            // sent empty); code is always sent empty.
            1 -> {
                builder.headersBuilder().setFormUrlEncodedContentType()
                builder.setFormBody(
                    listOf(
                        "grant_type" to "http://oauth.net/grant_type/device/1.0",
                        "client_id" to primaryValue,
                        "client_secret" to secondaryValue.orEmpty(),

                        "code" to ""
                    )
                )
            }
            2 -> {
                val name = primaryValue

                // JsonPrimitive prints as a quoted, escaped JSON string, so the name My "phone"
                // becomes {"deviceName": "My \"phone\""} and cannot break the surrounding object.
                builder.setTextBody("""{"deviceName": ${JsonPrimitive(name)}}""")
                if (secondaryValue != null) {
                    builder.headersBuilder().addFrToken(secondaryValue)
                }
            }

            3 -> {
                val googleClientType = primaryValue

                // Code 3 needs a non-null secondaryValue; a null here throws NullPointerException
                // before any header is added.
                val idToken = secondaryValue!!

                builder.headersBuilder().apply {
                    // addHeader takes the value first and the header name second, as the fixed
                    // "true" and X-IDM-Bypass-Vppa pair shows.
                    addHeader(googleClientType, "client_type")

                    addHeader(idToken, "id_token")
                    addHeader("true", "X-IDM-Bypass-Vppa")

                }
            }

            else -> {
                builder.headersBuilder().apply {
                    addLegacyCredentials(primaryValue, secondaryValue )
                    addHeader("true", "X-IDM-Bypass-Vppa")

                }

            }

        }
    }
}
