package com.cylara.news.news.detail.article;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Member injector for ArticleDetailFragment, declaring no fields here.
 */
@QualifierMetadata
@DaggerGenerated
public final class ArticleDetailFragment_MembersInjector implements MembersInjector<ArticleDetailFragment> {
}
