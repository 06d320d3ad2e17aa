/*
 * Writes seven fields of the NbcNews application object from Dagger providers. injectMembers pulls
 * one value from each provider and hands it to a static setter that assigns the matching field.
 * The setters can also be called on their own. Each one needs its target field to be visible to
 * this package class, because the assignment is made from here.
 */
package com.cylara.news;

import androidx.hilt.work.HiltWorkerFactory;
import com.cylara.news.weather.OngoingNotification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import io.branch.referral.Branch;

/**
 * Sets the application's injected fields (ongoing notification, worker factory, auth repository,
 * process observer, Branch, comScore, config utils); the
 * component calls it from Hilt_NbcNews before the rest of onCreate runs.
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
public final class NbcNews_MembersInjector implements MembersInjector<NbcNews> {
  // Each provider is read once per injectMembers call; whether get returns a shared or a fresh
  // object depends on how that type is bound and scoped in the component.
  private final Provider<com.cylara.news.weather.OngoingNotification> ongoingNotificationProvider;

  private final Provider<androidx.hilt.work.HiltWorkerFactory> workerFactoryProvider;

  private final Provider<com.cylara.news.core.auth.AuthRepository> authRepositoryProvider;

  private final Provider<com.cylara.news.news.ProcessLifeCycleObserver> processLifeCycleObserverProvider;

  private final Provider<io.branch.referral.Branch> branchProvider;

  private final Provider<com.cylara.news.analytics.comscore.ComScoreManager> comScoreManagerProvider;

  private final Provider<com.cylara.news.config.ConfigUtils> configUtilsProvider;

  // Only stores the seven providers in parameter order; none is resolved until injectMembers runs.
  public NbcNews_MembersInjector(Provider<com.cylara.news.weather.OngoingNotification> ongoingNotificationProvider, Provider<androidx.hilt.work.HiltWorkerFactory> workerFactoryProvider, Provider<com.cylara.news.core.auth.AuthRepository> authRepositoryProvider, Provider<com.cylara.news.news.ProcessLifeCycleObserver> processLifeCycleObserverProvider, Provider<io.branch.referral.Branch> branchProvider, Provider<com.cylara.news.analytics.comscore.ComScoreManager> comScoreManagerProvider, Provider<com.cylara.news.config.ConfigUtils> configUtilsProvider) {
    this.ongoingNotificationProvider = ongoingNotificationProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.processLifeCycleObserverProvider = processLifeCycleObserverProvider;
    this.branchProvider = branchProvider;
    this.comScoreManagerProvider = comScoreManagerProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  // Static twin of the constructor, taking the providers in the same order the fields are later
  // injected.
  public static MembersInjector<NbcNews> create(Provider<com.cylara.news.weather.OngoingNotification> ongoingNotificationProvider, Provider<androidx.hilt.work.HiltWorkerFactory> workerFactoryProvider, Provider<com.cylara.news.core.auth.AuthRepository> authRepositoryProvider, Provider<com.cylara.news.news.ProcessLifeCycleObserver> processLifeCycleObserverProvider, Provider<io.branch.referral.Branch> branchProvider, Provider<com.cylara.news.analytics.comscore.ComScoreManager> comScoreManagerProvider, Provider<com.cylara.news.config.ConfigUtils> configUtilsProvider) {
    return new NbcNews_MembersInjector(ongoingNotificationProvider, workerFactoryProvider, authRepositoryProvider, processLifeCycleObserverProvider, branchProvider, comScoreManagerProvider, configUtilsProvider);
  }

  // Injects in a fixed order, ongoing notification first and config utils last. Each provider's
  // get runs just before its field is set, so if one throws, the fields before it are already set
  // and the rest keep their old values.
  @Override
  public void injectMembers(NbcNews instance) {
    injectOngoingNotification(instance, ongoingNotificationProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectProcessLifeCycleObserver(instance, processLifeCycleObserverProvider.get());
    injectBranch(instance, branchProvider.get());
    injectComScoreManager(instance, comScoreManagerProvider.get());
    injectConfigUtils(instance, configUtilsProvider.get());
  }

  // Assigns the argument as given with no check, so a null passed in is stored in the field.
  @InjectedFieldSignature("com.cylara.news.NbcNews.ongoingNotification")
  public static void injectOngoingNotification(NbcNews instance, com.cylara.news.weather.OngoingNotification ongoingNotification) {
    instance.ongoingNotification = ongoingNotification;
  }

  // The HiltWorkerFactory comes from the Hilt work module that SingletonC installs.
  @InjectedFieldSignature("com.cylara.news.NbcNews.workerFactory")
  public static void injectWorkerFactory(NbcNews instance, androidx.hilt.work.HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  @InjectedFieldSignature("com.cylara.news.NbcNews.authRepository")
  public static void injectAuthRepository(NbcNews instance, com.cylara.news.core.auth.AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  @InjectedFieldSignature("com.cylara.news.NbcNews.processLifeCycleObserver")
  public static void injectProcessLifeCycleObserver(NbcNews instance, com.cylara.news.news.ProcessLifeCycleObserver processLifeCycleObserver) {
    instance.processLifeCycleObserver = processLifeCycleObserver;
  }

  // The Branch instance is taken from the provider like the others, so it is whatever the
  // component binds for io.branch.referral.Branch.
  @InjectedFieldSignature("com.cylara.news.NbcNews.branch")
  public static void injectBranch(NbcNews instance, io.branch.referral.Branch branch) {
    instance.branch = branch;
  }

  @InjectedFieldSignature("com.cylara.news.NbcNews.comScoreManager")
  public static void injectComScoreManager(NbcNews instance, com.cylara.news.analytics.comscore.ComScoreManager comScoreManager) {
    instance.comScoreManager = comScoreManager;
  }

  @InjectedFieldSignature("com.cylara.news.NbcNews.configUtils")
  public static void injectConfigUtils(NbcNews instance, com.cylara.news.config.ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }
}
