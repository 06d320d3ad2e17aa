/*
 * Binds the medium weather app widget layout: a LinearLayout root with location, temperature,
 * condition, high/low and alerts TextViews and a forecast ListView, with the root also exposed as
 * widgetWeatherRoot. Inflation always goes through bind, which checks the six child ids in that
 * order and throws on the first absent one, so every binding it returns has all eight fields set.
 */
package com.cylara.news.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

public final class LayoutAppWidgetWeatherMediumBinding implements ViewBinding {
  /**
   * Holds the same object as widgetWeatherRoot; this private field backs getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root view itself rather than a child found by id, so bind needs no lookup for
   * it.
   */
  @NonNull
  public final LinearLayout widgetWeatherRoot;

  @NonNull
  public final TextView widgetWeatherLocation;

  @NonNull
  public final TextView widgetWeatherTemperature;

  @NonNull
  public final TextView widgetWeatherCondition;

  @NonNull
  public final TextView widgetWeatherHighLow;

  @NonNull
  public final TextView widgetWeatherAlerts;

  /**
   * This forecast list is what sets this layout apart from the small widget binding, which has the
   * same TextViews.
   */
  @NonNull
  public final ListView widgetWeatherForecastList;

  private LayoutAppWidgetWeatherMediumBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout widgetWeatherRoot,
      @NonNull final TextView widgetWeatherLocation,
      @NonNull final TextView widgetWeatherTemperature,
      @NonNull final TextView widgetWeatherCondition,
      @NonNull final TextView widgetWeatherHighLow,
      @NonNull final TextView widgetWeatherAlerts,
      @NonNull final ListView widgetWeatherForecastList) {
    this.rootView = rootView;
    this.widgetWeatherRoot = widgetWeatherRoot;
    this.widgetWeatherLocation = widgetWeatherLocation;
    this.widgetWeatherTemperature = widgetWeatherTemperature;
    this.widgetWeatherCondition = widgetWeatherCondition;
    this.widgetWeatherHighLow = widgetWeatherHighLow;
    this.widgetWeatherAlerts = widgetWeatherAlerts;
    this.widgetWeatherForecastList = widgetWeatherForecastList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWidgetWeatherMediumBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidgetWeatherMediumBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root; with attachToParent true the
    // root is added afterwards, and parent must be non-null.
    final View root = inflater.inflate(R.layout.layout_app_widget_weather_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required child throws a NullPointerException naming the first absent id.
   */
  @NonNull
  public static LayoutAppWidgetWeatherMediumBinding bind(@NonNull final View rootView) {
    // Tracks the id being looked up; a break from the labeled block leaves it on the missing view
    // for the message at the end.
    int id;
    missingId: {
      // Taken from the root by a cast before any lookup, so a root that is not a LinearLayout
      // throws ClassCastException ahead of the id checks.
      final LinearLayout widgetWeatherRoot = (LinearLayout) rootView;

      id = R.id.widget_weather_location;
      final TextView widgetWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherLocation == null) {
        break missingId;
      }

      id = R.id.widget_weather_temperature;
      final TextView widgetWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.widget_weather_condition;
      final TextView widgetWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherCondition == null) {
        break missingId;
      }

      id = R.id.widget_weather_high_low;
      final TextView widgetWeatherHighLow = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHighLow == null) {
        break missingId;
      }

      id = R.id.widget_weather_alerts;
      final TextView widgetWeatherAlerts = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherAlerts == null) {
        break missingId;
      }

      // Last check. The lookup casts its result to ListView on assignment, so a different view
      // type under this id throws ClassCastException.
      id = R.id.widget_weather_forecast_list;
      final ListView widgetWeatherForecastList = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherForecastList == null) {
        break missingId;
      }

      // rootView is passed twice, once for getRoot and once as widgetWeatherRoot.
      return new LayoutAppWidgetWeatherMediumBinding((LinearLayout) rootView, widgetWeatherRoot, widgetWeatherLocation, widgetWeatherTemperature, widgetWeatherCondition, widgetWeatherHighLow, widgetWeatherAlerts, widgetWeatherForecastList);
    }
    // Example: if widget_weather_alerts is missing, the first four lookups pass, the fifth breaks,
    // and the message names the alerts id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
