package com.cylara.news.di

import androidx.lifecycle.ProcessLifecycleOwner
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
class AppModule_ProvidesProcessLifeCycleOwnerFactory : Factory<ProcessLifecycleOwner> {
    /**
     * Each call returns ProcessLifecycleOwner.get(), the single lifecycle owner for the whole app
     * process.
     */
    override fun get(): ProcessLifecycleOwner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner

    object InstanceHolder {}
}
