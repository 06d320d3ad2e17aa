/*
 * Members injector for NbcAdView with no fields to set; injectMembers returns without touching the
 * view.
 */
package com.cylara.news.ui.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NbcAdView_MembersInjector implements MembersInjector<NbcAdView> {
   @Override
   public void injectMembers(NbcAdView instance) {
   }
}
