/*
 * Declares an internal class with no constructor parameters, members or behaviour.
 */
package com.cylara.identity.navigation

internal class NavigationHelperFactory
