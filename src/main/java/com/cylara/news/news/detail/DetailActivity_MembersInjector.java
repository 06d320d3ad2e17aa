package com.cylara.news.news.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Member injector for DetailActivity; it declares no injected fields here.
 */
@QualifierMetadata
@DaggerGenerated
public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
}
