/*
 * Declares no members; because it is sealed, only code in this module and package can implement
 * it.
 */
package com.cylara.identity.network.api

public sealed interface HealthApi {}
