package com.cylara.identity.di

import org.koin.dsl.module

/**
 * Empty module; data sources are not registered through it yet.
 */
internal val dataSourceModule = module {

}
