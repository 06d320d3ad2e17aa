package com.cylara.news.news.detail;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Member injector for DetailBaseFragment of any ViewBinding type, with no fields here.
 */
@QualifierMetadata
@DaggerGenerated
public final class DetailBaseFragment_MembersInjector<T extends ViewBinding> implements MembersInjector<DetailBaseFragment<T>> {
}
