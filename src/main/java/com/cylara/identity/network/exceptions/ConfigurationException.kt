/*
 * Carries a caller-given message and an optional cause.
 */
package com.cylara.identity.network.exceptions

internal class ConfigurationException(message: String, cause: Throwable? = null) : BaseIdentityException(message, cause)
