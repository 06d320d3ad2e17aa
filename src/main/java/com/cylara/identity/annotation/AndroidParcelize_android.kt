/*
 * Android actual of a shared marker annotation, kept only in source.
 */
package com.cylara.identity.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
public actual annotation class AndroidParcelize
