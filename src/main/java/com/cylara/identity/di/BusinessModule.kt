package com.cylara.identity.di

import com.cylara.identity.validator.DefaultEmailValidator
import com.cylara.identity.validator.EmailValidator
import org.koin.dsl.module

/**
 * The e-mail validator is the only binding so far; one instance keeps its cache of checked
 * addresses. It needs RemoteConfigDataSource, not registered yet, so resolving it fails until that
 * is.
 */
internal val businessModule = module {
  single<EmailValidator> { DefaultEmailValidator(get(), get(), get()) }
}
