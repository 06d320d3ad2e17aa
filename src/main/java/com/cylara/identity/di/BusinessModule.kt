package com.cylara.identity.di

import org.koin.dsl.module

/**
 * No bindings are declared yet; the module is kept so it can still be included in the module list.
 */
internal val businessModule = module {

}
