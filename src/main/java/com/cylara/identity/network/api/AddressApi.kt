/*
 * Empty internal interface that AddressApiImpl implements; it declares no members.
 */
package com.cylara.identity.network.api

internal interface AddressApi {
}
