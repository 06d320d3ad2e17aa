package com.cylara.identity.model

/**
 * The Apple sign-in service id; blank (the default) leaves Apple sign-in off.
 */
public class AppleAuthenticationConfig(public val appleServiceId: String = "")
