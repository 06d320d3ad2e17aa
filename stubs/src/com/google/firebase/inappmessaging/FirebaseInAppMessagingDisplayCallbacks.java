/*
 * Stand-in for the Firebase In-App Messaging SDK's display callbacks: not served by the registry.
 * Only the members the app calls.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;

public interface FirebaseInAppMessagingDisplayCallbacks {
    /**
     * The SDK also has AUTO and SWIPE.
     */
    enum InAppMessagingDismissType {
        UNKNOWN_DISMISS_TYPE,
        CLICK
    }

    void messageClicked(Action action);

    void messageDismissed(InAppMessagingDismissType dismissType);
}
