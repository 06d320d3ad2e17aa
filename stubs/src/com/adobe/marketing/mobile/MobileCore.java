/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's core (the SDK is not served by the
 * registry; its collection servers can't be had). It keeps the application, the log level and the
 * registered extension classes, and hands every dispatched event to the listeners registered for
 * its type and source, in memory; nothing goes over the network.
 */
package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobileCore {
    private static volatile Application application;
    private static volatile LoggingMode logLevel = LoggingMode.WARNING;
    private static final Set<Class<? extends Extension>> extensions = new LinkedHashSet<>();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    /**
     * Keeps the classes (a class registered twice is kept once) and answers the callback with true
     * once all of them are registered.
     */
    @SuppressWarnings("unchecked")
    public static void registerExtensions(List<Class<? extends Extension>> extensionClasses, AdobeCallback<?> completionCallback) {
        synchronized (extensions) {
            extensions.addAll(extensionClasses);
        }
        if (completionCallback != null) {
            ((AdobeCallback<Object>) completionCallback).call(Boolean.TRUE);
        }
    }

    public static void registerEventListener(String eventType, String eventSource, AdobeCallback<Event> callback) {
        listeners.add(new Listener(eventType, eventSource, callback));
    }

    /** Events dispatched before setApplication or registerExtensions are dropped, as the SDK does. */
    public static void dispatchEvent(Event event) {
        if (application == null || registeredExtensions().isEmpty()) {
            return;
        }
        for (Listener listener : listeners) {
            if (listener.type.equalsIgnoreCase(event.getType()) && listener.source.equalsIgnoreCase(event.getSource())) {
                listener.callback.call(event);
            }
        }
    }

    private static List<Class<? extends Extension>> registeredExtensions() {
        synchronized (extensions) {
            return new ArrayList<>(extensions);
        }
    }

    private static final class Listener {
        final String type;
        final String source;
        final AdobeCallback<Event> callback;

        Listener(String type, String source, AdobeCallback<Event> callback) {
            this.type = type;
            this.source = source;
            this.callback = callback;
        }
    }
}
