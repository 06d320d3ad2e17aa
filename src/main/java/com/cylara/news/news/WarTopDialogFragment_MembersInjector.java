package com.cylara.news.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no members and so injects no fields into WarTopDialogFragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class WarTopDialogFragment_MembersInjector implements MembersInjector<WarTopDialogFragment> {
}
