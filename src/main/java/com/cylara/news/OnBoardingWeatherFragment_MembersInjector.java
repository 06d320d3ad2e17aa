/*
 * Fills the LocationUpdateUtils and LocationHelper fields of an OnBoardingWeatherFragment from two
 * providers, in that order; FragmentC implements the fragment's injector, so the values come from
 * the fragment's component or its parents.
 */
package com.cylara.news;

import com.cylara.news.utils.LocationHelper;
import com.cylara.news.utils.LocationUpdateUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Injects the fragment's two @Inject fields, the location update utils and the location helper.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OnBoardingWeatherFragment_MembersInjector implements MembersInjector<OnBoardingWeatherFragment> {
  private final Provider<LocationUpdateUtils> locationUpdateUtilsProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  // Private, so instances come only from create.
  private OnBoardingWeatherFragment_MembersInjector(
      Provider<LocationUpdateUtils> locationUpdateUtilsProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.locationUpdateUtilsProvider = locationUpdateUtilsProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<OnBoardingWeatherFragment> create(
      Provider<LocationUpdateUtils> locationUpdateUtilsProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new OnBoardingWeatherFragment_MembersInjector(locationUpdateUtilsProvider, locationHelperProvider);
  }

  // Reads each provider just before its field is set; a throw from the second provider leaves
  // locationUpdateUtils already set and locationHelper unchanged.
  @Override
  public void injectMembers(OnBoardingWeatherFragment instance) {
    injectLocationUpdateUtils(instance, locationUpdateUtilsProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  // Direct field write from this class, so the fragment's field must stay visible to the package;
  // a null argument is stored as given.
  @InjectedFieldSignature("com.cylara.news.OnBoardingWeatherFragment.locationUpdateUtils")
  public static void injectLocationUpdateUtils(OnBoardingWeatherFragment instance,
      LocationUpdateUtils locationUpdateUtils) {
    instance.locationUpdateUtils = locationUpdateUtils;
  }

  @InjectedFieldSignature("com.cylara.news.OnBoardingWeatherFragment.locationHelper")
  public static void injectLocationHelper(OnBoardingWeatherFragment instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
