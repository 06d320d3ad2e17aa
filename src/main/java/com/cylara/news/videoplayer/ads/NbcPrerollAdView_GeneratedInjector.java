/*
 * Empty Hilt entry point for the preroll ad view, installed in ViewComponent; it declares no
 * methods, so it exposes no bindings.
 */
package com.cylara.news.videoplayer.ads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NbcPrerollAdView.class)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface NbcPrerollAdView_GeneratedInjector {

}
