package com.cylara.identity

import com.cylara.identity.network.api.model.Environment

/**
 * The environment's URLs as written in [Environment]; some end in a slash and some do not.
 */
fun Environment.getUrl(): String = url

/**
 * Nothing is added or stripped here, so callers joining paths must handle the trailing slash
 * themselves.
 */
fun Environment.getIdentityServicesUrl(): String = identityServicesUrl

fun Environment.getEmailValidationUrl(): String = emailValidationUrl

fun Environment.getPaceUrl(): String = paceUrl

fun Environment.getGpmUrl(): String = gpmUrl
