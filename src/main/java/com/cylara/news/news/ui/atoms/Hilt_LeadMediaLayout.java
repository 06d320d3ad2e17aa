/*
 * ConstraintLayout base that gives LeadMediaLayout a Hilt view component: componentManager creates
 * a ViewComponentManager on first use, and generatedComponent returns that manager's component.
 */
package com.cylara.news.news.ui.atoms;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LeadMediaLayout extends androidx.constraintlayout.widget.ConstraintLayout implements GeneratedComponentManagerHolder {
  public boolean injected;

  public ViewComponentManager viewComponentManager;

  public Hilt_LeadMediaLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    // Created on the first call without locking, unlike the fragment bases, and reused for every
    // later call.
    if (viewComponentManager == null) {
      viewComponentManager = new ViewComponentManager(this, false);
    }
    return viewComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
