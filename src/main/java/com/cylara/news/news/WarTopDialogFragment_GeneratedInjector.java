/*
 * Hilt entry point installed in FragmentComponent; Hilt_WarTopDialogFragment casts the generated
 * component to this type and calls inject on attach.
 */
package com.cylara.news.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WarTopDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WarTopDialogFragment_GeneratedInjector {
  void inject(WarTopDialogFragment warTopDialogFragment);
}
