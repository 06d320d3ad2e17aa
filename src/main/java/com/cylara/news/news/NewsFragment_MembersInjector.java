package com.cylara.news.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no members, so it performs no field injection for NewsFragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
}
