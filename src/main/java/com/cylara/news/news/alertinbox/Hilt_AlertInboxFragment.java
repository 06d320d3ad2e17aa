/*
 * Base for AlertInboxFragment that connects it to Hilt. It creates the fragment's component
 * manager lazily and wraps the host context, so the context and layout inflater the fragment hands
 * out lead back to that component. It routes default view model creation through Hilt's factory
 * and injects the fields once, on the first onAttach. The binding factory passed to the
 * constructor goes straight to NbcFragment.
 */
package com.cylara.news.news.alertinbox;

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

public abstract class Hilt_AlertInboxFragment<T extends ViewBinding> extends NbcFragment<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager cachedComponentManager;

  public boolean contextFixDisabled = false;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_AlertInboxFragment(Function3 bindingFactory) {
    super(bindingFactory);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets the unlocked read skip the lock once a
    // manager exists. The second check inside the lock stops two threads from each creating a
    // manager.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return cachedComponentManager;
  }

  // Wraps the host context once so Hilt can serve this fragment's dependencies.
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only together with the first wrapping, so it reflects the context present
      // at that moment.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and the fix enabled, this returns null. With the fix disabled, it
    // returns the wrapper built earlier, even after detachment.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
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
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper around itself, so views inflated through it can reach
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both onAttach overloads share this flag. Whichever runs first performs the injection, and
    // the other skips it.
    if (!injected) {
      injected = true;
      ((AlertInboxFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<AlertInboxFragment>unsafeCast(this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Rejects an attach to a different activity. The wrapper is never rebuilt, so a wrapper made
    // for an earlier host must still resolve to this same activity, or the injected fields would
    // belong to another activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((AlertInboxFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<AlertInboxFragment>unsafeCast(this));
    }
  }
}
