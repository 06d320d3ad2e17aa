package com.cylara.identity.di

import kotlinx.serialization.json.Json
import org.koin.dsl.module

internal val apiModule = module {
  single<Json> {
    Json {
      // Polymorphic payloads are told apart by a "type" field, and unknown fields are skipped
      // instead of failing decoding.
      classDiscriminator = "type"
      ignoreUnknownKeys = true
      prettyPrint = true
    }
  }
}
