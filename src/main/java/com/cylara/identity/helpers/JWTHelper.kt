package com.cylara.identity.helpers

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.jwt.JWTDecoder
import kotlinx.datetime.Clock

/**
 * A helper class for JWT operations.
 */
@InternalIdentityApi
object JWTHelper {

    /**
     * Returns the expiration time of the token in milliseconds since January 1, 1970 UTC.
     * @param token The JWT token.
     * @return The expiration time in milliseconds, or null if it can't be determined.
     */
    fun getExpirationMillis(token: String): Long? {
        // Any decode or arithmetic failure yields null instead of throwing.
        return runCatching {
            val decoded = JWTDecoder.decode(token)
            val payload = decoded.payload

            val exp: Long? = payload?.exp
            val iat: Long? = payload?.iat
            val expiresIn: Long? = payload?.expiresIn

            // 'expiresIn' is a duration in seconds, added to 'iat' or, without it, to the current time
            val expSeconds = exp ?: when {
                iat != null && expiresIn != null -> iat + expiresIn
                expiresIn != null -> Clock.System.now().epochSeconds + expiresIn
                else -> null
            }
            // Converts seconds to milliseconds, e.g. 4600 becomes 4600000.
            expSeconds?.times(1000)
        }.getOrNull()
    }

    /**
     * Checks if the JWT is expired.
     * @param token The JWT token.
     * @return True if the token is expired, false otherwise or if its expiration cannot be determined.
     */
    fun isExpired(token: String): Boolean {
        // An unknown expiry counts as not expired; a token expiring exactly now counts as expired.
        return runCatching {
            val expirationMs = getExpirationMillis(token)
            val currentMs = Clock.System.now().toEpochMilliseconds()
            (expirationMs != null) && expirationMs <= currentMs
        }.getOrDefault(false)
    }
}
