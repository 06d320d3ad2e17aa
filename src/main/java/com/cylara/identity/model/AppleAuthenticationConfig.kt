package com.cylara.identity.model

/**
 * Has no members; an instance carries no settings of its own.
 */
public class AppleAuthenticationConfig
