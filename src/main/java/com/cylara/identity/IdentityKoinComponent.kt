package com.cylara.identity

import org.koin.core.component.KoinComponent

/**
 * Public marker extending KoinComponent with no members of its own.
 */
public interface IdentityKoinComponent : KoinComponent
