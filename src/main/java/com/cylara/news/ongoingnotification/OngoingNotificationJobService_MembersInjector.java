package com.cylara.news.ongoingnotification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OngoingNotificationJobService_MembersInjector implements MembersInjector<OngoingNotificationJobService> {
}
