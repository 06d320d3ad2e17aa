package com.cylara.identity.di

import org.koin.dsl.module

/**
 * Empty module; kept in place for later bindings.
 */
internal val coordinatorModule = module {

}
