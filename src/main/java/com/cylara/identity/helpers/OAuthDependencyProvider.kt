/*
 * Declares OAuthDependencyProvider as an interface with no members, usable as a type.
 */
package com.cylara.identity.helpers

interface OAuthDependencyProvider
