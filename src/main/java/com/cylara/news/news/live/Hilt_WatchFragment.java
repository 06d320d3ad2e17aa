/*
 * Base class for WatchFragment that connects Hilt injection to the fragment lifecycle. The first
 * attach builds a context wrapper from the host context and injects the fragment once through
 * WatchFragment_GeneratedInjector, using the component held by a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out Hilt-wrapped objects so
 * that code running inside the fragment sees Hilt's components. The contextWrapper and injected
 * fields are shared by both onAttach overloads. Injection depends on onAttach running before
 * anything reads the injected fields.
 */
package com.cylara.news.news.live;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.NbcFragment;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WatchFragment<T extends ViewBinding> extends NbcFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Null until initContextWrapper first runs; after that it keeps the wrapper for the first host
   * context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Volatile so that the double-checked lock in componentManager publishes a fully built manager
   * to other threads.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;

  /**
   * Read from Hilt's flag when the wrapper is first built. When it is true, getContext keeps
   * returning the wrapper after the fragment has detached.
   */
  public boolean fragmentGetContextFixDisabled = false;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so that a second onAttach overload on the same instance does not inject
   * twice.
   */
  public boolean injected = false;

  public Hilt_WatchFragment(kotlin.jvm.functions.Function3<? super LayoutInflater,? super ViewGroup,? super java.lang.Boolean,? extends T> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check makes sure that only
    // one manager is created when two threads race past the first check.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  public final void initContextWrapper() {
    // Runs only once, so later calls keep the wrapper built from the first context;
    // onAttach(Activity) enforces that the activity stays the same.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Check if getContext() is null before initContextWrapper to preserve behavior. Fragment.getContext()
    // returns null after Fragment.onDestroy or Fragment.onDetach.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a Hilt-wrapped context so that views inflated by this fragment
    // resolve components through it.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The cast works because the component installed in FragmentComponent implements
    // WatchFragment_GeneratedInjector. The runtime object must be a WatchFragment.
    if (!injected) {
      injected = true;
      ((WatchFragment_GeneratedInjector) generatedComponent()).injectWatchFragment(UnsafeCasts.<WatchFragment>unsafeCast(this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes because the wrapper is still null. A later attach passes only if the
    // wrapper's activity is the same one being attached.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((WatchFragment_GeneratedInjector) generatedComponent()).injectWatchFragment(UnsafeCasts.<WatchFragment>unsafeCast(this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt view models such as WatchViewModel are created by
    // Hilt's factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
