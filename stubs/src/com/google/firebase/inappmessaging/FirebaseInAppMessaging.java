/*
 * Stand-in for the Firebase In-App Messaging SDK's entry point: not served by the registry. Only
 * the members the app calls: the shared instance, message suppression and the display component.
 */
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;

    private boolean messagesSuppressed;
    private FirebaseInAppMessagingDisplay displayComponent;

    FirebaseInAppMessaging() {
    }

    /**
     * The one instance of the process, made on first use.
     */
    public static synchronized FirebaseInAppMessaging getInstance() {
        // This stub needs no initialized default FirebaseApp, unlike the SDK.
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    /**
     * While suppressed, no message is handed to the display component.
     */
    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = Boolean.TRUE.equals(suppressed);
    }

    /**
     * The component that shows the messages; it replaces the one set before.
     */
    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay display) {
        displayComponent = display;
    }
}
