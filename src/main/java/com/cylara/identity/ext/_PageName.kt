package com.cylara.identity.ext

import com.cylara.identity.mparticle.params.PageName

/**
 * Covers the three complete-profile pages plus the shipping-address page; isCompleteProfilePage is
 * the same set without the address page.
 */
internal fun PageName.isProfileOrAddressPage(): Boolean {
    return when (this) {
        PageName.COMPLETE_PROFILE_ADHOC,
        PageName.COMPLETE_PROFILE_CREATE,
        PageName.COMPLETE_PROFILE_LOGIN,
        PageName.ADD_SHIPPING_ADDRESS -> true

        else -> false
    }
}

/**
 * True only for LOGIN, PASSWORDLESS_LOGIN_FORK and AUTHENTICATE_SINGLE_LANE.
 */
internal fun PageName.isSameFlow(): Boolean {
    return setOf(
        PageName.LOGIN,
        PageName.PASSWORDLESS_LOGIN_FORK,
        PageName.AUTHENTICATE_SINGLE_LANE
    ).contains(this)
}

internal fun PageName.isCompleteProfilePage(): Boolean {
    return when (this) {
        PageName.COMPLETE_PROFILE_ADHOC,
        PageName.COMPLETE_PROFILE_CREATE,
        PageName.COMPLETE_PROFILE_LOGIN -> true

        else -> false
    }
}

/**
 * The sign-in pages: login offers the authentication flags (not the registration ones) and a
 * passkey prompt there runs quietly, without a spinner or an error state.
 */
internal fun PageName.isLoginFlowPage(): Boolean {
    return when (this) {
        PageName.LOGIN,
        PageName.LOGIN_WITH_PASSWORD,
        PageName.LOGIN_EMAIL_ONLY,
        PageName.PASSWORDLESS_LOGIN_FORK,
        PageName.AUTHENTICATE_SINGLE_LANE -> true

        else -> false
    }
}
