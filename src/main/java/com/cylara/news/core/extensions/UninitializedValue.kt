/*
 * Marker that LifecycleAwareLazy stores while no value is held, distinct from null.
 */
package com.cylara.news.core.extensions

internal object UninitializedValue
