/*
 * Marker for server responses that describe address errors; it adds nothing to ServerResponse.
 */
package com.cylara.identity.ext

import com.cylara.identity.network.responses.ServerResponse

internal interface AddressErrorResponse: ServerResponse {
}
