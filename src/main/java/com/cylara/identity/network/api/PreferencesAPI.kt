/*
 * Declares PreferencesAPI, a public interface that has no members.
 */
package com.cylara.identity.network.api

interface PreferencesAPI
