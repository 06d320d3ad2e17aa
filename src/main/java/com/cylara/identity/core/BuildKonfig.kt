/*
 * Declares an empty internal class with no members, state or behavior.
 */
package com.cylara.identity.core

internal class BuildKonfig
