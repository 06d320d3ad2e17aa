/*
 * Declares an empty generic interface that adds no members.
 */
package com.cylara.identity.viewmodels.views

interface AuthenticationViewModel<T> {

}
