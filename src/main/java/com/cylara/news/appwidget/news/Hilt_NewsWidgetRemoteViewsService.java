/*
 * Gives the news widget views service a lazily built service component and injects the service
 * from it once in onCreate, before the base class's own creation work.
 */
package com.cylara.news.appwidget.news;

import android.widget.RemoteViewsService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewsWidgetRemoteViewsService extends RemoteViewsService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager serviceComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked creation: the volatile field lets later calls skip the lock once the
        // manager exists, and the inner check stops two threads from each building one.
        if (this.serviceComponentManager == null) {
            synchronized (this.lock) {
                if (this.serviceComponentManager == null) {
                    this.serviceComponentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.serviceComponentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.injected) {
            // The flag is set before inject runs, so if inject throws, a later onCreate will not
            // try again.
            this.injected = true;
            ((NewsWidgetRemoteViewsService_GeneratedInjector) generatedComponent()).inject((NewsWidgetRemoteViewsService) UnsafeCasts.unsafeCast(this));
        }
        super.onCreate();
    }
}
