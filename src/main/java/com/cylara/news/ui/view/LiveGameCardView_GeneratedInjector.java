/*
 * Hilt entry point installed in the view component, with one method that fills a
 * LiveGameCardView's injected fields.
 */
package com.cylara.news.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = LiveGameCardView.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface LiveGameCardView_GeneratedInjector {
   // Takes the view whose fields are to be set.
   void injectLiveGameCardView(LiveGameCardView view);
}
