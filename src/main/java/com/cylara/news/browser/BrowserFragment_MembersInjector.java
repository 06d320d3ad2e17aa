package com.cylara.news.browser;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * No members are injected here; the class exists only to satisfy the MembersInjector contract.
 */
@DaggerGenerated
@QualifierMetadata
public final class BrowserFragment_MembersInjector implements MembersInjector<BrowserFragment> {
}
