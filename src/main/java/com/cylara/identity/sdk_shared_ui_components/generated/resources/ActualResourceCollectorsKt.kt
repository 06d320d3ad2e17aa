/*
 * Declares five top-level collections, three maps keyed by String and two sets, each created empty
 * on first access.
 */
package com.cylara.identity.sdk_shared_ui_components.generated.resources

val resourceCollectorOne = lazy { mutableMapOf<String, Any>() }
val resourceCollectorTwo = lazy { mutableMapOf<String, Any>() }
val resourceCollectorThree = lazy { mutableSetOf<Any>() }
val resourceCollectorFour = lazy { mutableMapOf<String, Any>() }
val resourceCollectorFive = lazy { mutableSetOf<Any>() }
