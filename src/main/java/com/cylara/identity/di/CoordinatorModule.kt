package com.cylara.identity.di

import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.coordinators.auth.CrossAppCoordinator
import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import org.koin.dsl.module

/**
 * One authentication coordinator for the whole SDK, the sign-in coordinators per use.
 */
internal val coordinatorModule = module {
  single<UserAuthenticationCoordinator> { UserAuthenticationCoordinator(get(), get(), get(), get()) }
  factory<CrossAppCoordinator> { CrossAppCoordinator(get(), get(), get()) }
  factory<EmailAuthCoordinator> { EmailAuthCoordinator(get(), get(), get(), get(), get(), get()) }
}
