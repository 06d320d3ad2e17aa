/*
 * Stand-in for the Firebase In-App Messaging SDK's display interface: not served by the registry.
 * Only the member the app implements.
 */
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callbacks);
}
