/*
 * Base for ArticleDetailFragment that places Hilt wiring between it and DetailBaseFragment.
 * Attaching builds a context wrapper once, then injects the fragment a single time through
 * ArticleDetailFragment_GeneratedInjector, which fills the fields DetailBaseFragment declares.
 * getContext and cloned layout inflaters expose wrappers that lead to the fragment's component.
 * componentManager lazily creates the FragmentComponentManager that generatedComponent reads from,
 * and the default view model factory goes through Hilt.
 */
package com.cylara.news.news.detail.article;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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

public abstract class Hilt_ArticleDetailFragment<T extends ViewBinding> extends DetailBaseFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and kept for the fragment's lifetime; the onAttach(Activity) check
     * compares new hosts against it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host context together with the wrapper; when true, getContext keeps returning
     * the wrapper after detach.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so that the unlocked read in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Guards injection across both attach overloads and repeated attaches.
     */
    public boolean injected;

    public Hilt_ArticleDetailFragment(final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, T> function3) {
        super(function3);
        this.contextFixDisabled = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        // Calls super first, so super.getContext() is non-null when the wrapper is created.
        super.onAttach(context);
        initContextWrapper();
        // The flag is set before injecting; a second attach finds it true and leaves the injected
        // fields as they are.
        if (!this.injected) {
            this.injected = true;
            ((ArticleDetailFragment_GeneratedInjector) generatedComponent())
                    .inject((ArticleDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws when a wrapper already exists and points to a different activity than the one now
        // attaching. Reattaching to the same activity passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ArticleDetailFragment_GeneratedInjector) generatedComponent())
                    .inject((ArticleDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked once outside the lock for speed, and again inside it so that two threads cannot
        // both create a manager.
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
            // Reads the platform context through super, because this class's getContext would call
            // initContextWrapper again. Once a wrapper exists, the method returns without doing
            // anything.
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
        // If the fragment has no real context and the fix is enabled, returns null as the platform
        // would; otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform default factory is passed in as the fallback for view model classes Hilt
        // does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater;
        layoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's own context, so views inflated for this fragment can reach its Hilt
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
