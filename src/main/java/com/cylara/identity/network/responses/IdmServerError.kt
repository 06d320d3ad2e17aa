package com.cylara.identity.network.responses

/**
 * A server error after mapping: the derived type plus the raw meta code, name and description
 * kept for display and logging.
 */
data class IdmServerError(
    val errorType: IdmServerErrorType,
    val displayText: String,
    val result: Int,
    val resultName: String,
    val resultDescription: String,
) : ServerError
