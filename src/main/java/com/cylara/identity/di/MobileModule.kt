package com.cylara.identity.di

import com.cylara.identity.network.IdmMobileStorage
import com.cylara.identity.network.IdmMobileStorageImpl
import com.cylara.identity.network.api.idm.IdmMobileApi
import com.cylara.identity.network.api.idm.IdmMobileApiImpl
import com.cylara.identity.repository.CrossAppConfigRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Cross-app configuration: its cache, its API and the repository that reads them.
 */
internal val mobileModule = module {
  // The cached cross-app list is public configuration, so it goes to the plain settings store.
  single<IdmMobileStorage> { IdmMobileStorageImpl(get(named("unencryptedSettings")), get()) }
  single<IdmMobileApi> { IdmMobileApiImpl(get(), get()) }
  single { CrossAppConfigRepository(get(), get(), get()) }
}
