/*
 * Declares an empty class with no members, state or behavior.
 */
package com.cylara.identity.network

class HttpStatusCode
