/*
 * Binds one forecast row of the weather app widget: a LinearLayout root holding required day,
 * condition and high/low TextViews. Both inflate overloads build the row detached and then call
 * bind. bind resolves the three ids in that order and throws NullPointerException with the
 * resource name of the first one not found, so no binding is returned with a missing view.
 */
package com.cylara.news.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

public final class LayoutAppWidgetWeatherForecastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetForecastDay;

  @NonNull
  public final TextView widgetForecastCondition;

  @NonNull
  public final TextView widgetForecastHighLow;

  private LayoutAppWidgetWeatherForecastItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView widgetForecastDay,
      @NonNull final TextView widgetForecastCondition,
      @NonNull final TextView widgetForecastHighLow) {
    this.rootView = rootView;
    this.widgetForecastDay = widgetForecastDay;
    this.widgetForecastCondition = widgetForecastCondition;
    this.widgetForecastHighLow = widgetForecastHighLow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWidgetWeatherForecastItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Detached inflation: there is no parent, and the row is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidgetWeatherForecastItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false to the inflater makes the returned view the row's own root, which is what bind
    // expects; adding it to parent is a separate step and needs parent to be non-null.
    final View root = inflater.inflate(R.layout.layout_app_widget_weather_forecast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static LayoutAppWidgetWeatherForecastItemBinding bind(@NonNull final View rootView) {
    // Stays set to the id of the lookup in progress, so a break out of the labeled block reports
    // exactly that view.
    int id;
    missingId: {
      id = R.id.widget_forecast_day;
      final TextView widgetForecastDay = ViewBindings.findChildViewById(rootView, id);
      if (widgetForecastDay == null) {
        break missingId;
      }

      id = R.id.widget_forecast_condition;
      final TextView widgetForecastCondition = ViewBindings.findChildViewById(rootView, id);
      if (widgetForecastCondition == null) {
        break missingId;
      }

      id = R.id.widget_forecast_high_low;
      final TextView widgetForecastHighLow = ViewBindings.findChildViewById(rootView, id);
      if (widgetForecastHighLow == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails if the layout root is not a
      // LinearLayout.
      return new LayoutAppWidgetWeatherForecastItemBinding((LinearLayout) rootView, widgetForecastDay, widgetForecastCondition, widgetForecastHighLow);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
