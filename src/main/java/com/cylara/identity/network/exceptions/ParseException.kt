package com.cylara.identity.network.exceptions

/**
 * Always uses a fixed message; the original error, if any, is kept as cause.
 */
internal class ParseException(e: Throwable?) :
    BaseIdentityException(message = "Failed to parse JSON response to object.", cause = e)
