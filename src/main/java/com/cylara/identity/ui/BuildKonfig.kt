/*
 * Declares an internal data object with no members, whose toString prints its name.
 */
package com.cylara.identity.ui

internal data object BuildKonfig
