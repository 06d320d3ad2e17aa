package com.cylara.identity

/**
 * A link to another app shown in the sign-in footer; IdentityMobileConfig.footerLinks holds them.
 * The cross-app data source asks each linked app's package for its signed-in profile.
 */
class FooterLink(val androidPackageName: String)
