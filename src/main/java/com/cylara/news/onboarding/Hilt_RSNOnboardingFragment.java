/*
 * Hooks the RSN onboarding fragment into Hilt. On first attach it wraps the host context, fetches
 * the lazily built fragment component, casts it to the RSN entry point and calls its
 * injectFragment method. getContext and the layout inflater hand out the wrapper, and view models
 * are made through Hilt's fragment factory. Both attach overloads share the wrapper and the
 * injected flag, so the fragment is injected only once.
 */
package com.cylara.news.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_RSNOnboardingFragment<T extends ViewBinding> extends OnBoardingFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * Built once by ensureContextWrapper from the plain context and returned by getContext from
     * then on.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context when the wrapper is made; true means getContext keeps returning
     * the wrapper after detach.
     */
    public boolean contextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_RSNOnboardingFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach first, so the plain context exists when the wrapper is built; injection
        // follows once the wrapper is in place.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((RSNOnboardingFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<RSNOnboardingFragment>unsafeCast(this));
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing context wrapper must belong to the same activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((RSNOnboardingFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.<RSNOnboardingFragment>unsafeCast(this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone use a wrapper of the inflater's context that can reach
        // this fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only for a missing plain context with the fix active; other cases build the
        // wrapper if needed and return it.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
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
        // Double-checked creation: the volatile read skips the lock once set, and the inner test
        // keeps two racing callers from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
