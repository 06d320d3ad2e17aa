/*
 * Wires Hilt injection into a view-binding fragment base: on the first attach it builds a context
 * wrapper tied to the fragment's component, creates one FragmentComponentManager when first asked
 * for it, and injects the concrete TopNewsFragment once. getContext and the layout inflater hand
 * out component-aware contexts, so views and lookups resolve through the fragment's component. The
 * default ViewModel factory is routed through Hilt's fragment factory. ensureContextWrapper has to
 * run after super.onAttach, because it reads the base context the framework sets there.
 */
package com.cylara.news.news.topnews;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_TopNewsFragment<T extends androidx.viewbinding.ViewBinding> extends com.cylara.news.NbcFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built once from the base context on the first attach and kept afterwards; getContext returns
   * it and the onAttach(Activity) check compares against its activity.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled = false;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object lock = new Object();

  /**
   * Makes inject run once, even when both onAttach overloads fire for the same attach.
   */
  public boolean injected = false;

  public Hilt_TopNewsFragment(Function3 function) {
    super(function);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TopNewsFragment_GeneratedInjector) generatedComponent()).inject((TopNewsFragment) UnsafeCasts.unsafeCast(this));

     }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached again to a different activity, because the wrapper from
    // the first attach still points at the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((TopNewsFragment_GeneratedInjector) generatedComponent()).inject((TopNewsFragment) UnsafeCasts.unsafeCast(this));

     }
  }

  public final void ensureContextWrapper() {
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
      // Double-checked locking: the volatile field and the lock ensure that concurrent first calls
      // create only one manager.
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  @Override
  public final Context getContext() {
    // Unless the fix is disabled, a detached fragment returns null rather than a stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
