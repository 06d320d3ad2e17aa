/*
 * Members injector for NbcWebView with no fields to set; injectMembers leaves the view unchanged.
 */
package com.cylara.news.ui.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NbcWebView_MembersInjector implements MembersInjector<NbcWebView> {
   @Override
   public void injectMembers(NbcWebView instance) {
   }
}
