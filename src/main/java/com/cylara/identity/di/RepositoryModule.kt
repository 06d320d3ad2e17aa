package com.cylara.identity.di

import com.cylara.identity.repository.AddressRepository
import com.cylara.identity.repository.MiscRepository
import com.cylara.identity.repository.TokenRepository
import com.cylara.identity.repository.impl.AddressRepositoryImpl
import com.cylara.identity.repository.impl.MiscRepositoryImpl
import com.cylara.identity.repository.impl.TokenRepositoryImpl
import org.koin.dsl.module

/**
 * The address, misc and token repositories are registered; the others (cross-app config, IDM,
 * session, email-only flow, passkey, OAuth) wait for implementations that are in the build.
 */
internal val repositoryModule = module {
  factory<AddressRepository> { AddressRepositoryImpl(get(), get()) }
  factory<MiscRepository> { MiscRepositoryImpl(get(), get()) }
  factory<TokenRepository> { TokenRepositoryImpl(get(), get()) }
}
