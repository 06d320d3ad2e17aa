/*
 * Hooks the notification activity into Hilt. A context listener registered in the constructor
 * injects the activity once, through the entry point cast from the activity component. That
 * component's manager is created lazily under a lock. The manager also supplies the saved state
 * holder, which onCreate fetches and onDestroy clears.
 */
package com.cylara.news.old.weather.twcalerts.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.news.NbcActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TwcNotificationActivity extends NbcActivity implements GeneratedComponentManagerHolder {


    /**
     * Volatile, so the double-checked creation in componentManager hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;


    public Hilt_TwcNotificationActivity() {
        // Injects the activity's members once, as soon as a context is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    ((TwcNotificationActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<TwcNotificationActivity>unsafeCast(Hilt_TwcNotificationActivity.this));
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: the unlocked null test skips locking once the manager exists. The second
        // test inside the lock stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    public SavedStateHandleHolder savedStateHandleHolder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder is filled with this activity's default view model creation extras,
        // fetched after super.onCreate has run.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached the assignment, so clearing is skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
