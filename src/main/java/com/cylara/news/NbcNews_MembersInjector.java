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
 * Sets the application's injected fields (ongoing notification, worker factory, Branch); the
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
  private final Provider<OngoingNotification> ongoingNotificationProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<Branch> branchProvider;

  private NbcNews_MembersInjector(Provider<OngoingNotification> ongoingNotificationProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider, Provider<Branch> branchProvider) {
    this.ongoingNotificationProvider = ongoingNotificationProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.branchProvider = branchProvider;
  }

  public static MembersInjector<NbcNews> create(
      Provider<OngoingNotification> ongoingNotificationProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider, Provider<Branch> branchProvider) {
    return new NbcNews_MembersInjector(ongoingNotificationProvider, workerFactoryProvider, branchProvider);
  }

  @Override
  public void injectMembers(NbcNews instance) {
    injectOngoingNotification(instance, ongoingNotificationProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectBranch(instance, branchProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.NbcNews.ongoingNotification")
  public static void injectOngoingNotification(NbcNews instance,
      OngoingNotification ongoingNotification) {
    instance.ongoingNotification = ongoingNotification;
  }

  @InjectedFieldSignature("com.cylara.news.NbcNews.workerFactory")
  public static void injectWorkerFactory(NbcNews instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  @InjectedFieldSignature("com.cylara.news.NbcNews.branch")
  public static void injectBranch(NbcNews instance, Branch branch) {
    instance.branch = branch;
  }
}
