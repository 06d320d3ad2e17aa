/*
 * Declares an empty public interface for preferences, with no members.
 */
package com.cylara.identity.repository

interface PreferencesRepository
