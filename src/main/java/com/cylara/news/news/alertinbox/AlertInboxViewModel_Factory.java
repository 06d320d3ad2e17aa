/*
 * Builds an AlertInboxViewModel from the Application supplied by a provider. get asks the provider
 * for the Application on every call and passes it to newInstance, which runs the constructor.
 * newInstance can also be called directly by code that already holds the Application.
 */
package com.cylara.news.news.alertinbox;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlertInboxViewModel_Factory implements Factory<AlertInboxViewModel> {
  private final Provider<Application> contextProvider;

  private AlertInboxViewModel_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlertInboxViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static AlertInboxViewModel_Factory create(Provider<Application> contextProvider) {
    return new AlertInboxViewModel_Factory(contextProvider);
  }

  public static AlertInboxViewModel newInstance(Application context) {
    return new AlertInboxViewModel(context);
  }
}
