package com.cylara.news.news.alertinbox;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no members, so injecting an AlertInboxFragment through this injector sets no fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class AlertInboxFragment_MembersInjector implements MembersInjector<AlertInboxFragment> {
}
