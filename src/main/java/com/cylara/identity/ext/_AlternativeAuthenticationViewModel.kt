/*
 * True when at least one of Apple, Google or native authentication is enabled.
 */
package com.cylara.identity.ext

import com.cylara.identity.viewmodels.base.AlternativeAuthenticationViewModel

internal val AlternativeAuthenticationViewModel.hasAlternativeAuthentication: Boolean
  get() = (
    isAppleEnabled ||
    isGoogleEnabled ||
    isNativeAuthEnabled
    )
