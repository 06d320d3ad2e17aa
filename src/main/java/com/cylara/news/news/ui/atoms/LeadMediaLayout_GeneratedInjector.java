/*
 * Hilt entry point in the view component for LeadMediaLayout; it declares no inject method, so it
 * adds no field injection for the view.
 */
package com.cylara.news.news.ui.atoms;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LeadMediaLayout.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface LeadMediaLayout_GeneratedInjector {
}
