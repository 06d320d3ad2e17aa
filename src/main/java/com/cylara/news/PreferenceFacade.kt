/*
 * Read-only auth client and partner ids; PreferenceStorage extends it.
 */
package com.cylara.news

interface PreferenceFacade {
    val authClientId: String
    val authPartnerId: String
}
