/*
 * Runs an API call and turns any thrown exception into a logged NetworkError, so callers see
 * failures only as a NetworkResult.
 */
package com.cylara.identity.helpers

import co.touchlab.kermit.Logger

import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.responses.ServerError

suspend inline fun <SUC, ERR : ServerError> safeApiCall(
  logger: Logger,
  crossinline block: suspend () -> NetworkResult<SUC, ERR>
): NetworkResult<SUC, ERR> {
  return try {
    block()
  } catch (e: Throwable) {
    logger.e(throwable = e) {
      "Failed to execute API Call"
    }
    NetworkResult.NetworkError(e)
  }
}
