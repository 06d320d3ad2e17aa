package com.cylara.identity.ext

import com.cylara.identity.network.responses.AddressServerResponse
import com.cylara.identity.network.responses.ServerResultData

/**
 * Wraps the response's status as the code and its result text as the name; the description is
 * always an empty string because the response carries none.
 */
internal fun AddressServerResponse.toAddressErrorResponseData(): AddressErrorResponseData {
    return AddressErrorResponseData(
        ServerResultData(
            code = status,
            name = result,
            description = ""
        )
    )
}
