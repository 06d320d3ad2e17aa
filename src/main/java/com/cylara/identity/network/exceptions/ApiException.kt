package com.cylara.identity.network.exceptions

import com.cylara.identity.network.responses.ServerResponse

/**
 * The message is the HTTP status description; statusCode keeps the numeric value.
 */
internal abstract class ApiException(val serverResponse: ServerResponse) : BaseIdentityException(serverResponse.status.description) {

    val statusCode = serverResponse.status.value

    companion object {
        const val defaultCode = 0

        /**
         * Maps 400, 401, 403 and 404 to their own subclasses and any 5xx to ServerError; every
         * other status, including 2xx and 3xx, becomes UnknownError.
         */
        fun fromServerResponse(response: ServerResponse): ApiException {
            return when {
                response.status.value == 400 -> BadRequest(response)
                response.status.value == 401 -> Unauthorized(response)
                response.status.value == 403 -> Forbidden(response)
                response.status.value == 404 -> ResourceNotFound(response)
                // Range is inclusive, so 500 and 599 both count as server errors.
                response.status.value.let { it in 500..599 } -> ServerError(response)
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
