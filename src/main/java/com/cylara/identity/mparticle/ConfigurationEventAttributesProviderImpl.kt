package com.cylara.identity.mparticle

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.PageName

@InternalIdentityApi
internal class ConfigurationEventAttributesProviderImpl(
    private val remoteConfigProvider: RemoteConfigProvider,
) : ConfigurationEventAttributesProvider {
    override fun getEventAttributes(eventParams: EventParams): Map<String, String> {
        val values = buildMap {
            // The page is matched by its event name. An unmatched name falls back to UNKNOWN,
            // which maps to no keys.
            val pageName = PageName.entries.firstOrNull { it.pageEventName == eventParams.pageName } ?: PageName.UNKNOWN
            val allConfigs = remoteConfigProvider.getAllConfigs()
            // Keys are the property names of RemoteConfigDataSource, so renaming a property
            // changes the attribute key and the lookup in getAllConfigs.
            val remoteConfigKeys = when (pageName) {
                PageName.LOGIN,
                PageName.PASSWORDLESS_LOGIN_FORK,
                PageName.LOGIN_WITH_PASSWORD,
                -> setOf(
                    RemoteConfigDataSource::googleIdentityUpdate.name,
                )

                PageName.CREATE_PROFILE_OPTIONS,
                -> setOf(
                    RemoteConfigDataSource::valuePropsConfig.name,
                    RemoteConfigDataSource::createYourNBCUniversalProfileHeading.name,
                    RemoteConfigDataSource::googleIdentityUpdate.name,
                )

                PageName.CREATE_PROFILE_FIRST_PARTY,
                -> setOf(
                    RemoteConfigDataSource::createYourNBCUniversalProfileHeading.name,
                    RemoteConfigDataSource::googleIdentityUpdate.name,
                )

                else -> emptySet()
            }.associateWith {
                // Missing or blank config values map to null here and are skipped below, so the
                // result never contains empty values.
                allConfigs[it].takeIf { value -> !value.isNullOrBlank() }
            }

            for ((key, value) in remoteConfigKeys) {
                value?.let { put(key, it) }
            }
        }
        return values
    }
}
