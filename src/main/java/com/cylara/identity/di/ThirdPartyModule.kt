package com.cylara.identity.di

import org.koin.dsl.module

internal val thirdPartyModule = module {
  // One shared HttpClient built from the injected Json, so responses decode with the same
  // settings.
  single {
    createHttpClient(
      json = get(),
      baseUrl = getConfiguration().identityMobileServicesDomain,
      isDebug = getConfiguration().isDebug,
    )
  }
}
