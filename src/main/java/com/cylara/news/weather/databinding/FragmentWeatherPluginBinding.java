/*
 * Turns the inflated weather-plugin layout into a binding: inflate reads the layout without
 * attaching it, adds it to the parent only on request, then hands it to bind, which casts the root
 * and stores it in both fields. Callers go through inflate or bind, since the constructor is
 * private.
 */
package com.cylara.news.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.veldato.nbcots.nbcwashington.android.R;

/**
 * {@code FragmentWeatherPluginBinding} represents a binding for {@code fragment_weather_plugin.xml}:
 * the root is the ComposeView that hosts the weather tab, so rootView and composeView are the same
 * view.
 */
public final class FragmentWeatherPluginBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentWeatherPluginBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here as well as below would add the
    // view twice.
    View root = inflater.inflate(R.layout.fragment_weather_plugin, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherPluginBinding bind(@NonNull View rootView) {
    // The annotation does not stop Java callers from passing null, so this check reports the bad
    // argument by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A layout whose root is not a ComposeView throws ClassCastException here.
    ComposeView composeView = (ComposeView) rootView;
    return new FragmentWeatherPluginBinding(composeView, composeView);
  }
}
