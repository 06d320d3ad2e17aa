/*
 * Binds the coordinators that drive authentication, deletion and the email-only flows to the Koin
 * types they are looked up by.
 */
package com.cylara.identity.di

import com.cylara.identity.coordinators.DeletionCoordinator
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.coordinators.auth.CrossAppCoordinator
import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import com.cylara.identity.coordinators.auth.ThirdPartyAuthCoordinator
import com.cylara.identity.coordinators.emailonly.BaseCreateProfileEmailOnlyCoordinator
import com.cylara.identity.coordinators.emailonly.BaseLoginEmailOnlyCoordinator
import com.cylara.identity.coordinators.emailonly.CreateProfileEmailOnlyCoordinator
import com.cylara.identity.coordinators.emailonly.DefaultOneTimeCodeAuthCoordinator
import com.cylara.identity.coordinators.emailonly.LoginEmailOnlyCoordinator
import com.cylara.identity.coordinators.emailonly.OneTimeCodeAuthCoordinator
import org.koin.dsl.module

/**
 * One authentication coordinator for the whole SDK, the sign-in coordinators per use.
 */
internal val coordinatorModule = module {
  // Registered as single, so every lookup gets the same instance and any state it keeps is shared
  // by all its users for the life of the container.
  single<UserAuthenticationCoordinator> { UserAuthenticationCoordinator(get(), get(), get(), get()) }
  // Registered as factory, so each lookup builds a new coordinator and no two users share its
  // state. Each get() is resolved by the type of the constructor parameter at that position.
  factory<CrossAppCoordinator> { CrossAppCoordinator(get(), get(), get()) }
  factory<EmailAuthCoordinator> { EmailAuthCoordinator(get(), get(), get(), get(), get(), get()) }
  factory<DeletionCoordinator> { DeletionCoordinator(get(), get()) }
  factory<ThirdPartyAuthCoordinator> { ThirdPartyAuthCoordinator(get(), get(), get()) }
  // Requests for the base types receive these concrete classes. Changing the class here changes it
  // for every caller that asks by the base type.
  factory<BaseCreateProfileEmailOnlyCoordinator> { CreateProfileEmailOnlyCoordinator(get(), get()) }
  factory<BaseLoginEmailOnlyCoordinator> { LoginEmailOnlyCoordinator(get(), get()) }
  factory<OneTimeCodeAuthCoordinator> { DefaultOneTimeCodeAuthCoordinator(get(), get(), get()) }
}
