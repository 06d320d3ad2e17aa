/*
 * Empty Hilt module for the fragment component; it provides no bindings.
 */
package com.cylara.news.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
object FragmentModule {

}
