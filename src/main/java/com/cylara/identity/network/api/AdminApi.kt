/*
 * Empty internal interface that AdminApiImpl implements; it declares no members.
 */
package com.cylara.identity.network.api

internal interface AdminApi {

}
