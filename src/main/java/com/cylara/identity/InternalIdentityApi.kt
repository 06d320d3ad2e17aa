package com.cylara.identity

/**
 * Marks declarations that are internal APIs of the Identity SDK.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(
        AnnotationTarget.CLASS,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.CONSTRUCTOR
)
/**
 * Use without opt-in is a compile error at the default RequiresOptIn level.
 */
@RequiresOptIn
annotation class InternalIdentityApi
