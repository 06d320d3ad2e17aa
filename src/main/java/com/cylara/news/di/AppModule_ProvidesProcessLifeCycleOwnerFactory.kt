/*
 * Dagger factory for the ProcessLifecycleOwner binding. create() returns the one shared factory
 * held in InstanceHolder, and get() goes through the static providesProcessLifeCycleOwner, which
 * calls AppModule. It keeps no state, so each get() asks AppModule again.
 */
package com.cylara.news.di

import androidx.lifecycle.ProcessLifecycleOwner
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
class AppModule_ProvidesProcessLifeCycleOwnerFactory : Factory<ProcessLifecycleOwner> {
    override fun get(): ProcessLifecycleOwner = providesProcessLifeCycleOwner()

    object InstanceHolder {
        @JvmField
        val INSTANCE = AppModule_ProvidesProcessLifeCycleOwnerFactory()
    }

    companion object {
        @JvmStatic
        fun create(): AppModule_ProvidesProcessLifeCycleOwnerFactory = InstanceHolder.INSTANCE

        /**
         * checkNotNullFromProvides throws if AppModule returns null.
         */
        @JvmStatic
        fun providesProcessLifeCycleOwner(): ProcessLifecycleOwner =
            Preconditions.checkNotNullFromProvides(AppModule.providesProcessLifeCycleOwner())
    }
}
