package com.cylara.identity.di

import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.createHttpClient
import com.cylara.identity.network.getConfiguration
import org.koin.dsl.module

internal val thirdPartyModule = module {
  // One shared HttpClient on the injected engine and logger; the APIs parse the responses
  // themselves.
  single<IdentityHttpClient> {
    createHttpClient(
      logger = get(),
      engine = get(),
      isDebug = getConfiguration().isDebug,
    )
  }
}
