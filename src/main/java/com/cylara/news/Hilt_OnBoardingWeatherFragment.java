/*
 * Base for a view-binding fragment that joins Hilt. It wraps the host context so that lookups
 * reach the fragment component, injects fields on first attach, and sends view-model creation
 * through Hilt's factory. Both onAttach overloads build the wrapper first and then inject once,
 * guarded by injected. getContext and onGetLayoutInflater hand out the wrapper rather than the raw
 * context, and the component manager is created lazily and shared under a lock.
 */
package com.cylara.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_OnBoardingWeatherFragment<T extends ViewBinding> extends NbcFragment<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built. When true, getContext still returns the
   * wrapper after the fragment's own context is gone.
   */
  public boolean contextFixDisabled = false;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_OnBoardingWeatherFragment(Function3 function) {
    super(function);
  }

  public final void initializeComponentContext() {
    // The wrapper is built only on the first attach and reused afterwards, which is why onAttach
    // checks that the activity has not changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When the fragment is detached and the fix is on, this returns null as a plain fragment
    // would, instead of a stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper kept from an earlier attach must belong to this same activity. Reattaching to a
    // different activity fails here rather than injecting against the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The flag is set before inject, so a second attach through either overload skips injection.
    if (!injected) {
      injected = true;
      ((OnBoardingWeatherFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<OnBoardingWeatherFragment>unsafeCast(this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((OnBoardingWeatherFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<OnBoardingWeatherFragment>unsafeCast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that views inflated by this fragment see the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  /**
   * Get the manager for Hilt Component Hierarchies.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile read lets the fast path skip the lock once the manager
    // exists, and the second check stops two threads from each creating a manager.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to Hilt's fragment factory, which then serves as this
    // fragment's default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
