/*
 * Base for DetailFragment that connects it to Hilt. On attach, it wraps the host context once and
 * injects the fragment a single time through DetailFragment_GeneratedInjector. getContext returns
 * that wrapper, and layout inflaters are cloned with a wrapper, so code using either reaches the
 * fragment's component. componentManager lazily creates the FragmentComponentManager behind
 * generatedComponent, and default-factory view models go through Hilt's fragment factory.
 */
package com.cylara.news.news.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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

public abstract class Hilt_DetailFragment<T extends ViewBinding> extends NbcFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContextWrapper and never reset, so it stays tied to the first host
     * context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper. When true, getContext keeps returning the wrapper even
     * after the fragment has lost its real context.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile for the double-checked creation in componentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Shared by both onAttach overloads so that only the first attach injects.
     */
    public boolean injected;

    public Hilt_DetailFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, T> function3) {
        super(function3);
        this.contextFixDisabled = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        // Calls super first so the fragment has a host context before the wrapper is built from
        // it.
        super.onAttach(context);
        initContextWrapper();
        // Setting the flag before inject means a second attach, through either overload, skips
        // injection.
        if (!this.injected) {
            this.injected = true;
            ((DetailFragment_GeneratedInjector) generatedComponent()).inject((DetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails when a wrapper already exists for a different activity. For example, a wrapper
        // made while attached to activity X, followed by onAttach(Y), throws, because the injected
        // objects belong to X.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DetailFragment_GeneratedInjector) generatedComponent()).inject((DetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops a duplicate manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Both values come from the platform super.getContext(), not from this class's
            // getContext, which would call back into this method. The method does nothing if a
            // wrapper already exists.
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
        // When detached, returns null like the platform does, unless the fix is disabled; in that
        // case the wrapper from the earlier attach is still returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is placed over the platform default, which still serves classes Hilt does
        // not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater;
        layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper built from it, so views inflated through this
        // fragment get a context that can reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
