/*
 * Turns a server response into a typed exception picked by its status code, so callers can catch
 * just the category they handle.
 */
package com.cylara.identity.network.exceptions

import com.cylara.identity.network.responses.ServerResponse

/**
 * The message is the description of the response's meta block; statusCode keeps its numeric code.
 */
internal abstract class ApiException(val serverResponse: ServerResponse) : BaseIdentityException(serverResponse.result.description) {

    /**
     * Taken from the same meta block that supplies the message.
     */
    val statusCode = serverResponse.result.code

    companion object {
        const val defaultCode = 0

        /**
         * Codes 400, 401, 403 and 404 each get their own subclass, any code from 500 to 599 gives
         * ServerError, and everything else, such as 302 or 0, gives UnknownError.
         */
        fun fromServerResponse(response: ServerResponse): ApiException {
            return when {
                response.result.code == 400 -> BadRequest(response)
                response.result.code == 401 -> Unauthorized(response)
                response.result.code == 403 -> Forbidden(response)
                response.result.code == 404 -> ResourceNotFound(response)
                response.result.code.let { it in 500..599 } -> ServerError(response)
                else -> UnknownError(response)
            }
        }
    }

    class BadRequest(response: ServerResponse) : ApiException(response)

    class Unauthorized(response: ServerResponse) : ApiException(response)

    class Forbidden(response: ServerResponse) : ApiException(response)

    class ResourceNotFound(response: ServerResponse) : ApiException(response)

    class UnknownError(response: ServerResponse) : ApiException(response)

    class ServerError(response: ServerResponse) : ApiException(response)
}
