/*
 * Injects the news widget provider's dependencies once, on the first broadcast it receives, before
 * the widget framework handles that broadcast.
 */
package com.cylara.news.appwidget.news;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewsAppWidgetProvider extends AppWidgetProvider {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override // android.appwidget.AppWidgetProvider
    public void onReceive(Context context, Intent intent) {
        // Injection runs before super.onReceive because AppWidgetProvider's onReceive dispatches
        // to callbacks such as onUpdate, which would otherwise run with empty fields.
        inject(context);
        super.onReceive(context, intent);
    }

    private void inject(Context context) {
        if (!this.injected) {
            synchronized (this.lock) {
                // Checked again inside the lock so that two concurrent broadcasts cannot both
                // inject.
                if (!this.injected) {
                    ((NewsAppWidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((NewsAppWidgetProvider) UnsafeCasts.unsafeCast(this));
                    this.injected = true;
                }
            }
        }
    }
}
