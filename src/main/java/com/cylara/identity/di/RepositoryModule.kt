package com.cylara.identity.di

import com.cylara.identity.repository.AddressRepository
import com.cylara.identity.repository.MiscRepository
import com.cylara.identity.repository.OAuthRepository
import com.cylara.identity.repository.TokenRepository
import com.cylara.identity.repository.impl.AddressRepositoryImpl
import com.cylara.identity.repository.impl.MiscRepositoryImpl
import com.cylara.identity.repository.impl.OAuthRepositoryImpl
import com.cylara.identity.repository.impl.TokenRepositoryImpl
import org.koin.dsl.module

/**
 * The address, misc, token and OAuth repositories are registered (OAuth also needs the
 * AnalyticsLogger, not registered yet); the others (cross-app config, IDM, session, email-only
 * flow, passkey) wait for implementations that are in the build.
 */
internal val repositoryModule = module {
  factory<AddressRepository> { AddressRepositoryImpl(get(), get()) }
  factory<MiscRepository> { MiscRepositoryImpl(get(), get()) }
  factory<TokenRepository> { TokenRepositoryImpl(get(), get()) }
  factory<OAuthRepository> { OAuthRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
}
