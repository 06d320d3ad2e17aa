/*
 * Declares an empty internal singleton object with no members.
 */
package com.cylara.identity

internal object IdentityApiFactory
