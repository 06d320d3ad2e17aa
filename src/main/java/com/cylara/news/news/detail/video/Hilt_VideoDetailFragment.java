/*
 * Gives the video detail fragment its Hilt dependency injection. A FragmentComponentManager, built
 * lazily, supplies the component, and either onAttach overload uses it to inject the
 * VideoDetailFragment subclass only once. getContext and onGetLayoutInflater return wrappers made
 * by FragmentComponentManager.createContextWrapper, so code using the fragment's context or
 * inflater goes through this fragment's component manager. The default view-model factory is
 * routed through Hilt's DefaultViewModelFactories. The context wrapper is created once, on attach
 * or on the first getContext call that finds a base context, and is then reused.
 */
package com.cylara.news.news.detail.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cylara.news.news.detail.DetailBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_VideoDetailFragment<T extends ViewBinding> extends DetailBaseFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager published
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper. While it is false, getContext returns null once the base
     * context is gone instead of handing out the cached wrapper.
     */
    public boolean contextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so inject runs at most once per instance even if both
     * overloads run or the fragment attaches again.
     */
    public boolean injected = false;

    public Hilt_VideoDetailFragment(final Function3 function3) {
        super(function3);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                // Checked a second time under the lock so two threads racing past the first check
                // do not both build a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() because this class's getContext calls ensureContextWrapper,
            // and calling it here would recurse.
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
        // A null base context means the fragment is detached. With the fix enabled (flag false)
        // that gives null; with it disabled, the existing wrapper is returned.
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
        // The inflater is cloned onto a wrapper context, so views inflated through it get a
        // context tied to this fragment's component manager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must belong to the same activity. Reattaching to a
        // different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            // The flag is set before inject runs, so a later attach does not inject again.
            this.injected = true;
            ((VideoDetailFragment_GeneratedInjector) generatedComponent())
                    .inject((VideoDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((VideoDetailFragment_GeneratedInjector) generatedComponent())
                    .inject((VideoDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
