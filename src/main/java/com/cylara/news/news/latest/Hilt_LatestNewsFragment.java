/*
 * Base class for LatestNewsFragment that hooks Hilt injection into attach. The first attach builds
 * a component-aware ContextWrapper around the framework context and injects the fragment once,
 * using the component from a FragmentComponentManager that is created on demand. getContext and
 * onGetLayoutInflater then serve that wrapper, and the default view model factory is wrapped so
 * Hilt view models can be created. Until the first attach, getContext returns null, since both the
 * framework context and contextFixDisabled are unset.
 */
package com.cylara.news.news.latest;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.NbcFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_LatestNewsFragment<T extends ViewBinding> extends NbcFragment<T> implements
        GeneratedComponentManagerHolder {
  /**
   * Assigned on the first attach and kept for the rest of the fragment's life; re-attaching reuses
   * it.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled = false;

  /**
   * Marked volatile because componentManager checks it outside the lock, so readers must see a
   * completely constructed manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    // super.onAttach must run first, since initContextWrapper builds from super.getContext(),
    // which is null until the framework attach is done.
    super.onAttach(context);
    initContextWrapper();
    // The framework's onAttach(Context) also invokes onAttach(Activity), so both overloads run.
    // This flag stops a second injection.
    if (!injected) {
      injected = true;
      ((LatestNewsFragment_GeneratedInjector) generatedComponent()).injectLatestNewsFragment((LatestNewsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on first attach, when the wrapper is null. It fails when a later attach brings an
    // activity other than the one behind the existing wrapper.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((LatestNewsFragment_GeneratedInjector) generatedComponent()).injectLatestNewsFragment((LatestNewsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  public Hilt_LatestNewsFragment(Function3 function) {
    super(function);
  }

  @Override
  public final Context getContext() {
    // Returns null once detached, unless the fix flag read at wrapper creation says to keep
    // serving the cached wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      // This second null check inside the lock stops two threads that both saw null from each
      // creating a manager.
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
