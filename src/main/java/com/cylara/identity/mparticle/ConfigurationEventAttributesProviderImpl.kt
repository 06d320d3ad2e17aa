/*
 * Chooses remote config values to attach to events based on the page. The event's pageName picks a
 * PageName entry, which selects a fixed set of config keys. Each key whose value is non-blank is
 * then copied out as a string attribute.
 */
package com.cylara.identity.mparticle

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.PageName

@InternalIdentityApi
internal class ConfigurationEventAttributesProviderImpl(
    private val remoteConfigProvider: RemoteConfigProvider,
) : ConfigurationEventAttributesProvider {
    override fun getEventAttributes(eventParams: EventParams): Map<String, String> {
        val values = buildMap {
            // Matching compares pageEventName. When nothing matches, the result falls back to
            // UNKNOWN, which reaches the else branch and yields an empty map.
            val pageName = PageName.entries.firstOrNull { it.pageEventName == eventParams.pageName } ?: PageName.UNKNOWN
            val allConfigs = remoteConfigProvider.getAllConfigs()
            // Keys are the remote config keys that DefaultRemoteConfigDataSource reads, used both
            // as the attribute key and for the lookup in getAllConfigs.
            val remoteConfigKeys = when (pageName) {
                PageName.LOGIN,
                PageName.PASSWORDLESS_LOGIN_FORK,
                PageName.LOGIN_WITH_PASSWORD,
                -> setOf(
                    "googleIdentityUpdate",
                )

                PageName.CREATE_PROFILE_OPTIONS,
                -> setOf(
                    "valuePropsConfig",
                    "createYourNBCUniversalProfileHeading",
                    "googleIdentityUpdate",
                )

                PageName.CREATE_PROFILE_FIRST_PARTY,
                -> setOf(
                    "createYourNBCUniversalProfileHeading",
                    "googleIdentityUpdate",
                )

                else -> emptySet()
            }.associateWith {
                // A missing key, or one whose text is blank, maps to null and is skipped below.
                // For example, a value of 3 becomes "3", while "  " is dropped.
                allConfigs[it]?.toString().takeIf { value -> !value.isNullOrBlank() }
            }

            for ((key, value) in remoteConfigKeys) {
                value?.let { put(key, it) }
            }
        }
        return values
    }
}
