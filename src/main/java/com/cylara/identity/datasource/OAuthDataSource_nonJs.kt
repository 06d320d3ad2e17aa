/*
 * Factory that returns the settings-backed OAuth data source for the given Settings.
 */
package com.cylara.identity.datasource

import com.russhwolf.settings.Settings

internal fun createOAuthDataSource(settings: Settings): OAuthDataSource = DefaultOAuthDataSource(settings = settings)
