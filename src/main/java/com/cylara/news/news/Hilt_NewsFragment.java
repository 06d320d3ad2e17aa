/*
 * Base class that lets NewsFragment receive Hilt injection while binding views through
 * NbcFragment. On attach it wraps the host context in a fragment-scoped ContextWrapper, then asks
 * a lazily created FragmentComponentManager for the generated component and injects the concrete
 * fragment once. getContext, the layout inflater and the default ViewModel factory all go through
 * that wrapper or component, so injected objects and inflated views see fragment-level bindings.
 */
package com.cylara.news.news;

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

public abstract class Hilt_NewsFragment<T extends ViewBinding> extends NbcFragment<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Guards injection: both onAttach overloads check it, so a second attach does not inject again.
   */
  public boolean injected;

  /**
   * Volatile, and paired with the lock below, for double-checked creation in componentManager().
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Read from FragmentGetContextFix when the wrapper is first built. While it is false, getContext
   * returns null once the fragment loses its host context.
   */
  public boolean isContextFixDisabled = false;

  public Hilt_NewsFragment(Function3 viewBindingFactory) {
    super(viewBindingFactory);
    injected = false;
  }

  @Override
  public final Context getContext() {
    // When the fix is disabled, the cached wrapper is returned even after the host context is
    // gone.
    if (super.getContext() == null && !isContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      isContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails with the message if the stored wrapper belongs to a different activity, which catches
    // a fragment reattached to a new host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((NewsFragment_GeneratedInjector) generatedComponent()).inject(
          UnsafeCasts.<NewsFragment>unsafeCast(this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((NewsFragment_GeneratedInjector) generatedComponent()).inject(
          UnsafeCasts.<NewsFragment>unsafeCast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see the fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }
}
