/*
 * Throwable with a fixed launch-failure message, built from an error type.
 */
package com.cylara.identity.android.integration

internal class IdentitySDKException(errorType: IdentityResult.Error.ErrorType) :
    Throwable("Failed to launch the SDK")
