/*
 * Lists one-time-code reasons, each paired with a fixed header string.
 */
package com.cylara.identity.network

enum class OTCReason(val header: String) {
    AUTHENTICATION(header = "authentication"),
    EMAIL_VERIFICATION(header = "email-verification"),
    STEP_UP_AUTH(header = "step-up-auth")
}
