package com.cylara.identity.di

import org.koin.dsl.module

/**
 * Empty module with no bindings.
 */
internal val mobileModule = module {
}
