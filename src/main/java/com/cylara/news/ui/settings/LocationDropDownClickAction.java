/*
 * Click handler for a settings menu entry that reports closing the locations drop-down to
 * analytics when the entry is the locations one, then runs the wrapped onClick. Any other entry,
 * or a null item, only runs onClick. Tracking comes first, so the event is sent before the click's
 * own work runs.
 */
package com.cylara.news.ui.settings;

import com.cylara.news.analytics.adobe.ActionModule;
import com.cylara.news.analytics.adobe.WeatherActionName;
import com.veldato.nbcots.nbcwashington.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationDropDownClickAction implements Function0 {
    public final SettingsMenuListItem menuItem;
    public final SettingsViewModel viewModel;
    public final Function0 onClick;

    public LocationDropDownClickAction(SettingsMenuListItem menuItem,
                                       SettingsViewModel viewModel,
                                       Function0 onClick) {
        this.menuItem = menuItem;
        this.viewModel = viewModel;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        SettingsMenuListItem item = menuItem;
        // A null menuItem skips tracking but still reaches onClick below.
        if (item != null) {
            // Closing the locations drop-down is reported to analytics
            if (item.getTitle() == R.string.locations) {
                // The title is a string resource id, so only an entry built with exactly that id
                // matches.
                this.viewModel.getAnalyticsManager().trackModuleAction(ActionModule.LOCATION_DROP_DOWN, WeatherActionName.CLOSE.getValue(), "weather", null, false);
            }
        }

        // Runs for every entry, whether or not an analytics event was sent.
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
