/*
 * Stand-in for the Firebase In-App Messaging SDK's message text: not served by the registry. Only
 * the member the app reads.
 */
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public class Text {
    private final String text;

    public Text(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public String getText() {
        return text;
    }
}
