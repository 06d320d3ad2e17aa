/*
 * Declares the Dagger component tree that Hilt uses for the app: SingletonC is the root,
 * ActivityRetainedC and ServiceC hang under it, ActivityC and ViewModelC sit under
 * ActivityRetainedC, FragmentC and ViewC sit under ActivityC, and ViewWithFragmentC sits under
 * FragmentC. A parent reaches each child through a small builder module that names the child as a
 * subcomponent and binds its Builder to Hilt's generic builder type. The parent also implements
 * the matching Hilt entry point, so the component managers can fetch that builder. Each component
 * gains inject methods by implementing the _GeneratedInjector interfaces of the classes it serves.
 */
package com.cylara.news;

import com.cylara.news.alerts.LocationUpdatesBroadcastReceiver_GeneratedInjector;
import com.cylara.news.appwidget.news.NewsAppWidgetProvider_GeneratedInjector;
import com.cylara.news.appwidget.news.NewsWidgetRemoteViewsService_GeneratedInjector;
import com.cylara.news.browser.BrowserActivity_GeneratedInjector;
import com.cylara.news.browser.BrowserFragment_GeneratedInjector;
import com.cylara.news.browser.NbcDeeplinkWebViewClient;
import com.cylara.news.gallery.GalleryActivity_GeneratedInjector;
import com.cylara.news.gallery.GalleryDetailFragment_GeneratedInjector;
import com.cylara.news.gallery.GalleryFragment_GeneratedInjector;
import com.cylara.news.news.NewsFragment_GeneratedInjector;
import com.cylara.news.news.WarTopDialogFragment_GeneratedInjector;
import com.cylara.news.news.alertinbox.AlertInboxFragment_GeneratedInjector;
import com.cylara.news.news.detail.DetailActivity_GeneratedInjector;
import com.cylara.news.news.detail.DetailFragment_GeneratedInjector;
import com.cylara.news.news.detail.article.ArticleDetailFragment_GeneratedInjector;
import com.cylara.news.news.detail.video.VideoDetailFragment_GeneratedInjector;
import com.cylara.news.news.discover.DiscoverFragment_GeneratedInjector;
import com.cylara.news.news.discover.search.SearchNewsFragment_GeneratedInjector;
import com.cylara.news.news.latest.LatestNewsFragment_GeneratedInjector;
import com.cylara.news.news.live.WatchFragment_GeneratedInjector;
import com.cylara.news.news.notifications.AlertTagListFragment_GeneratedInjector;
import com.cylara.news.news.section.SectionFragment_GeneratedInjector;
import com.cylara.news.news.topnews.TopNewsFragment_GeneratedInjector;
import com.cylara.news.news.ui.atoms.LeadMediaLayout_GeneratedInjector;
import com.cylara.news.news.videohub.VideoHubFragment_GeneratedInjector;
import com.cylara.news.old.weather.twcalerts.ui.TwcNotificationActivity_GeneratedInjector;
import com.cylara.news.onboarding.NewsOnboardingFragment_GeneratedInjector;
import com.cylara.news.onboarding.OnBoardingAlertComposeFragment_GeneratedInjector;
import com.cylara.news.onboarding.OnBoardingAlertFragment_GeneratedInjector;
import com.cylara.news.onboarding.OnBoardingPageComposeFragment_GeneratedInjector;
import com.cylara.news.onboarding.RSNOnboardingFragment_GeneratedInjector;
import com.cylara.news.ongoingnotification.OngoingNotificationJobService_GeneratedInjector;
import com.cylara.news.player.PlayerFragment_GeneratedInjector;
import com.cylara.news.settings.DebugPreferenceFragment_GeneratedInjector;
import com.cylara.news.settings.SettingsFragment_GeneratedInjector;
import com.cylara.news.splash.SplashFragment_GeneratedInjector;
import com.cylara.news.ui.PluginLandingFragment_GeneratedInjector;
import com.cylara.news.ui.view.LiveGameCardView_GeneratedInjector;
import com.cylara.news.ui.view.NbcAdView_GeneratedInjector;
import com.cylara.news.ui.view.NbcWebView_GeneratedInjector;
import com.cylara.news.videoplayer.ads.NbcPrerollAdView_GeneratedInjector;
import com.cylara.news.widget.WeatherAppWidgetProvider_GeneratedInjector;
import com.cylara.news.widget.WeatherWidgetRemoteViewsService_GeneratedInjector;
import com.cylara.news.widget.medium.WeatherAppMediumWidgetProvider_GeneratedInjector;
import com.cylara.news.widget.small.WeatherAppSmallWidgetProvider_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

/**
 * Has no members of its own; every component and module below is a static nested type, and the
 * modules lists refer to these nested names.
 */
public final class NbcNews_HiltComponents {
  @dagger.Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Lets code that asks for Hilt's generic ServiceComponentBuilder receive ServiceC.Builder;
     * SingletonC hands this builder out through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint, so dropping either the binding or
     * that interface leaves services with no way to get their component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Listed by SingletonC, so each ActivityRetainedC is a child of the singleton component.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC exposes the bound builder through the activity-retained builder entry point it
     * implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, which puts each ActivityC under an activity-retained component
   * rather than directly under SingletonC.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
     * which is how the activity component manager reaches this builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also listed by ActivityRetainedC, so view model components are siblings of activity
   * components: they see activity-retained bindings but no activity-scoped ones.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed by ActivityC, so views are injected under their activity's component.
   */
  @dagger.Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Reached through ViewComponentManager.ViewComponentBuilderEntryPoint, which ActivityC
     * implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed by ActivityC, so each fragment's component is a child of its activity's component and
   * can use activity-scoped bindings.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * ActivityC exposes this builder through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed by FragmentC, so ViewWithFragmentC sits under a fragment's component.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC exposes it through
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements BaseFirebaseMessagingService_GeneratedInjector,
      NewsWidgetRemoteViewsService_GeneratedInjector, OngoingNotificationJobService_GeneratedInjector,
      WeatherWidgetRemoteViewsService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Adds no methods to ServiceComponentBuilder, so the Hilt interface alone defines how a
     * ServiceC is built.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Holds the KeyModule of 28 view models. Each adds its view model's class to a key set, which
   * lets Hilt's view model factory tell a Hilt view model from any other before a ViewModelC
   * exists. The same 28 classes appear, through their BindsModule, in ViewModelC's list, and a new
   * view model needs an entry in both lists. The two ArticleDetailViewModel classes sit in
   * different packages, so their class keys do not clash. This component also installs the
   * ActivityC and ViewModelC builder modules and Hilt's retained lifecycle and SavedStateHandle
   * modules.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule.class,
          com.cylara.news.HomeViewModel_HiltModules.KeyModule.class,
          com.cylara.news.VerticalPlayerViewModel_HiltModules.KeyModule.class,
          com.cylara.news.news.alertinbox.AlertInboxViewModel_HiltModules.KeyModule.class,
          com.cylara.news.news.dashboard.DashboardComposeViewModel_HiltModules.KeyModule.class,
          com.cylara.news.news.detail.ArticleDetailViewModel_HiltModules.KeyModule.class,
          com.cylara.news.news.detail.article.ArticleDetailViewModel_HiltModules.KeyModule.class,
          com.cylara.news.news.detail.video.VideoDetailFragmentViewModel_HiltModules.KeyModule.class,
          com.cylara.news.news.discover.search.SearchViewModel_HiltModules.KeyModule.class,
          com.cylara.news.news.latest.LatestViewModel_HiltModules.KeyModule.class,
          com.cylara.news.news.live.LiveViewModel_HiltModules.KeyModule.class,
          com.cylara.news.news.live.WatchViewModel_HiltModules.KeyModule.class,
          com.cylara.news.news.section.SectionViewModel_HiltModules.KeyModule.class,
          com.cylara.news.news.topnews.TopNewsViewModel_HiltModules.KeyModule.class,
          com.cylara.news.news.videohub.VideoHubViewModel_HiltModules.KeyModule.class,
          com.cylara.news.onboarding.OnBoardingStateViewModel_HiltModules.KeyModule.class,
          com.cylara.news.player.ComposeVideoPlayerViewModel_HiltModules.KeyModule.class,
          com.cylara.news.player.PlayerFragmentViewModel_HiltModules.KeyModule.class,
          com.cylara.news.splash.SplashViewModel_HiltModules.KeyModule.class,
          com.cylara.news.ui.settings.SettingsViewModel_HiltModules.KeyModule.class,
          com.cylara.news.ui.settings.TemperatureUnitViewModel_HiltModules.KeyModule.class,
          com.cylara.news.ui.viewmodel.RadarAdViewModel_HiltModules.KeyModule.class,
          com.cylara.news.ui.weather.alerts.WeatherAlertsViewModel_HiltModules.KeyModule.class,
          com.cylara.news.ui.weather.tenday.TenDayViewModel_HiltModules.KeyModule.class,
          com.cylara.news.viewmodel.ComposeWeatherViewModel_HiltModules.KeyModule.class,
          com.cylara.news.viewmodel.LocationViewModel_HiltModules.KeyModule.class,
          com.cylara.news.viewmodel.MapViewModel_HiltModules.KeyModule.class,
          com.cylara.news.weather.HourlyViewModel_HiltModules.KeyModule.class,
          com.cylara.news.weather.NwsAlertViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // One ActivityRetainedC can build many ActivityC and ViewModelC children through its two
    // builder modules, and @ActivityRetainedScoped objects are shared among all of them.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          com.cylara.news.HomeViewModel_HiltModules.BindsModule.class,
          com.cylara.news.VerticalPlayerViewModel_HiltModules.BindsModule.class,
          com.cylara.news.news.alertinbox.AlertInboxViewModel_HiltModules.BindsModule.class,
          com.cylara.news.news.dashboard.DashboardComposeViewModel_HiltModules.BindsModule.class,
          com.cylara.news.news.detail.ArticleDetailViewModel_HiltModules.BindsModule.class,
          com.cylara.news.news.detail.article.ArticleDetailViewModel_HiltModules.BindsModule.class,
          com.cylara.news.news.detail.video.VideoDetailFragmentViewModel_HiltModules.BindsModule.class,
          com.cylara.news.news.discover.search.SearchViewModel_HiltModules.BindsModule.class,
          com.cylara.news.news.latest.LatestViewModel_HiltModules.BindsModule.class,
          com.cylara.news.news.live.LiveViewModel_HiltModules.BindsModule.class,
          com.cylara.news.news.live.WatchViewModel_HiltModules.BindsModule.class,
          com.cylara.news.news.section.SectionViewModel_HiltModules.BindsModule.class,
          com.cylara.news.news.topnews.TopNewsViewModel_HiltModules.BindsModule.class,
          com.cylara.news.news.videohub.VideoHubViewModel_HiltModules.BindsModule.class,
          com.cylara.news.onboarding.OnBoardingStateViewModel_HiltModules.BindsModule.class,
          com.cylara.news.player.ComposeVideoPlayerViewModel_HiltModules.BindsModule.class,
          com.cylara.news.player.PlayerFragmentViewModel_HiltModules.BindsModule.class,
          com.cylara.news.splash.SplashViewModel_HiltModules.BindsModule.class,
          com.cylara.news.ui.settings.SettingsViewModel_HiltModules.BindsModule.class,
          com.cylara.news.ui.settings.TemperatureUnitViewModel_HiltModules.BindsModule.class,
          com.cylara.news.ui.viewmodel.RadarAdViewModel_HiltModules.BindsModule.class,
          com.cylara.news.ui.weather.alerts.WeatherAlertsViewModel_HiltModules.BindsModule.class,
          com.cylara.news.ui.weather.tenday.TenDayViewModel_HiltModules.BindsModule.class,
          com.cylara.news.viewmodel.ComposeWeatherViewModel_HiltModules.BindsModule.class,
          com.cylara.news.viewmodel.LocationViewModel_HiltModules.BindsModule.class,
          com.cylara.news.viewmodel.MapViewModel_HiltModules.BindsModule.class,
          com.cylara.news.weather.HourlyViewModel_HiltModules.BindsModule.class,
          com.cylara.news.weather.NwsAlertViewModel_HiltModules.BindsModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installs the FragmentC and ViewC builder modules plus Hilt's activity module and its default
   * view model factory module; the eight activity injectors it implements include those for
   * PIPActivity, SunsetActivity and VerticalVideoPlayerActivity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements HomeActivity_GeneratedInjector,
      PIPActivity_GeneratedInjector, SunsetActivity_GeneratedInjector,
      VerticalVideoPlayerActivity_GeneratedInjector, BrowserActivity_GeneratedInjector,
      GalleryActivity_GeneratedInjector, DetailActivity_GeneratedInjector,
      TwcNotificationActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // @ActivityScoped objects are shared by the activity and by every FragmentC and ViewC built
    // under it.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC that adds the app's FragmentModule and the ViewWithFragmentC builder
   * module; it implements 29 fragment injectors, OnBoardingWeatherFragment's among them, so those
   * fragments see fragment, activity, retained and singleton bindings.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          com.cylara.news.di.FragmentModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector,
      OnBoardingWeatherFragment_GeneratedInjector, BrowserFragment_GeneratedInjector,
      GalleryDetailFragment_GeneratedInjector, GalleryFragment_GeneratedInjector,
      NewsFragment_GeneratedInjector, WarTopDialogFragment_GeneratedInjector,
      AlertInboxFragment_GeneratedInjector, DetailFragment_GeneratedInjector,
      ArticleDetailFragment_GeneratedInjector, VideoDetailFragment_GeneratedInjector,
      DiscoverFragment_GeneratedInjector, SearchNewsFragment_GeneratedInjector,
      LatestNewsFragment_GeneratedInjector, WatchFragment_GeneratedInjector,
      AlertTagListFragment_GeneratedInjector, SectionFragment_GeneratedInjector,
      TopNewsFragment_GeneratedInjector, VideoHubFragment_GeneratedInjector,
      NewsOnboardingFragment_GeneratedInjector, OnBoardingAlertComposeFragment_GeneratedInjector,
      OnBoardingAlertFragment_GeneratedInjector, OnBoardingPageComposeFragment_GeneratedInjector,
      RSNOnboardingFragment_GeneratedInjector, PlayerFragment_GeneratedInjector,
      DebugPreferenceFragment_GeneratedInjector, SettingsFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector, PluginLandingFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-scoped child of ActivityC with no modules; LeadMediaLayout, LiveGameCardView, NbcAdView,
   * NbcWebView and NbcPrerollAdView are injected through it, so they see activity-level bindings
   * but nothing bound in FragmentC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements LeadMediaLayout_GeneratedInjector,
      LiveGameCardView_GeneratedInjector, NbcAdView_GeneratedInjector,
      NbcWebView_GeneratedInjector, NbcPrerollAdView_GeneratedInjector, ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          dagger.hilt.android.internal.modules.ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          androidx.hilt.work.HiltWrapper_WorkerFactoryModule.class,
          com.cylara.news.di.AppModule.class,
          com.cylara.news.di.WeatherModule.class,
          com.cylara.news.appwidget.news.NewsAppWidgetWorker_HiltModule.class,
          com.cylara.news.weather.alerts.TwcAlertsWorker_HiltModule.class,
          com.cylara.news.widget.WeatherAppWidgetWorker_HiltModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements AppUpdateReceiver_GeneratedInjector,
      BootUpReceiver_GeneratedInjector, GpsLocationReceiver_GeneratedInjector,
      NbcNews_GeneratedInjector, OneTrustReceiver_GeneratedInjector,
      LocationUpdatesBroadcastReceiver_GeneratedInjector, NewsAppWidgetProvider_GeneratedInjector,
      NbcDeeplinkWebViewClient.WebViewClientEntryPoint, WeatherAppWidgetProvider_GeneratedInjector,
      WeatherAppMediumWidgetProvider_GeneratedInjector,
      WeatherAppSmallWidgetProvider_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
