package com.cylara.news.news.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Member injector for DetailFragment, with no fields here.
 */
@QualifierMetadata
@DaggerGenerated
public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
}
