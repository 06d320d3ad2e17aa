package com.cylara.identity.navigation

/**
 * Marker interface for navigation helpers.
 */
internal interface NavigationHelper
