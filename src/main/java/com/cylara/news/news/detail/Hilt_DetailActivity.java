/*
 * Base for DetailActivity that connects it to Hilt. The constructor registers a listener that
 * injects fields once a context exists. componentManager lazily creates the
 * ActivityComponentManager that generatedComponent reads from. onCreate and onDestroy give the
 * saved-state holder its creation extras and then clear it. View models asked for through the
 * default factory go through Hilt's activity factory.
 */
package com.cylara.news.news.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cylara.news.NbcActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DetailActivity extends NbcActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread which sees a non-null manager outside the lock also sees it fully
     * built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Read and set only by Hilt_DetailActivity$1; it starts false so the first context callback
     * injects.
     */
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The listener is registered in the constructor so it is in place before the activity receives
     * a context.
     */
    public Hilt_DetailActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new Hilt_DetailActivity$1(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        ActivityComponentManager activityComponentManager;
        // Double-checked locking: the first check avoids the lock once the manager exists, and the
        // second, under the lock, stops two threads from each creating one.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        activityComponentManager = this.componentManager;
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory, so Hilt's factory is used only for classes it
        // recognises and the default handles the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and reads the holder from the component manager.
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Default creation extras are set only when the holder reports itself invalid.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null if onCreate never reached the assignment, for example when super.onCreate threw, so
        // clear is skipped then.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
