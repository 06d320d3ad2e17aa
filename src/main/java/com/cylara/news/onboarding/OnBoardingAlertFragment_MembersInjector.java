package com.cylara.news.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no injection methods, so it injects no fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingAlertFragment_MembersInjector implements MembersInjector<OnBoardingAlertFragment> {

}
