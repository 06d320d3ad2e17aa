/*
 * Fills six injected fields on a PlayerFragment. The constructor and create only keep the
 * providers. injectMembers resolves each provider once per call and writes the value through a
 * matching static method, in a fixed order from playerUtils to preferenceStorage. The static
 * methods assign the fields directly, so those fields must be non-private and writable, and each
 * method can be called on its own to set one field.
 */
package com.cylara.news.player;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.analytics.AnalyticsDispatcher;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.player.utils.PlayerUtils;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  private final Provider<PlayerUtils> playerUtilsProvider;

  private final Provider<ComScoreManager> comScoreManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<AnalyticsDispatcher> analyticDispatcherProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  /**
   * Only stores the providers, so no provider is asked for a value before injectMembers runs.
   */
  public PlayerFragment_MembersInjector(Provider<PlayerUtils> playerUtilsProvider, Provider<ComScoreManager> comScoreManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<ConfigUtils> configUtilsProvider, Provider<AnalyticsDispatcher> analyticDispatcherProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.playerUtilsProvider = playerUtilsProvider;
    this.comScoreManagerProvider = comScoreManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.analyticDispatcherProvider = analyticDispatcherProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface; it behaves the same as the
   * constructor.
   */
  public static MembersInjector<PlayerFragment> create(Provider<PlayerUtils> playerUtilsProvider, Provider<ComScoreManager> comScoreManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<ConfigUtils> configUtilsProvider, Provider<AnalyticsDispatcher> analyticDispatcherProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new PlayerFragment_MembersInjector(playerUtilsProvider, comScoreManagerProvider, analyticsManagerProvider, configUtilsProvider, analyticDispatcherProvider, preferenceStorageProvider);
  }

  @Override
  public void injectMembers(PlayerFragment instance) {
    // Every provider is asked on each injectMembers call, so injecting the same fragment twice
    // replaces all six fields with whatever the providers return the second time.
    injectPlayerUtils(instance, playerUtilsProvider.get());
    injectComScoreManager(instance, comScoreManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectConfigUtils(instance, configUtilsProvider.get());
    injectAnalyticDispatcher(instance, analyticDispatcherProvider.get());
    // If an earlier provider throws, the fields after it keep their old values, since the
    // assignments happen one at a time.
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  /**
   * The annotation names the target field by its full path, and the assignment does no null check,
   * so a null from the provider is stored as is.
   */
  @InjectedFieldSignature("com.cylara.news.player.PlayerFragment.playerUtils")
  public static void injectPlayerUtils(PlayerFragment instance, PlayerUtils playerUtils) {
    instance.playerUtils = playerUtils;
  }

  @InjectedFieldSignature("com.cylara.news.player.PlayerFragment.comScoreManager")
  public static void injectComScoreManager(PlayerFragment instance, ComScoreManager comScoreManager) {
    instance.comScoreManager = comScoreManager;
  }

  @InjectedFieldSignature("com.cylara.news.player.PlayerFragment.analyticsManager")
  public static void injectAnalyticsManager(PlayerFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.cylara.news.player.PlayerFragment.configUtils")
  public static void injectConfigUtils(PlayerFragment instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  @InjectedFieldSignature("com.cylara.news.player.PlayerFragment.analyticDispatcher")
  public static void injectAnalyticDispatcher(PlayerFragment instance, AnalyticsDispatcher analyticDispatcher) {
    instance.analyticDispatcher = analyticDispatcher;
  }

  @InjectedFieldSignature("com.cylara.news.player.PlayerFragment.preferenceStorage")
  public static void injectPreferenceStorage(PlayerFragment instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
