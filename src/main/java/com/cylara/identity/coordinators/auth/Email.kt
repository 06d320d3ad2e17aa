package com.cylara.identity.coordinators.auth

/**
 * The wrapped string may be null.
 */
@JvmInline
private value class Email(val value: String?)
