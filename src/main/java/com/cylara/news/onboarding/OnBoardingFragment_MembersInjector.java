package com.cylara.news.onboarding;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Generic over the binding type; it declares no injection methods, so it injects no fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingFragment_MembersInjector<T	extends ViewBinding> implements MembersInjector<OnBoardingFragment<T>> {

}
