/*
 * Zero-argument callbacks for forecast screen events, with the actionId fixed at construction
 * choosing the branch that invoke runs. Branches either update the view model's refresh
 * bookkeeping (page name, pause time, refresh calls) or ask it to navigate to a ten-day or
 * settings route, passing an analytics module and action name. Any id outside 0 to 6 takes the
 * default ten-day navigation, and every branch returns Unit.
 */
package com.cylara.news.ui.forecast;

import com.cylara.news.analytics.adobe.ActionModule;
import com.cylara.news.analytics.adobe.WeatherActionName;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.utils.MarketUtils;
import com.cylara.news.viewmodel.ComposeWeatherViewModel;
import com.cylara.news.weather.navigation.WeatherNavRoute;
import com.cylara.news.weather.navigation.WeatherSettingsDetail;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks for forecast screen events.
 * The [actionId] selects which action this handler invokes.
 */
public final class ForecastClickHandler implements Function0 {
    public final int actionId;
    public final ComposeWeatherViewModel $viewModel;

    public ForecastClickHandler(ComposeWeatherViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                boolean isTablet = MarketUtils.Companion.isTablet();
                ComposeWeatherViewModel composeWeatherViewModel = this.$viewModel;
                // Case 0 first resets the page name for the current device type. A pausedTime of 0
                // means case 1 never stamped a pause, so no refresh check happens.
                composeWeatherViewModel.pageNameState.setValue(composeWeatherViewModel.getPageName(isTablet));
                long sinceRefresh = System.currentTimeMillis() - composeWeatherViewModel.lastRefreshTime;
                // Refresh once the configured interval has passed since both the last refresh and the pause
                if (composeWeatherViewModel.pausedTime != 0L) {
                    long sinceRefreshSeconds = TimeUnit.MILLISECONDS.toSeconds(sinceRefresh);
                    ConfigUtils configUtils = composeWeatherViewModel.configUtils;
                    // Both elapsed times are whole seconds, and both must reach the interval: with
                    // an interval of 300, a refresh 400 s ago but a pause 120 s ago gives no
                    // refresh.
                    if (sinceRefreshSeconds >= configUtils.getRefreshInterval() && TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - composeWeatherViewModel.pausedTime) >= configUtils.getRefreshInterval()) {
                        composeWeatherViewModel.refresh(false);
                    }
                }
                break;
            case 1:
                // Case 1 stamps the pause time that case 0 later measures against.
                this.$viewModel.pausedTime = System.currentTimeMillis();
                break;
            case 2:
                // Case 2 passes true to refresh while case 3 passes false; what the flag changes
                // is decided in the view model.
                this.$viewModel.refresh(true);
                break;
            case 3:
                ComposeWeatherViewModel composeWeatherViewModel2 = this.$viewModel;
                composeWeatherViewModel2.refresh(false);
                break;
            case 4:
                this.$viewModel.navigateTo(new WeatherNavRoute.TenDay(0), ActionModule.SEE_MORE, WeatherActionName.SEE_MORE_FULL_FORECAST, null);
                break;
            case 5:
                this.$viewModel.navigateTo(new WeatherNavRoute.Settings(WeatherSettingsDetail.Locations), ActionModule.LOCATION_DROP_DOWN, WeatherActionName.CLICK, null);
                break;
            case 6:
                this.$viewModel.navigateTo(new WeatherNavRoute.Settings(null), ActionModule.SETTINGS, WeatherActionName.CLICK, null);
                break;
            default:
                // Unlike case 4, the default passes null as the action name and the ten-day
                // forecast name's value in the last slot.
                this.$viewModel.navigateTo(new WeatherNavRoute.TenDay(0), ActionModule.SEE_MORE, null, WeatherActionName.TEN_DAY_FORECAST.getValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
