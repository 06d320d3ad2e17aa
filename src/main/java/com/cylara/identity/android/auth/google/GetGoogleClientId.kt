package com.cylara.identity.android.auth.google

import android.content.Context
import com.cylara.identity.IdentityMobileConfig

/**
 * The Google client id the host configured when it started the SDK; empty when it gave none.
 */
internal fun getGoogleClientId(context: Context): String =
    IdentityMobileConfig.getAuthenticationConfig()?.googleConfig?.clientId.orEmpty()
