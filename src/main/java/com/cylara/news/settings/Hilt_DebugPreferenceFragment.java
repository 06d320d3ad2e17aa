/*
 * Base class that ties DebugPreferenceFragment to the fragment component. componentManager builds
 * the component holder once. The first attach wraps the host context and injects the fragment a
 * single time through DebugPreferenceFragment_GeneratedInjector. getContext and
 * onGetLayoutInflater then hand out the wrapped context, and the default view model factory is
 * wrapped so injected view models can be created.
 */
package com.cylara.news.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DebugPreferenceFragment extends NbcPreferenceFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager cachedComponentManager;

  public boolean contextFixDisabled = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DebugPreferenceFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field, so racing threads still end up with a single
    // manager.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return cachedComponentManager;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Made once from the first attached context; the fix flag is read at the same moment.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach this returns null. After a detach, with the fix flag disabled, the
    // old wrapper is still returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see the wrapped context and so can reach the component.
    Context injectedContext = FragmentComponentManager.createContextWrapper(inflater, this);
    return inflater.cloneInContext(injectedContext);
  }

  @Override
  public final void onAttach(Context context) {
    // Fragment.onAttach(Context) also calls the Activity overload when a host activity exists, so
    // both overloads can run for one attach.
    super.onAttach(context);
    ensureContextWrapper();
    // The flag makes injection happen only once, whichever overload runs first.
    if (!injected) {
      injected = true;
      ((DebugPreferenceFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<DebugPreferenceFragment>unsafeCast(this));
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to a different activity fails here, because the wrapper stays bound to the
    // first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DebugPreferenceFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<DebugPreferenceFragment>unsafeCast(this));
    }
  }
}
