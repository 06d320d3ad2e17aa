package com.cylara.news.ui.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * There are no injected members, so injecting a LiveGameCardView does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class LiveGameCardView_MembersInjector implements MembersInjector<LiveGameCardView> {
   @Override
   public void injectMembers(LiveGameCardView instance) {
   }
}
