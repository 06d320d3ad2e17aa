package com.cylara.identity.ext

import com.cylara.identity.network.responses.AddressServerResponse
import com.cylara.identity.network.responses.ServerResultData

/**
 * Wraps the response's status and result; type is always an empty string because the response
 * carries no type.
 */
fun AddressServerResponse.toAddressErrorResponseData(): AddressErrorResponseData {
    return AddressErrorResponseData(
        ServerResultData(
            status = status,
            result = result,
            type = ""
        )
    )
}
