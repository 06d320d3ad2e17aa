package com.cylara.identity.di

import com.cylara.identity.logic.ShouldForceCompleteProfile
import com.cylara.identity.logic.ShouldShowAddShippingAddress
import com.cylara.identity.logic.ShouldShowCompleteProfile
import com.cylara.identity.logic.ShouldShowCreatePasskeyScreen
import com.cylara.identity.logic.ShouldShowSuccessScreen
import com.cylara.identity.validator.DefaultEmailValidator
import com.cylara.identity.validator.EmailValidator
import org.koin.dsl.module

/**
 * The e-mail validator (one instance keeps its cache of checked addresses) and the rules asked
 * after each sign-in step.
 */
internal val businessModule = module {
  single<EmailValidator> { DefaultEmailValidator(get(), get(), get()) }
  // The rules NavigationHandler asks after each step (KoinNavigationHelper).
  factory { ShouldShowCompleteProfile(get(), get()) }
  factory { ShouldShowAddShippingAddress(get()) }
  factory { ShouldForceCompleteProfile(get(), get()) }
  factory { ShouldShowSuccessScreen(get()) }
  factory { ShouldShowCreatePasskeyScreen(get()) }
}
