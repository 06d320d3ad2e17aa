/*
 * Names the login, registration or no authentication flow; its companion object is empty.
 */
package com.cylara.identity.model

public enum class AuthenticationFlow() {
    LOGIN,
    REGISTRATION,
    NONE,
    ;

    public companion object
}
