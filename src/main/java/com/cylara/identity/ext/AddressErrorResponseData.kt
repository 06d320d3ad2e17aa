/*
 * Wraps a server result as an address error whose display text is always empty.
 */
package com.cylara.identity.ext

import com.cylara.identity.network.responses.ServerResultData

internal class AddressErrorResponseData(
  override val result: ServerResultData
): AddressErrorResponse {
  override val displayText: String = ""
}
