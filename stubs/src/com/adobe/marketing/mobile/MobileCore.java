/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's core (the SDK is not served by the
 * registry; its collection servers can't be had). It keeps the application, the log level and the
 * registered extension classes, and collects the dispatched events in memory, where the SDK would
 * hand them to its extensions for upload; nothing goes over the network.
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
    private static final List<Event> dispatched = new CopyOnWriteArrayList<>();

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

    /** Events dispatched before setApplication or registerExtensions are dropped, as the SDK does. */
    public static void dispatchEvent(Event event) {
        if (application == null || registeredExtensions().isEmpty()) {
            return;
        }
        dispatched.add(event);
    }

    private static List<Class<? extends Extension>> registeredExtensions() {
        synchronized (extensions) {
            return new ArrayList<>(extensions);
        }
    }
}
