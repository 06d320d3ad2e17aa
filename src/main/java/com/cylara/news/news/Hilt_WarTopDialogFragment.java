/*
 * Hilt base for WarTopDialogFragment, a DialogFragment. Attaching wraps the host context for this
 * fragment, creates the component manager on demand, and injects the concrete WarTopDialogFragment
 * through its generated injector at most once per instance. The casts require the runtime subclass
 * to be WarTopDialogFragment. Later getContext calls, the inflater and the ViewModel factory reuse
 * the same wrapper and component.
 */
package com.cylara.news.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WarTopDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and kept for the fragment's life; onAttach(Activity)
   * compares the new activity against it.
   */
  public ContextWrapper contextWrapper;

  public boolean injected;

  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor used only while componentManager is first being created.
   */
  public final Object lock = new Object();

  public boolean isContextFixDisabled = false;

  public Hilt_WarTopDialogFragment(int contentLayoutId) {
    // The layout id goes to DialogFragment, which inflates it as the dialog's view.
    super(contentLayoutId);
    injected = false;
  }

  @Override
  public final Context getContext() {
    // A null host context yields null unless the context fix is disabled.
    if (super.getContext() == null && !isContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Builds the wrapper from super.getContext() only on the first call and reads the fix flag from
   * that same context; later calls change nothing.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      isContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the unlocked read skips synchronization once the manager exists, and the
    // locked read stops two threads from both creating one.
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
    // Hilt's fragment factory wraps the default factory supplied by DialogFragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((WarTopDialogFragment_GeneratedInjector) generatedComponent()).inject(
          UnsafeCasts.<WarTopDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    // This overload skips the activity check that onAttach(Activity) makes.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((WarTopDialogFragment_GeneratedInjector) generatedComponent()).inject(
          UnsafeCasts.<WarTopDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }
}
