/*
 * Empty open base that per-request option types such as OAuthRequestOverrides extend.
 */
package com.cylara.identity.network.api.model

internal open class RequestOverrides
