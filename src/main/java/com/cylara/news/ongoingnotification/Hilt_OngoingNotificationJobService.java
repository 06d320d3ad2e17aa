/*
 * Base class that gives the job service Hilt injection. It lazily creates one
 * ServiceComponentManager and, in onCreate, injects the service through the generated entry point
 * before calling super.onCreate.
 */
package com.cylara.news.ongoingnotification;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OngoingNotificationJobService extends JobService implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked locking below publishes a fully built manager to other
     * threads.
     */
    public volatile ServiceComponentManager componentManager;
    public boolean injected;
    public final Object lock;

    public Hilt_OngoingNotificationJobService() {
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // The second null check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag makes injection run at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((OngoingNotificationJobService_GeneratedInjector) generatedComponent()).injectService((OngoingNotificationJobService) UnsafeCasts.unsafeCast(this));
        }
        // Injection happens before the platform's onCreate. Because this method is final,
        // subclasses cannot reorder it.
        super.onCreate();
    }
}
