/*
 * Wraps a nullable email string in its own inline value type.
 */
package com.cylara.identity.coordinators.auth

@JvmInline
internal value class Email(val value: String?)
