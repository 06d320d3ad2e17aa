/*
 * Supplies IConfigDataStore for Dagger from an application Context and a LocationHelper, leaving
 * construction to AppModule.provideConfigStore. The return type is the interface, so the
 * implementation chosen inside AppModule stays hidden from consumers. Both inputs are resolved
 * from providers when get() runs, context first.
 */
package com.cylara.news.di;

import android.content.Context;
import com.cylara.news.config.IConfigDataStore;
import com.cylara.news.utils.LocationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideConfigStoreFactory implements Factory<IConfigDataStore> {
  private final Provider<Context> contextProvider;
  // Held as a provider so the LocationHelper is not requested until a config store is actually
  // built.
  private final Provider<LocationHelper> locationHelperProvider;

  private AppModule_ProvideConfigStoreFactory(Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider) {
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public final IConfigDataStore get() {
    return provideConfigStore(contextProvider.get(), locationHelperProvider.get());
  }

  public static AppModule_ProvideConfigStoreFactory create(Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider) {
    return new AppModule_ProvideConfigStoreFactory(contextProvider, locationHelperProvider);
  }

  public static IConfigDataStore provideConfigStore(Context context, LocationHelper locationHelper) {
    // A null store from AppModule raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigStore(context, locationHelper));
  }
}
