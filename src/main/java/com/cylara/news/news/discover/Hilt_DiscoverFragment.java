/*
 * Gives DiscoverFragment its Hilt dependency injection on top of NbcFragment. A
 * FragmentComponentManager, created lazily under a lock, supplies the component. Either onAttach
 * overload injects the DiscoverFragment subclass through it once, guarded by a shared flag.
 * getContext and the layout inflater are wrapped with
 * FragmentComponentManager.createContextWrapper, and the default view-model factory goes through
 * DefaultViewModelFactories. The context wrapper is built once and reused for the fragment's
 * lifetime.
 */
package com.cylara.news.news.discover;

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

public abstract class Hilt_DiscoverFragment<T extends ViewBinding> extends NbcFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked null check in componentManager only ever sees a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Recorded when the wrapper is built. While it is false, a detached fragment's getContext
     * gives null rather than the cached wrapper.
     */
    public boolean contextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection across both onAttach overloads and any later reattach, so inject runs at
     * most once.
     */
    public boolean injected = false;

    public Hilt_DiscoverFragment(final Function3 function3) {
        super(function3);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                // Rechecked under the lock so threads that both saw null create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads super.getContext(); calling this class's getContext here would loop back into
            // ensureContextWrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Base context null means detached. With the fix enabled this returns null; if the fix is
        // disabled, the wrapper already built is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone uses a wrapper context, so views inflated through this inflater see this
        // fragment's component manager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must come from the same activity now attaching. A different activity
        // fails the check with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            // The flag is set before inject runs, so later attaches do not inject again.
            this.injected = true;
            ((DiscoverFragment_GeneratedInjector) generatedComponent())
                    .inject((DiscoverFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DiscoverFragment_GeneratedInjector) generatedComponent())
                    .inject((DiscoverFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
