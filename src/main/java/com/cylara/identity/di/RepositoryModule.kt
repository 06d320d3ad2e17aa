/*
 * Binds each repository interface to its implementation as a Koin factory.
 */
package com.cylara.identity.di

import com.cylara.identity.repository.AddressRepository
import com.cylara.identity.repository.IdmRepository
import com.cylara.identity.repository.IdmRepositoryMobile
import com.cylara.identity.repository.IdmRepositoryMobileImpl
import com.cylara.identity.repository.SessionRepository
import com.cylara.identity.repository.impl.SessionRepositoryImpl
import com.cylara.identity.repository.MiscRepository
import com.cylara.identity.repository.OAuthRepository
import com.cylara.identity.repository.PasskeyRepository
import com.cylara.identity.repository.impl.PasskeyRepositoryImpl
import com.cylara.identity.repository.TokenRepository
import com.cylara.identity.repository.impl.AddressRepositoryImpl
import com.cylara.identity.repository.impl.IdmRepositoryImpl
import com.cylara.identity.repository.impl.MiscRepositoryImpl
import com.cylara.identity.repository.impl.OAuthRepositoryImpl
import com.cylara.identity.repository.impl.TokenRepositoryImpl
import com.cylara.identity.repository.EmailOnlyFlowRepository
import com.cylara.identity.repository.impl.EmailOnlyFlowRepositoryImpl
import org.koin.dsl.module

/**
 * The address, misc, token, session, OAuth, IDM, mobile IDM, passkey and email-only flow
 * repositories.
 */
internal val repositoryModule = module {
  // Every binding here is a factory, so each lookup builds a new repository and resolves its
  // dependencies again. Any state a repository keeps is not shared between users.
  factory<AddressRepository> { AddressRepositoryImpl(get(), get()) }
  factory<MiscRepository> { MiscRepositoryImpl(get(), get()) }
  factory<TokenRepository> { TokenRepositoryImpl(get(), get()) }
  // Each get() is resolved by the type of the constructor parameter at its position, so the number
  // of get() calls must match the constructor. Adding a constructor parameter needs a matching
  // get() here and a binding for its type in some module; otherwise resolution fails when the
  // repository is requested.
  factory<SessionRepository> { SessionRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
  factory<OAuthRepository> { OAuthRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
  factory<IdmRepository> { IdmRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
  factory<IdmRepositoryMobile> { IdmRepositoryMobileImpl(get(), get(), get(), get(), get(), get(), get(), get()) }
  factory<PasskeyRepository> { PasskeyRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
  factory<EmailOnlyFlowRepository> { EmailOnlyFlowRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
}
