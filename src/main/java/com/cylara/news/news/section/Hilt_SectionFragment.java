/*
 * Connects SectionFragment to Hilt. It lazily creates one component manager, wraps the host
 * context once, and injects the fragment on the first attach through the generated entry point.
 * Either onAttach overload builds the wrapper first and then injects, guarded by a shared flag.
 * getContext returns that same wrapper, and the view-model factory and layout inflater are routed
 * through Hilt so that objects created through them can reach this fragment's component.
 */
package com.cylara.news.news.section;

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

public abstract class Hilt_SectionFragment<T extends ViewBinding> extends NbcFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Assigned once by initializeComponentContext, which returns immediately when this is already
   * set.
   */
  public ContextWrapper contextWrapper;

  /**
   * Used by getContext. When this is false and no host context exists, getContext returns null.
   */
  public boolean contextFixDisabled;

  /**
   * Declared volatile so that the first, unlocked read in componentManager never sees a partially
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before inject is called, so a second attach does not inject again.
   */
  public boolean injected = false;

  public Hilt_SectionFragment(Function3 function) {
    super(function);
  }

  /**
   * Get the manager for this {@code Fragment}, creating it if necessary.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The second null check inside the lock handles two threads that both passed the first check,
    // so only one manager is ever stored.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no host context and this flag false, this returns null rather than wrapping a null
    // context.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On a repeat attach, the existing wrapper's activity must match the new one, or checkState
    // throws with the message shown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((SectionFragment_GeneratedInjector) generatedComponent()).inject((SectionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * This overload skips the activity comparison that the Activity overload performs.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((SectionFragment_GeneratedInjector) generatedComponent()).inject((SectionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a Hilt context wrapper, so views inflated through it resolve
    // against this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
