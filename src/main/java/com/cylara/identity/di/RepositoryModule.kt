package com.cylara.identity.di

import com.cylara.identity.repository.AddressRepository
import com.cylara.identity.repository.impl.AddressRepositoryImpl
import org.koin.dsl.module

/**
 * Only the address repository is registered yet; the other repositories (cross-app config, IDM,
 * session, email-only flow, passkey, misc, token, OAuth) wait for implementations that are in the
 * build.
 */
internal val repositoryModule = module {
  factory<AddressRepository> { AddressRepositoryImpl(get(), get()) }
}
