/*
 * Marker type with no members, which DefaultTokenDataSource implements.
 */
package com.cylara.identity.datasource

internal interface TokenDataSource
