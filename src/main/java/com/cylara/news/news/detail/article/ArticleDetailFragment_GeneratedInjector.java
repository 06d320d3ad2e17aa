/*
 * Entry point installed in the fragment component. Hilt_ArticleDetailFragment casts its component
 * to this interface to inject an ArticleDetailFragment.
 */
package com.cylara.news.news.detail.article;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ArticleDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public abstract interface ArticleDetailFragment_GeneratedInjector {
  void inject(ArticleDetailFragment articleDetailFragment);
}
