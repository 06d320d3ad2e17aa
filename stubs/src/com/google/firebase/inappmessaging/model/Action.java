/*
 * Stand-in for the Firebase In-App Messaging SDK's message action: not served by the registry.
 * Only the members the app reads.
 */
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public class Action {
    private final String actionUrl;
    private final Button button;

    public Action(@Nullable String actionUrl, @Nullable Button button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }

    @Nullable
    public String getActionUrl() {
        return actionUrl;
    }

    @Nullable
    public Button getButton() {
        return button;
    }
}
