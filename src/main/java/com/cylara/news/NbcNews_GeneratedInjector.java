/*
 * Entry point in the singleton component through which the application base class injects the
 * NbcNews application's fields at startup.
 */
package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = NbcNews.class
)
public interface NbcNews_GeneratedInjector {
  void inject(NbcNews nbcNews);
}
