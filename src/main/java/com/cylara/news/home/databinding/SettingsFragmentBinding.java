/*
 * View binding for the settings_fragment layout, built through bind: both inflate overloads
 * inflate the layout and pass its root to bind, which looks up each required child by id in a
 * fixed order and hands them all to the constructor. The result exposes every settings view as a
 * public final field, with the LinearLayout root both as a field and through getRoot. If any id is
 * absent from the inflated tree, bind throws a NullPointerException carrying that id's resource
 * name, so a layout change that drops a view fails at inflation rather than at first use.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldato.nbcots.nbcwashington.android.R;

/**
 * Settings screen: notification, privacy, weather unit, video and link rows, and the app version.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Public, unlike SectionHeaderBinding's private root, so callers can read the root LinearLayout
   * directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adSolutions;

  @NonNull
  public final LinearLayout alertWeatherNotificationInterval;

  @NonNull
  public final TextView alertWeatherNotificationIntervalCurrent;

  @NonNull
  public final TextView alertWeatherNotificationMessage;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView caNotice;

  @NonNull
  public final TextView closedCaptioningFaq;

  @NonNull
  public final TextView debugSettings;

  @NonNull
  public final LinearLayout doNotSellMyPersonalInfo;

  @NonNull
  public final ImageView doNotSellMyPersonalInfoIcon;

  @NonNull
  public final TextView doNotSellMyPersonalInfoText;

  @NonNull
  public final TextView generalFeedback;

  @NonNull
  public final TextView intervalTime;

  @NonNull
  public final TextView newsAlerts;

  @NonNull
  public final SwitchCompat ongoingNotificationSwitch;

  @NonNull
  public final TextView ongoingNotificationText;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final LinearLayout temperateUnitChange;

  @NonNull
  public final RadioGroup temperatureRadioGroup;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView titleWeatherUnits;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat videoAutoPlay;

  @NonNull
  public final TextView weatherLocationAlerts;

  /**
   * Public, yet bind is the path that takes every argument from one inflated tree; the NonNull
   * marks are annotations only and do not check for null at run time.
   */
  public SettingsFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView adSolutions,
      @NonNull final LinearLayout alertWeatherNotificationInterval,
      @NonNull final TextView alertWeatherNotificationIntervalCurrent,
      @NonNull final TextView alertWeatherNotificationMessage,
      @NonNull final TextView appVersion,
      @NonNull final TextView caNotice,
      @NonNull final TextView closedCaptioningFaq, @NonNull final TextView debugSettings,
      @NonNull final LinearLayout doNotSellMyPersonalInfo,
      @NonNull final ImageView doNotSellMyPersonalInfoIcon,
      @NonNull final TextView doNotSellMyPersonalInfoText,
      @NonNull final TextView generalFeedback,
      @NonNull final TextView intervalTime,
      @NonNull final TextView newsAlerts,
      @NonNull final SwitchCompat ongoingNotificationSwitch,
      @NonNull final TextView ongoingNotificationText,
      @NonNull final TextView privacyPolicy,
      @NonNull final LinearLayout temperateUnitChange,
      @NonNull final RadioGroup temperatureRadioGroup,
      @NonNull final TextView termsOfService,
      @NonNull final TextView titleWeatherUnits,
      @NonNull final Toolbar toolbar,
      @NonNull final SwitchCompat videoAutoPlay,
      @NonNull final TextView weatherLocationAlerts) {
    this.rootView = rootView;
    this.adSolutions = adSolutions;
    this.alertWeatherNotificationInterval = alertWeatherNotificationInterval;
    this.alertWeatherNotificationIntervalCurrent = alertWeatherNotificationIntervalCurrent;
    this.alertWeatherNotificationMessage = alertWeatherNotificationMessage;
    this.appVersion = appVersion;
    this.caNotice = caNotice;
    this.closedCaptioningFaq = closedCaptioningFaq;
    this.debugSettings = debugSettings;
    this.doNotSellMyPersonalInfo = doNotSellMyPersonalInfo;
    this.doNotSellMyPersonalInfoIcon = doNotSellMyPersonalInfoIcon;
    this.doNotSellMyPersonalInfoText = doNotSellMyPersonalInfoText;
    this.generalFeedback = generalFeedback;
    this.intervalTime = intervalTime;
    this.newsAlerts = newsAlerts;
    this.ongoingNotificationSwitch = ongoingNotificationSwitch;
    this.ongoingNotificationText = ongoingNotificationText;
    this.privacyPolicy = privacyPolicy;
    this.temperateUnitChange = temperateUnitChange;
    this.temperatureRadioGroup = temperatureRadioGroup;
    this.termsOfService = termsOfService;
    this.titleWeatherUnits = titleWeatherUnits;
    this.toolbar = toolbar;
    this.videoAutoPlay = videoAutoPlay;
    this.weatherLocationAlerts = weatherLocationAlerts;
  }

  /**
   * Returns the same LinearLayout as the public rootView field, typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below, so the
    // returned root is the inflated layout itself rather than the parent; a true attachToParent
    // with a null parent throws.
    final View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root
    // already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull final View rootView) {
    // id holds the id of the lookup in progress; a break leaves it on the first view not found,
    // which the exception then names.
    int id;
    // Lookups run in field order and stop at the first null, so a layout missing several views
    // reports only the earliest: without both appVersion and toolbar, only appVersion is named.
    missingId: {
      // Resource ids mix snake_case and camelCase entry names while fields are camelCase, so a
      // field's name does not always match its R.id constant: adSolutions comes from ad_solutions.
      id = R.id.ad_solutions;
      final TextView adSolutions = ViewBindings.findChildViewById(rootView, id);
      if (adSolutions == null) {
        break missingId;
      }

      id = R.id.alert_weather_notification_interval;
      // Each assignment casts to the declared type, so a view found under this id but of another
      // class throws ClassCastException instead of taking the missing-view path.
      final LinearLayout alertWeatherNotificationInterval = ViewBindings.findChildViewById(rootView, id);
      if (alertWeatherNotificationInterval == null) {
        break missingId;
      }

      id = R.id.alertWeatherNotificationIntervalCurrent;
      final TextView alertWeatherNotificationIntervalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (alertWeatherNotificationIntervalCurrent == null) {
        break missingId;
      }

      id = R.id.alertWeatherNotificationMessage;
      final TextView alertWeatherNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertWeatherNotificationMessage == null) {
        break missingId;
      }

      id = R.id.appVersion;
      final TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.ca_notice;
      final TextView caNotice = ViewBindings.findChildViewById(rootView, id);
      if (caNotice == null) {
        break missingId;
      }

      id = R.id.closed_captioning_faq;
      final TextView closedCaptioningFaq = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptioningFaq == null) {
        break missingId;
      }

      id = R.id.debug_settings;
      final TextView debugSettings = ViewBindings.findChildViewById(rootView, id);
      if (debugSettings == null) {
        break missingId;
      }

      id = R.id.doNotSellMyPersonalInfo;
      final LinearLayout doNotSellMyPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (doNotSellMyPersonalInfo == null) {
        break missingId;
      }

      id = R.id.doNotSellMyPersonalInfoIcon;
      final ImageView doNotSellMyPersonalInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (doNotSellMyPersonalInfoIcon == null) {
        break missingId;
      }

      id = R.id.doNotSellMyPersonalInfoText;
      final TextView doNotSellMyPersonalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (doNotSellMyPersonalInfoText == null) {
        break missingId;
      }

      id = R.id.general_feedback;
      final TextView generalFeedback = ViewBindings.findChildViewById(rootView, id);
      if (generalFeedback == null) {
        break missingId;
      }

      id = R.id.intervalTime;
      final TextView intervalTime = ViewBindings.findChildViewById(rootView, id);
      if (intervalTime == null) {
        break missingId;
      }

      id = R.id.newsAlerts;
      final TextView newsAlerts = ViewBindings.findChildViewById(rootView, id);
      if (newsAlerts == null) {
        break missingId;
      }

      id = R.id.ongoing_notification_switch;
      // Must be the AppCompat SwitchCompat; a platform Switch under this id would fail the cast.
      final SwitchCompat ongoingNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ongoingNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.ongoingNotificationText;
      final TextView ongoingNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (ongoingNotificationText == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      final TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.temperateUnitChange;
      final LinearLayout temperateUnitChange = ViewBindings.findChildViewById(rootView, id);
      if (temperateUnitChange == null) {
        break missingId;
      }

      id = R.id.temperatureRadioGroup;
      final RadioGroup temperatureRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (temperatureRadioGroup == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      final TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.titleWeatherUnits;
      final TextView titleWeatherUnits = ViewBindings.findChildViewById(rootView, id);
      if (titleWeatherUnits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The AppCompat Toolbar class is required here; a platform android.widget.Toolbar would fail
      // the cast.
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoAutoPlay;
      final SwitchCompat videoAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoAutoPlay == null) {
        break missingId;
      }

      id = R.id.weatherLocationAlerts;
      final TextView weatherLocationAlerts = ViewBindings.findChildViewById(rootView, id);
      if (weatherLocationAlerts == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new SettingsFragmentBinding((LinearLayout) rootView, adSolutions,
          alertWeatherNotificationInterval, alertWeatherNotificationIntervalCurrent,
          alertWeatherNotificationMessage, appVersion, caNotice, closedCaptioningFaq, debugSettings,
          doNotSellMyPersonalInfo, doNotSellMyPersonalInfoIcon, doNotSellMyPersonalInfoText,
          generalFeedback, intervalTime, newsAlerts, ongoingNotificationSwitch,
          ongoingNotificationText, privacyPolicy, temperateUnitChange,
          temperatureRadioGroup, termsOfService, titleWeatherUnits, toolbar, videoAutoPlay,
          weatherLocationAlerts);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact id;
    // it throws Resources.NotFoundException itself if the id has no name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
