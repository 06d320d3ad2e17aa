/*
 * Registers the JSON configuration and the network API bindings in Koin.
 */
package com.cylara.identity.di

import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.network.api.AddressApi
import com.cylara.identity.network.api.AddressApiImpl
import com.cylara.identity.network.api.EmailValidationApi
import com.cylara.identity.network.api.EmailValidationApiImpl
import com.cylara.identity.network.api.HealthApi
import com.cylara.identity.network.api.HealthApiImpl
import com.cylara.identity.network.api.MiscAPI
import com.cylara.identity.network.api.MiscAPIImpl
import com.cylara.identity.network.api.OAuthAPI
import com.cylara.identity.network.api.OAuthAPIImpl
import com.cylara.identity.network.api.PasskeyApi
import com.cylara.identity.network.api.PasskeyApiImpl
import com.cylara.identity.network.api.ProfileApi
import com.cylara.identity.network.api.ProfileApiImpl
import com.cylara.identity.network.api.SessionApi
import com.cylara.identity.network.api.SessionApiImpl
import kotlinx.serialization.json.Json
import org.koin.dsl.module

internal val apiModule = module {
  // One Json instance serves the whole container. classDiscriminator "type" names the field that
  // picks the subclass when polymorphic types are decoded. ignoreUnknownKeys lets responses carry
  // fields the models lack without failing, and prettyPrint indents the encoded output.
  single<Json> {
    Json {
      classDiscriminator = "type"
      ignoreUnknownKeys = true
      prettyPrint = true
    }
  }
  // Every API is a factory over the shared IdentityHttpClient (thirdPartyModule) and the shared
  // IdentityApiConfig, so each lookup gets a fresh API object.
  factory<HealthApi> { HealthApiImpl(get()) }
  // Every API except HealthApi also takes IdentityApiConfig.defaultConfig, which is read each time
  // the factory runs. HealthApi gets only the HTTP client, so changing its constructor needs a
  // matching change to its single get().
  factory<ProfileApi> { ProfileApiImpl(get(), IdentityApiConfig.defaultConfig) }
  factory<SessionApi> { SessionApiImpl(get(), IdentityApiConfig.defaultConfig) }
  factory<EmailValidationApi> { EmailValidationApiImpl(get(), IdentityApiConfig.defaultConfig) }
  factory<PasskeyApi> { PasskeyApiImpl(get(), IdentityApiConfig.defaultConfig) }
  factory<AddressApi> { AddressApiImpl(get(), IdentityApiConfig.defaultConfig) }
  factory<MiscAPI> { MiscAPIImpl(get(), IdentityApiConfig.defaultConfig) }
  factory<OAuthAPI> { OAuthAPIImpl(get(), IdentityApiConfig.defaultConfig) }
}
