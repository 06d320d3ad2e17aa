/*
 * Hilt entry point installed in the view component, whose one method injects an NbcWebView.
 */
package com.cylara.news.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = NbcWebView.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface NbcWebView_GeneratedInjector {
   // Takes the view that is to be injected.
   void injectNbcWebView(NbcWebView view);
}
