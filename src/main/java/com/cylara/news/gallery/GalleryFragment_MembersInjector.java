package com.cylara.news.gallery;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
}
