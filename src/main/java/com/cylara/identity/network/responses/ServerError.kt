package com.cylara.identity.network.responses

/**
 * Upper bound for the error side of a network result.
 */
interface ServerError
